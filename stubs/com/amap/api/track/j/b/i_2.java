// Stand-in for the Amap track service SDK (shrunk name of its terminal query response): d() success, f() exists, e() terminal id.
package com.amap.api.track.j.b;

public class i_2 {
    private final boolean success;
    private final boolean exists;
    private final long terminalId;

    public i_2(boolean success, boolean exists, long terminalId) {
        this.success = success;
        this.exists = exists;
        this.terminalId = terminalId;
    }

    public boolean d() {
        return success;
    }

    public long e() {
        return terminalId;
    }

    public boolean f() {
        return exists;
    }
}

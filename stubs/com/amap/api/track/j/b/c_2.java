// Stand-in for the Amap track service SDK (shrunk name of its distance response): d() success, e() metres, c() error message.
package com.amap.api.track.j.b;

public class c_2 {
    private final boolean success;
    private final double distance;
    private final String errorMsg;

    public c_2(boolean success, double distance, String errorMsg) {
        this.success = success;
        this.distance = distance;
        this.errorMsg = errorMsg;
    }

    public String c() {
        return errorMsg;
    }

    public boolean d() {
        return success;
    }

    public double e() {
        return distance;
    }
}

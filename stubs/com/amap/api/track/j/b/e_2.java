// Stand-in for the Amap track service SDK (shrunk name of its history track response): d() success, e() the track.
package com.amap.api.track.j.b;

public class e_2 {
    private final boolean success;
    private final com.amap.api.track.j.a.c_2 track;

    public e_2(boolean success, com.amap.api.track.j.a.c_2 track) {
        this.success = success;
        this.track = track;
    }

    public boolean d() {
        return success;
    }

    public com.amap.api.track.j.a.c_2 e() {
        return track;
    }
}

// Stand-in for the Amap track service SDK (shrunk name of its track point): a() latitude, b() longitude.
package com.amap.api.track.j.a;

public class f_2 {
    private final double lat;
    private final double lng;

    public f_2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double a() {
        return lat;
    }

    public double b() {
        return lng;
    }
}

// Stand-in for the Amap track service SDK (shrunk name of its history track): c() points, b() metres, a() point count.
package com.amap.api.track.j.a;

import java.util.ArrayList;

public class c_2 {
    private final ArrayList<f_2> points;
    private final double distance;
    private final int count;

    public c_2(ArrayList<f_2> points, double distance, int count) {
        this.points = points;
        this.distance = distance;
        this.count = count;
    }

    public int a() {
        return count;
    }

    public double b() {
        return distance;
    }

    public ArrayList<f_2> c() {
        return points;
    }
}

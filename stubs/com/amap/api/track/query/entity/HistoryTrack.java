// Stand-in for the Amap track service SDK (its history track): getPoints() points, getDistance() metres, getCount() point count.
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class HistoryTrack {
    private final ArrayList<Point> points;
    private final double distance;
    private final int count;

    public HistoryTrack(ArrayList<Point> points, double distance, int count) {
        this.points = points;
        this.distance = distance;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public double getDistance() {
        return distance;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}

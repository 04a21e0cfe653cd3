// Stand-in for the Amap 3D map SDK: a line kept by the map in memory.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Runnable onChange;
    private final Runnable onRemove;
    private List<LatLng> points;

    /** onChange redraws the map; onRemove takes the line off it. */
    public Polyline(PolylineOptions options, Runnable onChange, Runnable onRemove) {
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        onChange.run();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        onRemove.run();
    }
}

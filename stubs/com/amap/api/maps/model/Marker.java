// Stand-in for the Amap 3D map SDK: a marker kept by the map in memory.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private final Runnable onRemove;
    private LatLng position;

    /** onChange redraws the map; onRemove takes the marker off it. */
    public Marker(MarkerOptions options, Runnable onChange, Runnable onRemove) {
        this.options = options;
        this.position = options.getPosition();
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void remove() {
        onRemove.run();
    }
}

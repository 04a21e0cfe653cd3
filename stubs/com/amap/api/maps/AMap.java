// Stand-in for the Amap 3D map SDK: the map's camera, markers and lines, kept in memory and drawn by MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final Runnable redraw;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);

    AMap(Runnable redraw) {
        this.redraw = redraw;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        redraw.run();
    }

    /**
     * Moves the camera at once, unlike the real SDK, where animateCamera eases the camera to the
     * new position over a duration.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, redraw, new Runnable() {
            @Override
            public void run() {
                markers.remove(added[0]);
                redraw.run();
            }
        });
        markers.add(added[0]);
        redraw.run();
        return added[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, redraw, new Runnable() {
            @Override
            public void run() {
                polylines.remove(added[0]);
                redraw.run();
            }
        });
        polylines.add(added[0]);
        redraw.run();
        return added[0];
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return 20;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        redraw.run();
    }
}

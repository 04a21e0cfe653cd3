// Stand-in for the Amap 3D map SDK: a marker that steps along the given points, evenly over the total duration.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds;
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        index = 0;
        handler.removeCallbacksAndMessages(null);
        if (marker != null && !this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        }
        final long stepMillis = points.size() > 1 ? totalDurationSeconds * 1000L / (points.size() - 1) : 0;
        handler.removeCallbacksAndMessages(null);
        // Each step jumps the marker straight to the next point, whereas the real SmoothMoveMarker
        // glides it along the line between points.
        handler.post(new Runnable() {
            @Override
            public void run() {
                marker.setPosition(points.get(index));
                if (index < points.size() - 1) {
                    index++;
                    handler.postDelayed(this, stepMillis);
                }
            }
        });
    }
}

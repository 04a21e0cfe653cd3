// Stand-in for the Amap navigation SDK: draws a route on an AMap as a line with start and end markers.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a plain line of fixed width and colour with two markers and ignores the context argument,
 * unlike the SDK overlay, which draws the route with its own textures and turn arrows.
 */
public class RouteOverLay {
    private final AMap map;
    private AMapNaviPath path;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Polyline line;
    private Marker startMarker;
    private Marker endMarker;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endBitmap = bitmap;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng c : path.getCoordList()) {
            points.add(new LatLng(c.getLatitude(), c.getLongitude()));
        }
        line = map.addPolyline(new PolylineOptions().addAll(points).width(20).color(Color.rgb(0, 160, 80)));
        startMarker = map.addMarker(new MarkerOptions().position(points.get(0))
                .icon(startBitmap == null ? null : BitmapDescriptorFactory.fromBitmap(startBitmap)));
        endMarker = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(endBitmap == null ? null : BitmapDescriptorFactory.fromBitmap(endBitmap)));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            startMarker.remove();
            endMarker.remove();
            line = null;
        }
    }
}

// Stand-in for the Amap navigation SDK: a route of straight links through the given points, as one step,
// with its length and a driving time at 36 km/h.
package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the route from its given points alone, as one step of straight links timed at a fixed 10
 * m/s, whereas the SDK's paths come from route calculation with road steps and timings.
 */
public class AMapNaviPath {
    public static final float SPEED_METERS_PER_SECOND = 10;

    private final List<NaviLatLng> coords;
    private final List<AMapNaviStep> steps;
    private final float[] linkLengths;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = new ArrayList<>(coords);
        List<AMapNaviLink> links = new ArrayList<>();
        linkLengths = new float[Math.max(coords.size() - 1, 0)];
        for (int i = 1; i < coords.size(); i++) {
            List<NaviLatLng> pair = new ArrayList<>();
            pair.add(coords.get(i - 1));
            pair.add(coords.get(i));
            links.add(new AMapNaviLink(pair));
            linkLengths[i - 1] = distance(coords.get(i - 1), coords.get(i));
        }
        steps = new ArrayList<>(Collections.singletonList(new AMapNaviStep(links)));
    }

    public static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public NaviLatLng getStartPoint() {
        return coords.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coords.get(coords.size() - 1);
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    /** Length in metres of link index and all links after it. */
    public float getLengthFrom(int index) {
        float sum = 0;
        for (int i = index; i < linkLengths.length; i++) {
            sum += linkLengths[i];
        }
        return sum;
    }

    public int getAllLength() {
        return Math.round(getLengthFrom(0));
    }

    public int getAllTime() {
        return Math.round(getLengthFrom(0) / SPEED_METERS_PER_SECOND);
    }
}

// Stand-in for the Amap navigation SDK: plans a drive route as straight links origin -> waypoints -> destination
// and, during GPS guidance, snaps the fixes of android.location.LocationManager to it and reports what remains.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** A fix further than this from the route is not matched to it. */
    private static final double MATCH_METERS = 50;

    private static AMapNavi instance;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath path;
    private int routeId;
    private boolean following;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            follow(location.getLatitude(), location.getLongitude());
        }
    };

    private interface Callback {
        void call(AMapNaviListener listener);
    }

    private AMapNavi(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        }
        return instance;
    }

    static synchronized AMapNavi current() {
        return instance;
    }

    /** The listener is told onInitNaviSuccess, since the engine here is always ready. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Callbacks go out on the main thread, to the listeners registered at that time. */
    private void post(Callback callback) {
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                callback.call(listener);
            }
        });
    }

    /** Bits: avoid congestion 1, avoid highways 2, avoid tolls 4, prefer highways 8, several routes 16. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Uses the first origin and first destination; false (and no callback) when either is missing. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from.get(0));
        if (wayPoints != null) {
            coords.addAll(wayPoints);
        }
        coords.add(to.get(0));
        path = new AMapNaviPath(coords);
        final int[] ids = {++routeId};
        post(listener -> listener.onCalculateRouteSuccess(ids));
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** Reports the start and the whole route as remaining; GPS guidance then follows the device's fixes. */
    public boolean startNavi(final int type) {
        if (path == null) {
            return false;
        }
        final NaviInfo info = new NaviInfo(path.getAllLength(), path.getAllTime(), 0, 0);
        post(listener -> listener.onStartNavi(type));
        post(listener -> listener.onNaviInfoUpdate(info));
        if (type == NaviType.GPS && !following) {
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, fixListener,
                        Looper.getMainLooper());
                following = true;
            } catch (SecurityException | IllegalArgumentException e) {
                post(listener -> listener.onGpsOpenStatus(false));
            }
        }
        return true;
    }

    public void stopGPS() {
        if (following) {
            locationManager.removeUpdates(fixListener);
            following = false;
        }
    }

    public void stopNavi() {
        stopGPS();
    }

    public void destroy() {
        stopNavi();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        path = null;
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }

    /** Snaps the fix to the nearest link (flat metres near the link start) and reports the distance left from there. */
    private void follow(double latitude, double longitude) {
        // Unlike the SDK, this stub never recalculates the route when a fix strays from it, and
        // never reports arrival or spoken guidance text.
        if (path == null) {
            return;
        }
        List<NaviLatLng> coords = path.getCoordList();
        double best = Double.MAX_VALUE;
        int bestLink = 0;
        double bestT = 0;
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1);
            NaviLatLng b = coords.get(i);
            double kx = 111320 * Math.cos(Math.toRadians(a.getLatitude()));
            double ky = 110574;
            double bx = (b.getLongitude() - a.getLongitude()) * kx, by = (b.getLatitude() - a.getLatitude()) * ky;
            double px = (longitude - a.getLongitude()) * kx, py = (latitude - a.getLatitude()) * ky;
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            double d = Math.hypot(px - t * bx, py - t * by);
            if (d < best) {
                best = d;
                bestLink = i - 1;
                bestT = t;
            }
        }
        NaviLatLng a = coords.get(bestLink);
        NaviLatLng b = coords.get(bestLink + 1);
        boolean matched = best <= MATCH_METERS;
        NaviLatLng snapped = matched ? new NaviLatLng(a.getLatitude() + bestT * (b.getLatitude() - a.getLatitude()),
                a.getLongitude() + bestT * (b.getLongitude() - a.getLongitude())) : new NaviLatLng(latitude, longitude);
        float remaining = (float) ((1 - bestT) * AMapNaviPath.distance(a, b)) + path.getLengthFrom(bestLink + 1);
        final AMapNaviLocation location = new AMapNaviLocation(snapped, matched);
        final NaviInfo info = new NaviInfo(Math.round(remaining), Math.round(remaining / AMapNaviPath.SPEED_METERS_PER_SECOND),
                0, bestLink);
        post(listener -> listener.onLocationChange(location));
        post(listener -> listener.onNaviInfoUpdate(info));
    }
}

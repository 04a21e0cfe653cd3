// Stand-in for the Amap location SDK: round geofences checked by real distance against the fixes of
// android.location.LocationManager; entering/leaving one sends the broadcast named by createPendingIntent.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private final Context context;
    private final LocationManager locationManager;
    private final List<GeoFence> fences = new ArrayList<>();
    private String action;
    private int activateAction = GEOFENCE_IN;
    private int nextId = 1;
    private boolean listening;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location.getLatitude(), location.getLongitude());
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The fence events go out as broadcasts with this action, to this app only. */
    public void createPendingIntent(String action) {
        this.action = action;
    }

    /** A mask of GEOFENCE_IN / GEOFENCE_OUT. */
    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        // The fence is added at once and no result is reported in this stub; the Amap client
        // reports it to its GeoFenceListener.
        fences.add(new GeoFence(Integer.toString(nextId++), customId, center, radius));
        if (!listening) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (locationManager.getAllProviders().contains(provider)) {
                        locationManager.requestLocationUpdates(provider, 0, 0, fixListener, Looper.getMainLooper());
                        listening = true;
                    }
                }
            } catch (SecurityException e) {
                // 无定位权限时围栏不触发
            }
        }
    }

    public void removeGeoFence() {
        fences.clear();
        stopListening();
    }

    public boolean removeGeoFence(GeoFence fence) {
        boolean removed = fences.remove(fence);
        if (fences.isEmpty()) {
            stopListening();
        }
        return removed;
    }

    private void stopListening() {
        if (listening) {
            locationManager.removeUpdates(fixListener);
            listening = false;
        }
    }

    /** Sends an event for each fence whose side (inside/outside) differs from the last fix. */
    private void check(double latitude, double longitude) {
        for (GeoFence fence : new ArrayList<>(fences)) {
            float[] meters = new float[1];
            Location.distanceBetween(latitude, longitude, fence.getCenter().getLatitude(),
                    fence.getCenter().getLongitude(), meters);
            int event = meters[0] <= fence.getRadius() ? GEOFENCE_IN : GEOFENCE_OUT;
            if (event != fence.status) {
                fence.status = event;
                if ((activateAction & event) != 0 && action != null) {
                    Intent intent = new Intent(action);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("event", event);
                    intent.putExtra("customId", fence.getCustomId());
                    intent.putExtra("fenceid", fence.getFenceId());
                    intent.putExtra("fence", fence);
                    context.sendBroadcast(intent);
                }
            }
        }
    }
}

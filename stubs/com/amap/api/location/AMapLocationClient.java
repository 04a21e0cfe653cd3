// Stand-in for the Amap location SDK: hands on to android.location.LocationManager and turns each fix into an
// AMapLocation, with the address fields taken from the nearest place in the POI data file.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** A place further than this from every POI of the data file gets no address. */
    private static final double ADDRESS_RADIUS_METERS = 50000;

    private final Context context;
    private final LocationManager locationManager;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(toAMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Without a usable provider or the location permission, the listeners get error code 12. */
    public void startLocation() {
        stopLocation();
        boolean requested = false;
        try {
            for (String provider : providers()) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, option.getInterval(), 0, fixListener,
                            Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            requested = false;
        }
        started = requested;
        if (!requested) {
            final AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限或定位开关未打开");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(error);
                }
            });
        }
    }

    public void stopLocation() {
        if (started) {
            locationManager.removeUpdates(fixListener);
            started = false;
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private AMapLocation toAMapLocation(Location location) {
        AMapLocation result = new AMapLocation(location);
        // Every fix is typed either GPS or WIFI here, so LOCATION_TYPE_CELL is never reported,
        // unlike Amap, which marks cell-based fixes with it.
        result.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        if (option.isNeedAddress()) {
            PoiItem poi = PoiData.nearest(context, location.getLatitude(), location.getLongitude(), ADDRESS_RADIUS_METERS);
            if (poi != null) {
                result.setProvince(poi.getProvinceName());
                result.setCity(poi.getCityName());
                result.setCityCode(poi.getCityCode());
                result.setDistrict(poi.getAdName());
                result.setAdCode(poi.getAdCode());
                result.setPoiName(poi.getTitle());
                // The address comes from the nearest POI of the bundled data file within 50 km,
                // not from reverse geocoding by the Amap service. It names a place near the fix
                // rather than its street.
                result.setAddress(poi.getProvinceName() + poi.getCityName() + poi.getAdName() + poi.getTitle() + "附近");
            }
        }
        return result;
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}

/*
 * Callback interface through which mileage tracking reports distance changes, trace point updates
 * and new location fixes.
 */
package cn.seldenor.ezcx.client.apublic.utils.mileage;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * @Description 里程计算监听
 */

public interface MileageListener {
    void onDistanceChanged(float distance);

    void onTraceUpdated(List<LatLng> points);

    void onLocationChanged(AMapLocation location);
}

// Stand-in for the Amap location SDK: receives each fix (or error) of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

/*
 * Wraps one AMap location client for a single owner. The expected order is construct, configure,
 * setLocationListener and startLocation, then release to stop. configure picks repeating or
 * one-shot high-accuracy updates.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;

    public LocationHelper(Context context) {
        // The application context is used so the client does not hold an activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
    }

    public void configure(int mill, boolean isAddress, boolean isCache) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // For example, mill = 2000 requests a fix every 2 s, while 0 or a negative value asks for
        // one fix only.
        if (mill > 0) {
            option.setInterval(mill);// 设置每mill毫秒发起一次定位请求
        } else {
            option.setOnceLocation(true);// 设置为单次定位
        }
        option.setLocationCacheEnable(isCache);// 设置是否使用缓存定位
        option.setNeedAddress(isAddress);// 设置是否需要显示地址信息
        locationClient.setLocationOption(option);
    }

    public void startLocation() {
        if(locationClient!=null){
            locationClient.startLocation();
        }

    }

    public void setLocationListener(AMapLocationListener listener) {
        locationListener = listener;
        // The listener is also kept so release can unregister it.
        locationClient.setLocationListener(locationListener);
    }

    public void release() {
        // Release acts only after a listener has been set; afterwards startLocation does nothing
        // because the client is null.
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}

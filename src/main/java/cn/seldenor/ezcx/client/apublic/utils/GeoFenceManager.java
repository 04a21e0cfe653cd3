/*
 * Holds a single AMap GeoFenceClient and offers adding, removing and clearing circular geofences
 * identified by a custom id. init must run before setActivateAction, addGeoFence or
 * removeGeoFenceById, because these use the client directly. release removes every fence and drops
 * the client, so init must run again before further use. Adding skips any id that is already
 * registered.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;

import java.util.List;

public class GeoFenceManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    volatile static GeoFenceManager instance;
    private GeoFenceClient geoFenceClient;

    private GeoFenceManager() {
    }

    //单例模式-双重锁
    public static GeoFenceManager getInstance() {
        if (instance == null) {
            synchronized (GeoFenceManager.class) {
                if (instance == null) {
                    instance = new GeoFenceManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {
        // The application context is used so the client does not keep the given context alive.
        geoFenceClient = new GeoFenceClient(context.getApplicationContext());
        // 创建一个PendingIntent
        geoFenceClient.createPendingIntent("com.location.apis.geofencedemo.broadcast");
        // 设置地理围栏的触发行为,默认为进入
        setActivateAction(GeoFenceClient.GEOFENCE_IN);
    }

    public void setActivateAction(int action) {
        // Accepts the GeoFenceClient action constants, such as GEOFENCE_IN set in init.
        geoFenceClient.setActivateAction(action);
    }

    public void addGeoFence(double lat, double lng, int radius, String customId) {
        // 已存在相同customId的围栏时不重复添加
        List<GeoFence> geoFenceList = geoFenceClient.getAllGeoFence();
        boolean sameFence = false;
        // Linear scan over every current fence, comparing custom ids.
        for (int i = 0; i < geoFenceList.size(); i++) {
            GeoFence geoFence = geoFenceList.get(i);
            String CustomId = geoFence.getCustomId();
            if (customId.equals(CustomId)) {
                sameFence = true;
                break;
            }
        }
        if (sameFence) {
            // A second add with an existing id is ignored; the first fence's center and radius are
            // kept.
            return;
        }
        DPoint centerPoint = new DPoint();
        centerPoint.setLatitude(lat);
        centerPoint.setLongitude(lng);
        // 创建圆形围栏
        geoFenceClient.addGeoFence(centerPoint, radius, customId);
    }

    public void release() {
        if (geoFenceClient != null) {
            // The no-argument form removes all fences; the client is then dropped.
            geoFenceClient.removeGeoFence();
            geoFenceClient = null;
        }
    }

    // 删除围栏
    public void removeGeoFenceById(String customId) {
        List<GeoFence> geoFenceList = geoFenceClient.getAllGeoFence();
        // Stops at the first fence with a matching id, so at most one fence is removed per call.
        for (int i = 0; i < geoFenceList.size(); i++) {
            GeoFence geoFence = geoFenceList.get(i);
            String CustomId = geoFence.getCustomId();
            if (customId.equals(CustomId)) {
                removeGeoFence(geoFence);
                break;
            }
        }
    }

    public void removeGeoFence(GeoFence geoFence) {
        // Does nothing after release has set the client to null.
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence(geoFence);
        }
    }

}

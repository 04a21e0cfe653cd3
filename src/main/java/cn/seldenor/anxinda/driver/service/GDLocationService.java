/*
 * Keeps AMap location updates running for as long as the service lives and distributes each
 * successful fix. Each fix is saved to shared preferences and broadcast inside the app. Depending
 * on the cached user's car status, it is also pushed to Redis and to AMap nearby search. Redis is
 * written in two ways: a per-user list through pushLocationToRedis on a single-thread executor,
 * and a geo index through reportDriverLocation called directly from the listener. Both take their
 * host and port from the preferences that ConfigService saves. A location-permission error can
 * raise a GPS settings dialog, which is shown at most once per service instance.
 */
package cn.seldenor.anxinda.driver.service;

import android.Manifest;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.model.entity.JedisBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.LocationHelper;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.RedisGeoCache;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.EasyPermissions;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.UploadInfo;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import redis.clients.jedis.Jedis;

/**
 * 高德定位
 */

public class GDLocationService extends Service {

    /**
     * Wraps the AMap location client. It is created and started in onCreate and released in
     * onDestroy.
     */
    private LocationHelper locationManager;

    /**
     * Latest fix as a LatLonPoint, reused for the nearby-search upload.
     */
    LatLonPoint lastPoint;

    /**
     * Geo index client, obtained on the first idle-driver report made after a numeric Redis port
     * has been saved.
     */
    private RedisGeoCache redisManager;
    /**
     * Connection used from the executor thread by pushLocationToRedis and shutdownJedis. It is
     * null until a push finds a numeric port, and null again after a failed write.
     */
    private Jedis redisClient;
    /**
     * Created lazily by saveLocationAsync. Because it has a single thread, pushes and shutdowns
     * run one at a time in submission order.
     */
    private ScheduledExecutorService executor;
    /**
     * Reused buffer that holds only the JSON of the current push.
     */
    private StringBuilder jsonBuffer;

    /**
     * Closes the connection on the executor thread so the close cannot overlap a push in progress.
     * It does nothing if no executor exists yet.
     */
    private void shutdownJedis() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (redisClient != null) {

                        redisClient.close();
                        redisClient.quit();
                        // Cleared so the next push opens a new connection.
                        redisClient = null;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = new LocationHelper(getApplicationContext());
        locationManager.setLocationListener(new LocationChangeListener());
        locationManager.configure(3000, true, false);
        locationManager.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logEmpty();
        if (locationManager != null) {
            locationManager.release();//释放连接，避免内存泄露
        }
        if (executor != null) {
            // shutdownNow interrupts a running push and discards queued ones.
            executor.shutdownNow();
            executor = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Set once the GPS dialog has been shown, so repeated permission errors do not stack dialogs.
     */
    private boolean gpsDialogShown = false;

    /**
     * On KitKat and later, returns true only in high-accuracy mode; battery-saving mode,
     * device-only mode and a missing setting all count as off. Before KitKat, any non-empty list
     * of allowed providers counts as on.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (locationMode != Settings.Secure.LOCATION_MODE_OFF && locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    return true;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    public class LocationChangeListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && getApplicationContext() != null) {
                // Error code 0 is a successful fix; any other code goes to the error branch.
                if (amapLocation.getErrorCode() == 0) {

                    // Coordinates are stored as strings through "" + double, so 116.397 becomes
                    // "116.397".
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "lon", "" + amapLocation.getLongitude());
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "address", amapLocation.getAddress());
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "lat", "" + amapLocation.getLatitude());
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "city", amapLocation.getCity());
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "adcode", amapLocation.getAdCode());
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "citycode", amapLocation.getCityCode());

                    // When the fix has no adcode, it is looked up asynchronously from the city
                    // code, and the result overwrites the adcode just stored.
                    if (TextUtils.isEmpty(amapLocation.getAdCode())) fetchAdcode(amapLocation.getCityCode());
                    lastPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // 定位广播：行程中的里程计算(LocationMileageTracker)
                    Intent fix = new Intent("cn.seldenor.anxinda.driverlocation_in_background").setPackage(getPackageName());
                    // AMapLocation is a Parcelable Location, so the whole fix travels as the
                    // "result" extra. setPackage limits delivery to this app.
                    sendBroadcast(fix.putExtra("result", amapLocation));

                    // The Redis list push needs both a cached user and a non-null App.wsLocation.
                    // It runs on the executor, off the callback thread.
                    if (App.getCachedUser() != null && App.wsLocation != null) {
                        //更新工作者上线后位置信息
                        saveLocationAsync(amapLocation);
                    }
                    // A car status of 1 enables the geo-index report and, when the driver is not
                    // underway, the nearby-search upload.
                    if (App.getCachedUser() != null && App.getCachedUser().getCar_status().getStasus() == 1) {
                        int service_type = App.getCachedUser().getCar_status().getService_type();
                        //推空闲车定位
                        reportDriverLocation(service_type, amapLocation.getLongitude(), amapLocation.getLatitude(),
                                amapLocation.getAdCode(), App.getCachedUser().getId());
                        //不在行程中
                        if (App.getCachedUser().getCar_status().getIs_underway() != 1) {
                            //在高德中更新附近司机定位
                            UploadInfo uploadInfo = new UploadInfo();
                            uploadInfo.setCoordType(1);
                            uploadInfo.setPoint(lastPoint);
                            // The nearby user id joins the user id and the service type; user 57
                            // with type 2 gives "57-2".
                            uploadInfo.setUserID(Integer.toString(App.getCachedUser().getId()) + "-" + service_type);
                            NearbySearch.getInstance(getApplicationContext()).uploadNearbyInfoAsyn(uploadInfo);
                        }
                    }

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                    // 定位权限受限
                    if (amapLocation.getErrorCode() == 12) {
                        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                        if (EasyPermissions.hasPermissions(GDLocationService.this, perms)){
                            if (!ensureGpsEnabled()) {
                                return;
                            }
                        } else {
                            ToastUtil.showShort(GDLocationService.this,"请开启定位权限");
                        }
                    }
                }
            }
        }
    }

    /**
     * 行政区划查询，获取所在城市的adcode
     */
    private void fetchAdcode(String cityCode) {

        DistrictSearch districtSearch = new DistrictSearch(this.getApplicationContext());
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(cityCode);//传入关键字
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.searchDistrictAsyn();
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // Saves only when the error code is 1000 and the district list is non-empty, and
                // the first district's adcode is used.
                if (districtResult.getAMapException().getErrorCode() == 1000 && !districtResult.getDistrict().isEmpty()) {
                    List<DistrictItem> list = districtResult.getDistrict();
                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "adcode", list.get(0).getAdcode());
                }
            }
        });
    }

    /**
     * 更新工作者位置到Redis
     * 工作者在线上线时
     *
     * @param aMapLocation 高德定位
     */
    private void pushLocationToRedis(AMapLocation aMapLocation) {
        if (jsonBuffer == null) jsonBuffer = new StringBuilder();

        JedisBean bean = new JedisBean();
        bean.setCityCode(aMapLocation.getCityCode());
        bean.setLat(aMapLocation.getLatitude());
        bean.setLon(aMapLocation.getLongitude());
        bean.setAddress(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getPoiName());
        // The timestamp is in whole seconds, so 1234567 ms becomes "1234".
        bean.setTimestamp(Long.toString(System.currentTimeMillis() / 1000L));

        // Emptied before each append so the buffer never holds an earlier fix.
        jsonBuffer.delete(0, jsonBuffer.length());
        jsonBuffer.append(new Gson().toJson(bean));

        // Opens the connection lazily from the saved settings, authenticating and selecting
        // database 1 once per connection. An empty or non-numeric port leaves it null, and the
        // push is skipped.
        if (redisClient == null) {
            String redisHost = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_host", "");
            String redisPort = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_port", "");
            if (!TextUtils.isEmpty(redisPort) && TextUtils.isDigitsOnly(redisPort)) {
                redisClient = new Jedis(redisHost, Integer.parseInt(redisPort));
                redisClient.auth("REDIS_PASSWORD");
                redisClient.select(1);
            }
        }

        try {
            if (redisClient != null && redisClient.isConnected()) {
                String redis_perfix = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_perfix", "");
                // The key is the prefix, then "supervisory_", then the user id; prefix "p:" and id
                // 57 give "p:supervisory_57". Each push appends to the list and resets a 20-second
                // expiry, so the list disappears 20 s after the last push.
                String key = redis_perfix + "supervisory_" + App.getCachedUser().getId();
                redisClient.rpush(key, jsonBuffer.toString());
                redisClient.expire(key, 20);
            }
        } catch (Exception e) {
            // Any failure queues shutdownJedis on this same executor. It runs after the current
            // task, and the next push reconnects.
            shutdownJedis();
        }
    }

    /**
     * 记录上线后位置变化到Redis
     *
     * @param aMapLocation 定位地址
     */
    private void saveLocationAsync(final AMapLocation aMapLocation) {
        // Created on first use from the location callback.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pushLocationToRedis(aMapLocation);
            }
        });
    }


    /**
     * 按服务类型更新司机位置到Redis
     */
    private void reportDriverLocation(int service_type, double lon, double lat, String adcode, int uid) {
        // Built once from the saved settings. Until a numeric port is saved, every report is
        // skipped.
        if (redisManager == null) {
            String redisHost = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_host", "");
            String redisPort = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_port", "");
            if (!TextUtils.isEmpty(redisPort) && TextUtils.isDigitsOnly(redisPort)) {
                redisManager = RedisGeoCache.getInstance(redisHost, Integer.parseInt(redisPort), "REDIS_PASSWORD", 0);
            }
        }
        if (redisManager != null) {
            String key = null, mapKey = null;
            // The service type picks the key family: 2, 3, 4 and 12 map to Express, TailoredTaxi,
            // DesignatedDriver and Taxi. For example, type 2, adcode 110105 and uid 57 give key
            // "Express:DriverLocation110105" and mapKey "Express:DriverLocation110105_57". Other
            // types leave both keys null.
            if (service_type == 2) {
                key = "Express:DriverLocation" + adcode;
                mapKey = "Express:DriverLocation" + adcode + "_" + uid;
            } else if (service_type == 3) {
                key = "TailoredTaxi:DriverLocation" + adcode;
                mapKey = "TailoredTaxi:DriverLocation" + adcode + "_" + uid;
            } else if (service_type == 4) {
                key = "DesignatedDriver:DriverLocation" + adcode;
                mapKey = "DesignatedDriver:DriverLocation" + adcode + "_" + uid;
            } else if (service_type == 12) {
                key = "Taxi:DriverLocation" + adcode;
                mapKey = "Taxi:DriverLocation" + adcode + "_" + uid;
            }

            // The member stored in the geo entry is the user id as a string.
            redisManager.saveGeoLocation(key, mapKey,
                    lon,
                    lat,
                    Integer.toString(uid));
        }
    }

    //判断Gps是否开启
    public boolean ensureGpsEnabled() {
        // Returns true when location is on. Otherwise it shows a non-cancelable dialog, at most
        // once, and returns false.
        if (!isLocationEnabled()) {
            if (!gpsDialogShown) {
                // The dialog uses ActivityStack's current activity because a Service context
                // cannot host an ordinary AlertDialog window.
                AlertDialog alertDialog = new AlertDialog.Builder(ActivityStack.getCurrentActivity())
                        .setTitle("")
                        .setMessage("当前未打开GPS定位功能，可能会影响系统功能，现在跳转到GPS设置页面！")
                        .setCancelable(false)//设置是否可以按返回键消失
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // 从Service启动Activity需要新任务栈
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
                // Stays set for the life of this service instance, so later errors never show the
                // dialog again.
                gpsDialogShown = true;
            }
            return false;
        }
        return true;
    }


}

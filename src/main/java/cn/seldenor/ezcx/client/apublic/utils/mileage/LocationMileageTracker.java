/*
 * Tracks a vehicle's mileage and route from location broadcasts, stores each accepted point in the
 * local SpStore database and pushes points to Redis through RedisLocationUploader.
 * LocationReceiver hands each fix to onLocationUpdate, which filters and corrects it. It then
 * passes the fix to updateLocation, which stores it and either adds straight-line distance
 * (MODE_ORIGIN) or periodically sends all stored points to LBSTraceClient (MODE_TRACK).
 * TraceCallback.onFinished then replaces the total with the corrected distance. Progress markers
 * live in SharedPreferences under keys that startTracking suffixes with the terminal id, so
 * startTracking should run before resetCursor, clearCursor or any upload. appContext and
 * networkAvailable are static and shared by every instance.
 */
package cn.seldenor.ezcx.client.apublic.utils.mileage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import cn.seldenor.ezcx.client.apublic.db.SpStore;
import cn.seldenor.ezcx.client.apublic.greendao.entity.GDLocationLatLng;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.model.entity.JedisBean;
import cn.seldenor.ezcx.client.apublic.utils.DistanceUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.location.LocationCorrector;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 里程计算及上传轨迹的类
 */

public class LocationMileageTracker {
    /**
     * MODE_ORIGIN sums straight-line distances between accepted points on the device. MODE_TRACK
     * takes the distance returned by the trace service. Only MODE_TRACK also registers the
     * connectivity receiver and creates the trace client in the constructor.
     */
    public enum TrackMode {
        /**
         * 原始里程计算模式
         */
        MODE_ORIGIN,
        /**
         * 纠偏里程计算模式
         */
        MODE_TRACK
    }

    /**
     * 上下文
     */
    private static Context appContext;

    /**
     * 监听定位和里程回调的监听器
     */
    private MileageListener listener;

    /**
     * 轨迹纠偏客户端
     */
    private LBSTraceClient traceClient;

    /**
     * 坐标纠偏工具
     */
    private LocationCorrector distanceCalculator;

    /**
     * 纠偏轨迹的回调
     */
    private TraceCallback traceCallback;

    /**
     * 指定查询的轨迹点
     */
    private List<TraceLocation> traceLocations;

    /**
     * 定位的广播接收器
     */
    private LocationReceiver locationReceiver;

    /**
     * 网络状态的广播接收器
     */
    private ConnectivityReceiver connectivityReceiver;

    /**
     * 上一次的定位信息
     */
    private AMapLocation lastLocation;

    /**
     * 是否处理定位回调的开关
     */
    private boolean mileageEnabled = false;

    /**
     * 是否记录定位点并计算轨迹
     */
    private boolean uploadEnabled = false;

    /**
     * 距离计算功能是否开启
     */
    private boolean distanceEnabled = false;

    /**
     * 当前网络是否可用
     */
    private static boolean networkAvailable = true;

    /**
     * 定位类型为6时打开wifi辅助定位的开关
     */
    private boolean wifiAssistEnabled = false;

    /**
     * 终端编号
     */
    private String terminalId;

    /**
     * 开启Redis数据库的标志
     */
    private boolean redisEnabled = false;

    /**
     * 从SharedPreference读取的数据库游标，标记上传数据成功的进度
     */
    private int cursorIndex = -1;

    /**
     * 记录本次Redis任务的结束下标
     */
    private int uploadEndIndex;

    /**
     * 上一次轨迹的线路ID
     */
    private int lastLineId = -1;

    /**
     * 里程计算模式：原始计算、纠偏计算
     */
    private TrackMode mode;

    /**
     * Key for the Redis upload cursor, an index into the corrected point list. startTracking
     * appends the terminal id to it.
     */
    private String cursorIndexKey = "redis_cursor_index";

    /**
     * Key for traceStartTime, the lower time bound used when reading stored points for a trace
     * query. startTracking appends the terminal id to it.
     */
    private String cursorTimeKey = "trace_cursor_time";

    /**
     * 纠偏轨迹查询成功时间的存储键
     */
    private String lastSuccessTimeKey = "trace_last_success_time";

    /**
     * 轨迹查询的起始时间
     */
    private long traceStartTime;

    /**
     * 上一次纠偏查询成功的时间节点
     */
    private long traceQueryTime;

    /**
     * 上次处理定位的时间点
     */
    private long lastLocationTime;

    /**
     * 记录定位次数
     */
    private int locationCount;

    /**
     * 当前里程
     */
    private float totalDistance;

    /**
     * 上次定位的纬度
     */
    private double lastLatitude;

    /**
     * 上次定位的经度
     */
    private double lastLongitude;

    /**
     * 里程信息文本
     */
    private String distanceText = "";

    /**
     * 时长信息文本
     */
    private String durationText = "";

    /**
     * The Redis settings from configureRedis are read only when redisUploader is first created,
     * because it is built only while null.
     */
    private String redisHost;

    private int redisPort;

    private String redisPassword;

    private int redisDatabase;

    private String redisKey;

    /**
     * Key for the time of the last successful Redis sync in MODE_ORIGIN. Stored points newer than
     * this are re-read and sent.
     */
    private String redisCursorTimeKey = "redis_cursor_time";
    /**
     * Zero means not yet loaded; uploadLatLngs then reads it from SharedPreferences before use.
     */
    private long lastRedisSyncTime;
    private RedisLocationUploader redisUploader;
    /**
     * A single bean is reused for every point. Each point is serialised with gson straight after
     * its fields are set, so every JSON string holds that point's values.
     */
    private JedisBean locationBean;
    private Gson gson;
    /**
     * Reused buffer of JSON strings, cleared at the start of each upload build.
     */
    private List<String> pendingJsonList;

    /**
     * 判断网络可用状态
     */
    public static boolean refreshNetworkState() {
        // Needs the static appContext, so a constructor must have run first. A connected network
        // that is neither WiFi nor mobile leaves networkAvailable at its previous value.
        ConnectivityManager connManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Logger.log("CONNECTIVITY_ACTION");
        if (connManager != null) {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.isConnected()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        Logger.log("当前WiFi连接可用");
                        networkAvailable = true;
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Logger.log("当前移动网络连接可用");
                        networkAvailable = true;
                    }
                } else {
                    Logger.log("当前网络连接不可用");
                    networkAvailable = false;
                }
            } else {
                Logger.log("当前没有网络连接，请确保你已经打开网络");
                networkAvailable = false;
            }
        } else {
            networkAvailable = false;
        }
        return networkAvailable;
    }

    /**
     * appContext is static, so the newest instance's context replaces it for all instances. In
     * MODE_ORIGIN nothing updates networkAvailable, which keeps its last value and starts as true.
     */
    public LocationMileageTracker(Context context, TrackMode mode, MileageListener listener) {
        appContext = context;
        this.mode = mode;
        this.listener = listener;
        if (this.mode == TrackMode.MODE_TRACK) {
            registerConnectivityReceiver();
            initTraceClient();
        }
    }

    /**
     * Gates distance accumulation in both modes: addDistance in MODE_ORIGIN and the saved trace
     * distance in onFinished.
     */
    public void setDistanceEnabled(boolean enabled) {
        distanceEnabled = enabled;
    }

    /**
     * WIFI辅助来提高定位精准度，这里不做设置wifi的网络连接
     */
    public void enableWifi() {
        // Only switches the WiFi radio on if it is off. If no WifiManager is available, wifi
        // assist is turned off, so later type-6 fixes go through normal mileage handling.
        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } else {
            wifiAssistEnabled = false;
        }
    }

    /**
     * Removes the three cursor keys under their current, possibly terminal-suffixed names, and
     * clears all of SpStore.
     */
    public void clearCursor() {
        SharedPrefsUtils.removeValue(appContext, cursorIndexKey);
        SharedPrefsUtils.removeValue(appContext, cursorTimeKey);
        SharedPrefsUtils.removeValue(appContext, lastSuccessTimeKey);
        SpStore.getInstance(appContext).clearAll();
    }

    public void startLocationReceiver() {
        registerLocationReceiver();
    }

    public void stopLocationReceiver() {
        unregisterLocationReceiver();
    }

    /**
     * 设置刚下单，游标归零
     */
    public void resetCursor() {
        // Sets the trace start and the last-success time to the same moment and the upload cursor
        // to 0, so later queries only see points stored from now on.
        traceStartTime = System.currentTimeMillis();
        SharedPrefsUtils.putSharedValue(appContext, cursorTimeKey, traceStartTime);
        traceQueryTime = traceStartTime;
        SharedPrefsUtils.putSharedValue(appContext, lastSuccessTimeKey, traceQueryTime);
        cursorIndex = 0;
        SharedPrefsUtils.putSharedValue(appContext, cursorIndexKey, cursorIndex);
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        // Unregisters only the connectivity receiver; the location receiver needs a separate
        // stopLocationReceiver call.
        unregisterConnectivityReceiver();
        if (traceLocations != null) {
            traceLocations.clear();
            traceLocations = null;
        }
        if (pendingJsonList != null) {
            pendingJsonList.clear();
            pendingJsonList = null;
        }
        if (redisUploader != null) {
            redisUploader.shutdown();
            redisUploader = null;
        }
        lastLocation = null;
        locationBean = null;
        traceClient = null;
    }

    /**
     * Must run before queryTrace uses traceClient and traceCallback. The constructor calls it only
     * in MODE_TRACK.
     */
    public void initTraceClient() {
        traceClient = LBSTraceClient.getInstance(appContext);
        traceCallback = new TraceCallback();
    }

    public void setMileageEnabled(boolean enabled) {
        mileageEnabled = enabled;
    }

    public void setWifiAssistEnabled(boolean enabled) {
        wifiAssistEnabled = enabled;
    }

    /**
     * Builds one JSON string per stored point and sends the batch. Every entry carries the current
     * distance and duration text, not the text saved with the row. The timestamp is the stored
     * millisecond time divided by 1000, e.g. 123456 becomes "123". The success listener is
     * replaced on every call and records the sync time under redisCursorTimeKey.
     */
    private void enqueueLocations(List<GDLocationLatLng> list) {
        if (gson == null) {
            gson = new Gson();
        }
        if (locationBean == null) {
            locationBean = new JedisBean();
        }
        if (pendingJsonList == null) {
            pendingJsonList = new ArrayList<>();
        }
        pendingJsonList.clear();

        if (redisUploader == null) {
            redisUploader = new RedisLocationUploader(appContext, redisHost, redisPort, redisPassword,
                    redisDatabase, redisKey);
        }
        redisUploader.setOnSyncSuccessListener(new RedisLocationUploader.SyncSuccessListener() {
            @Override
            public void onSuccess() {
                lastRedisSyncTime = System.currentTimeMillis();
                SharedPrefsUtils.putSharedValue(appContext, redisCursorTimeKey, lastRedisSyncTime);
            }
        });
        int localSize = list.size();
        for (int i = 0; i < localSize; i++) {
            locationBean.setCityCode(list.get(i).getCityCode());
            locationBean.setLat(list.get(i).getLatitude());
            locationBean.setLon(list.get(i).getLongitude());
            locationBean.setAddress(list.get(i).getAddress());
            locationBean.setTvDistance(distanceText);
            locationBean.setTvDuration(durationText);
            locationBean.setTimestamp(Long.toString(list.get(i).getLocationTime() / 1000));

            pendingJsonList.add(gson.toJson(locationBean));
        }
        redisUploader.upload(pendingJsonList);
    }

    /**
     * Example: terminalId "T1" gives the key "trace_cursor_timeT1". This keeps one terminal's
     * cursors apart from another's.
     */
    public void startTracking(boolean uploadEnabled, String terminalId) {
        this.uploadEnabled = uploadEnabled;
        this.terminalId = terminalId;
        //按终端编号区分各游标的存储键
        cursorTimeKey = "trace_cursor_time" + terminalId;
        cursorIndexKey = "redis_cursor_index" + terminalId;
        lastSuccessTimeKey = "trace_last_success_time" + terminalId;
        redisCursorTimeKey = "redis_cursor_time" + terminalId;
    }

    public void configureRedis(boolean enabled, String host, int port, String password, int database, String key) {
        redisEnabled = enabled;
        redisHost = host;
        redisPort = port;
        redisPassword = password;
        redisDatabase = database;
        redisKey = key;
    }

    /**
     * Both texts go into every uploaded point. An empty distanceText blocks the uploads started
     * from updateLocation, uploadLatLng and onFinished, but not the one from getTotalDistance.
     */
    public void setDistanceAndDuration(String distance, String duration) {
        distanceText = distance;
        durationText = duration;
        Logger.log("mDistance--*--" + distanceText + "mDuration--" + durationText);
    }

    /**
     * 定位回调的处理：丢弃速度异常的点并对坐标纠偏
     */
    private void onLocationUpdate(AMapLocation location) {
        // A fix at exactly the previous accepted coordinates is ignored and does not refresh
        // lastLocationTime.
        if (lastLatitude == location.getLatitude() && lastLongitude == location.getLongitude()) {
            return;
        }
        // The first point, while the last coordinates are still 0, skips both the speed check and
        // the correction.
        if (lastLatitude != 0.0 && lastLongitude != 0.0) {
            // Millimetres divided by milliseconds gives metres per second with integer truncation.
            // Example: 500 m in 10 s is 500000 / 10000 = 50, which exceeds 40 m/s (144 km/h), so
            // the fix is dropped.
            int distance = (int) (AMapUtils.calculateLineDistance(
                    new LatLng(lastLatitude, lastLongitude),
                    new LatLng(location.getLatitude(), location.getLongitude())) * 1000);//两点间相距的毫米数
            int totalSpend = (int) (System.currentTimeMillis() - lastLocationTime);//两点间的毫秒数
            int speed = distance / totalSpend;
            if (speed > 40) { //两点间的平均时速大于144km/h时就丢弃该点
                return;
            }
            //对经纬度进行纠偏
            LatLng needMove = distanceCalculator.correct(
                    new LatLng(lastLatitude, lastLongitude),
                    new LatLng(location.getLatitude(), location.getLongitude()));

            location.setLatitude(needMove.latitude);
            location.setLongitude(needMove.longitude);
        }

        // lastLocationTime only advances on accepted fixes, so the next speed check measures from
        // the last kept point.
        lastLocationTime = System.currentTimeMillis();
        lastLocation = location;
        updateLocation(location.getLatitude(), location.getLongitude());
    }

    /**
     * Persists the total for the current terminal and returns it, so callers can assign and save
     * in one step.
     */
    private float saveDistance(float distance) {
        SpStore.getInstance(appContext).saveDistance(distance, terminalId);
        return distance;
    }

    /**
     * 更新定位回调返回的经纬度，并计算里程、上传轨迹
     */
    private void updateLocation(double latitude, double longitude) {
        // A zero latitude or longitude skips everything, including updating the previous
        // coordinates.
        if (latitude != 0 && longitude != 0) {
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            if (uploadEnabled) {
                // The point is stored first, because the trace query and the MODE_ORIGIN Redis
                // upload below read it back from SpStore.
                uploadLocation();//保存到本地数据库
                locationCount++;
                if (mode == TrackMode.MODE_ORIGIN) {
                    // lastLatitude and lastLongitude still hold the previous point here; they are
                    // only overwritten at the end of this method.
                    if (distanceEnabled && lastLatitude != 0 && lastLongitude != 0) {
                        totalDistance = addDistance(AMapUtils.calculateLineDistance(
                                new LatLng(lastLatitude, lastLongitude),
                                new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())
                        ));
                        if (listener != null) {
                            listener.onDistanceChanged(totalDistance);
                        }
                    }
                    if (redisEnabled && networkAvailable && !TextUtils.isEmpty(distanceText)) {
                        // In MODE_ORIGIN the argument is ignored; uploadLatLngs re-reads stored
                        // rows since the last successful sync.
                        uploadLatLngs(null);
                    }
                } else if (mode == TrackMode.MODE_TRACK) {
                    //每两次定位调用一次纠偏接口
                    if (locationCount % 2 == 1) {
                        if (lastLineId == -1) {
                            lastLineId = 0;
                        }
                        if (traceStartTime == 0) {
                            traceStartTime = (long) SharedPrefsUtils.getValue(appContext, cursorTimeKey, (long) 0);
                        }
                        // Every point since traceStartTime is sent, so the service returns the
                        // distance for the whole trip. At least 5 stored points are needed before
                        // a query is made.
                        List<GDLocationLatLng> list = SpStore.getInstance(appContext).queryLocations(terminalId,
                                traceStartTime, System.currentTimeMillis());
                        if (list.size() >= 5) {
                            queryTrace(locationCount, list);
                        }
                    }
                }
            }
            lastLatitude = latitude;
            lastLongitude = longitude;
        }
    }

    /**
     * Converts stored rows into trace points with speed, bearing and the stored time. The list is
     * reused and cleared each call. The result arrives asynchronously in traceCallback.
     */
    private void queryTrace(int sequenceLineID, List<GDLocationLatLng> list) {
        if (traceLocations == null) {
            traceLocations = new ArrayList<>();
        }
        traceLocations.clear();

        int localSize = list.size();
        for (int i = 0; i < localSize; i++) {
            traceLocations.add(new TraceLocation(list.get(i).getLatitude(), list.get(i).getLongitude(),
                    list.get(i).getSpeed(), list.get(i).getBearing(), list.get(i).getLocationTime()));
        }
        Logger.logWithCaller("trace", "sequenceLineID = " + sequenceLineID + " ,size = " + localSize);
        traceClient.queryProcessedTrace(sequenceLineID, traceLocations, LBSTraceClient.TYPE_AMAP, traceCallback);
    }

    /**
     * 上传单个坐标点
     */
    public void uploadLatLng(LatLng latLng) {
        // In MODE_TRACK the single point goes through the cursor logic, so with a cursor of 0 it
        // is sent as index 0. In MODE_ORIGIN the point itself is ignored. Unlike the other upload
        // paths, this one does not check redisEnabled or networkAvailable.
        List<LatLng> list = new ArrayList<>();
        list.add(latLng);
        if (!TextUtils.isEmpty(distanceText)) {
            uploadLatLngs(list);
        }
    }

    /**
     * 将坐标点转换为JSON并上传到Redis
     */
    private void uploadLatLngs(List<LatLng> points) {
        if (gson == null) {
            gson = new Gson();
        }
        if (locationBean == null) {
            locationBean = new JedisBean();
        }
        if (pendingJsonList == null) {
            pendingJsonList = new ArrayList<>();
        }
        pendingJsonList.clear();

        // MODE_ORIGIN sends every stored row newer than lastRedisSyncTime. Until a sync succeeds,
        // each call resends the same rows plus any new ones.
        if (mode == TrackMode.MODE_ORIGIN) {

            if (redisUploader == null) {
                redisUploader = new RedisLocationUploader(appContext, redisHost, redisPort, redisPassword,
                        redisDatabase, redisKey);
                // Here the success listener is attached only when the uploader is created. Another
                // path may replace it later.
                redisUploader.setOnSyncSuccessListener(new RedisLocationUploader.SyncSuccessListener() {
                    @Override
                    public void onSuccess() {
                        lastRedisSyncTime = System.currentTimeMillis();
                        SharedPrefsUtils.putSharedValue(appContext, redisCursorTimeKey, lastRedisSyncTime);
                    }
                });
            }
            if (lastRedisSyncTime == 0) {
                lastRedisSyncTime = (long) SharedPrefsUtils.getValue(appContext, redisCursorTimeKey, (long) 0);
            }
            List<GDLocationLatLng> localLatLng = SpStore.getInstance(appContext)
                    .queryLocations(terminalId, lastRedisSyncTime, System.currentTimeMillis());
            int localSize = localLatLng.size();
            for (int i = 0; i < localSize; i++) {
                locationBean.setCityCode(localLatLng.get(i).getCityCode());
                locationBean.setLat(localLatLng.get(i).getLatitude());
                locationBean.setLon(localLatLng.get(i).getLongitude());
                locationBean.setAddress(localLatLng.get(i).getAddress());
                locationBean.setTvDistance(distanceText);
                locationBean.setTvDuration(durationText);
                locationBean.setTimestamp(Long.toString(localLatLng.get(i).getLocationTime() / 1000));

                pendingJsonList.add(gson.toJson(locationBean));
            }
        } else if (mode == TrackMode.MODE_TRACK && points != null) {

            if (redisUploader == null) {
                redisUploader = new RedisLocationUploader(appContext, redisHost, redisPort, redisPassword,
                        redisDatabase, redisKey);
            }
            // On success the cursor moves to the end index of this batch and is persisted, so the
            // next batch starts after the points already sent.
            redisUploader.setOnSyncSuccessListener(new RedisLocationUploader.SyncSuccessListener() {
                @Override
                public void onSuccess() {
                    cursorIndex = uploadEndIndex;
                    SharedPrefsUtils.putSharedValue(appContext, cursorIndexKey, cursorIndex);
                }
            });

            // -1 means the cursor has not been loaded yet in this instance. The stored value, or 0
            // if none, is used and also taken as the current end index.
            if (cursorIndex == -1) {//从SharedPreference读取的游标值
                cursorIndex = (int) SharedPrefsUtils.getValue(appContext, cursorIndexKey, 0);
                uploadEndIndex = cursorIndex;
            }

            DeviceUtils.writeToFile("\nRedisUploadStartIndex: " + cursorIndex, "seldenor_background_trace_" + terminalId, true);
            int localSize = points.size();
            int localIndex = cursorIndex;

            // Example: cursor 10 with 15 points sends indexes 10 to 14 and sets the end index to
            // 15. With only 8 points, just index 7 is sent and the end index is unchanged.
            if (localSize > cursorIndex) {//只上传游标之后的新坐标点
                uploadEndIndex = localSize;
            } else {
                localIndex = localSize - 1;
            }

            // Timestamps are the current second plus one per point, giving each point in the batch
            // a distinct, increasing time. City code and address come from the last fix for every
            // point.
            int timestamp = (int) (System.currentTimeMillis() / 1000);
            for (int i = localIndex; i < localSize; i++) {
                locationBean.setCityCode(lastLocation.getCityCode());
                locationBean.setLat(points.get(i).latitude);
                locationBean.setLon(points.get(i).longitude);
                locationBean.setAddress(lastLocation.getAddress());
                locationBean.setTvDistance(distanceText);
                locationBean.setTvDuration(durationText);
                locationBean.setTimestamp(Long.toString(timestamp));

                pendingJsonList.add(gson.toJson(locationBean));
                timestamp++;
            }
        }
        redisUploader.upload(pendingJsonList);
    }

    private float addDistance(float newDistance) {
        // The base is read from SpStore rather than the totalDistance field, so a persisted total
        // carries on after a restart. The sum goes through DistanceUtils.add.
        float originDistance = SpStore.getInstance(appContext).getDistance(terminalId);
        float totalDistance = DistanceUtils.add(originDistance, newDistance);
        Logger.log("origin Distance = " + originDistance + " ,add distance = " + newDistance +
                " ,total distance = " + totalDistance);
        saveDistance(totalDistance);
        return totalDistance;
    }

    /**
     * 从本地读取指定终端的里程
     *
     * @param terminalId 终端编号
     */
    public float loadDistance(String terminalId) {
        // Sets the in-memory total. In MODE_TRACK, getTotalDistance then adds to this value.
        totalDistance = SpStore.getInstance(appContext).getDistance(terminalId);
        return totalDistance;
    }

    public float getTotalDistance() {
        // Adds straight-line distance over points stored since the last trace success, which the
        // trace service has not covered yet. Example: three points 100 m and 150 m apart add 250.
        // At least 3 points are needed, and the window then moves to the last point's time.
        if (mode == TrackMode.MODE_TRACK) {
            if (traceQueryTime == 0) {
                traceQueryTime = (long) SharedPrefsUtils.getValue(appContext, lastSuccessTimeKey, (long) 0);
            }
            List<GDLocationLatLng> list = SpStore.getInstance(appContext).queryLocations(terminalId,
                    traceQueryTime, System.currentTimeMillis());
            if (list.size() > 2) {
                float backgroundDistance = 0;
                int size = list.size();
                for (int i = 1; i < size; i++) {
                    backgroundDistance = DistanceUtils.add(backgroundDistance, AMapUtils.calculateLineDistance(
                            new LatLng(list.get(i - 1).getLatitude(), list.get(i - 1).getLongitude()),
                            new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude())));
                }
                totalDistance += backgroundDistance;
                saveDistance(totalDistance);
                traceQueryTime = list.get(size - 1).getLocationTime();
                SharedPrefsUtils.putSharedValue(appContext, lastSuccessTimeKey, traceQueryTime);
            }
            // Raw stored points are sent here whenever one or more exist, even when too few were
            // found to add distance.
            if (redisEnabled && list.size() > 0 && networkAvailable) {
                enqueueLocations(list);
            }
        }

        return totalDistance;
    }

    /**
     * Registered only in MODE_TRACK. It keeps the static networkAvailable flag current, which the
     * upload paths check.
     */
    protected class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                refreshNetworkState();
            }
        }
    }

    private class TraceCallback implements TraceListener {
        private TraceCallback() {
        }

        @Override
        public void onRequestFailed(int lineID, String errorInfo) {
            Logger.logWithCaller("trace", "lineID = " + lineID + " ,errorInfo = " + errorInfo);
        }

        @Override
        public void onTraceProcessing(int lineID, int index, List<LatLng> segmentList) {

        }

        @Override
        public void onFinished(int lineID, List<LatLng> points, int distance, int waittingtime) {
            Logger.logWithCaller("trace", "lineID = " + lineID + " ,distance = " + distance +
                    " ,waitingtime = " + waittingtime);
            //进行回调距离的返回
            if (lastLineId != -1 && lastLineId < lineID) {
                lastLineId = lineID;
                if (distanceEnabled) {
                    // The returned whole-trip distance replaces the total rather than being added
                    // to it. The success time moves to now, so getTotalDistance only counts points
                    // stored after it.
                    totalDistance = saveDistance(distance);
                    traceQueryTime = System.currentTimeMillis();
                    SharedPrefsUtils.putSharedValue(appContext, lastSuccessTimeKey, traceQueryTime);
                    if (listener != null) {
                        listener.onDistanceChanged(totalDistance);
                    }
                }
                if (points.size() > 0) {
                    if (redisEnabled && networkAvailable && !TextUtils.isEmpty(distanceText)) {
                        uploadLatLngs(points);
                    }
                    if (listener != null) {
                        listener.onTraceUpdated(points);
                    }
                }
            }
        }
    }

    private void unregisterConnectivityReceiver() {
        // Needed because in MODE_ORIGIN no connectivity receiver was ever registered.
        if (connectivityReceiver != null) {
            appContext.unregisterReceiver(connectivityReceiver);
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        appContext.registerReceiver(connectivityReceiver, filter);
    }

    /**
     * 将定位到的点存进轨迹数据库中
     */
    private void uploadLocation() {
        // The row's time is the current time, not the fix time. Every time-window query
        // (traceStartTime, lastRedisSyncTime, traceQueryTime) compares against it. The address
        // joins province, city, district and POI name.
        SpStore.getInstance(appContext).insertLocation(new GDLocationLatLng(
                null,
                terminalId,
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                lastLocation.getCityCode(),
                lastLocation.getProvince() + lastLocation.getCity() +
                        lastLocation.getDistrict() + lastLocation.getPoiName(),
                distanceText,
                durationText,
                lastLocation.getBearing(),
                lastLocation.getSpeed(),
                System.currentTimeMillis()
                ));
    }

    /**
     * 定位广播的注册
     */
    private void registerLocationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.anxinda.driverlocation_in_background");
        locationReceiver = new LocationReceiver();
        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so other apps
        // cannot deliver this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(locationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(locationReceiver, filter);
        }
    }

    /**
     * 解绑定位广播
     */
    private void unregisterLocationReceiver() {
        if (locationReceiver != null) {
            appContext.unregisterReceiver(locationReceiver);
        }
    }

    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.seldenor.anxinda.driverlocation_in_background".equals(intent.getAction())) {
                AMapLocation aMapLocation = intent.getParcelableExtra("result");

                // Created lazily here because onLocationUpdate uses it to correct every fix after
                // the first.
                if (distanceCalculator == null) {
                    distanceCalculator = new LocationCorrector();
                }

                if (aMapLocation != null) {
                    Logger.logWithCaller("MileageCalculationCoreManager", aMapLocation.toString());
                    //定位类型为6时按wifi辅助开关处理
                    if (aMapLocation.getLocationType() != 6) {
                        if (mileageEnabled) {
                            onLocationUpdate(aMapLocation);
                        }
                    } else {
                        if (wifiAssistEnabled) {
                            enableWifi();
                            lastLocation = aMapLocation;
                        } else {
                            if (mileageEnabled) {
                                onLocationUpdate(aMapLocation);
                            }
                        }
                    }
                }
                // The listener gets every broadcast of this action, including a null fix and fixes
                // skipped for mileage.
                if (listener != null) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        }
    }
}

/*
 * Queries a tracking service for a driver's mileage and hands the results to a MileageListener. It
 * can ask for the distance from a stored start time up to now, or for the full point track between
 * a stored start and end time. Both queries first need a terminal id: while terminalId is 0 they
 * call resolveTerminal with an action code, which looks the terminal up by a device-derived key,
 * stores the id, and then calls the same query again. Start and end times live in fields and are
 * mirrored per driverKey in SpStore, so driverKey should be set before the setters and loaders for
 * values to land under that driver.
 */
package cn.seldenor.ezcx.client.apublic.utils.mileage;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.seldenor.ezcx.client.apublic.keepliving.TrackResultCallback;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.db.SpStore;

import com.amap.api.maps.model.LatLng;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算器辅助类 解析终端，轨迹查询
 */

public class MileageTracker {

    private Context context;
    private String driverKey;
    /**
     * 轨迹服务
     */
    private AMapTrackClient trackClient;
    /**
     * Stays 0 until resolveTerminal finds an existing terminal; 0 is the cue for both queries to
     * resolve the terminal first.
     */
    private long terminalId;
    /**
     * 0 means not yet known, in which case the queries fall back to the values stored in SpStore.
     */
    private long startTime;
    private long endTime;
    /**
     * May be null; both callbacks check it before reporting.
     */
    private MileageListener mileageInfoListener;

    /**
     * Shared by the request logs and the callback logs, so each user clears it before appending.
     */
    private StringBuilder logBuilder = new StringBuilder();

    public MileageTracker(Context context) {
        this.context = context;
        trackClient = new AMapTrackClient(context.getApplicationContext());
    }

    /**
     * Reads the start time stored under the current driverKey, the same slot setStartTime writes.
     */
    public long loadStartTime() {
        return SpStore.getInstance(context).getStartTime(driverKey);
    }

    /**
     * 查询历史轨迹
     */
    public void queryMileage() {
        // Example: on the first call terminalId is 0, so resolveTerminal(2) runs; its callback
        // sets terminalId and calls queryMileage again, which then takes the else branch.
        if (terminalId == 0) {
            resolveTerminal(2);//先获取Terminal  1:查询实时里程  2:查询历史轨迹
        } else {
            // Stored values are loaded only when either field is 0, and both are reloaded
            // together, so a nonzero field can be replaced by its stored value.
            if (startTime == 0 || endTime == 0) {
                startTime = loadStartTime();
                endTime = loadEndTime();
            }
            // Without both times no request is made and the listener hears nothing.
            if (startTime == 0 || endTime == 0) return;
            HistoryTrackRequest request = new HistoryTrackRequest
                    (5016, terminalId, startTime, endTime, 1, 1, 500, 0, 1, 1000,
                            "");
            logBuilder.delete(0, logBuilder.length());
            logBuilder.append("\n***********开始请求轨迹***************")
                    .append("\nTerminalId = ")
                    .append(terminalId).append("\n时间：").append(DeviceUtils.formatTime(startTime,
                    null)).append(" -- ").append(DeviceUtils.formatTime(endTime, null));
            Logger.log(logBuilder.toString());
            // The result arrives asynchronously; on success the listener gets the distance before
            // the point list.
            trackClient.queryHistoryTrack(request, new TrackResultCallback() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse result) {
                    logBuilder.delete(0, logBuilder.length());
                    logBuilder.append("\n--------------回调--------------");
                    if (result.isSuccess()) {
                        logBuilder.append("\n查询成功");
                        HistoryTrack trackResult = result.getHistoryTrack();
                        // Each returned Point is copied into a LatLng in the same order, so the
                        // list matches the track's point order; an empty track gives an empty
                        // list.
                        List<LatLng> list = new ArrayList<>();
                        ArrayList<Point> tracks = trackResult.getPoints();
                        for (int i = 0, size = tracks.size(); i < size; i++) {
                            list.add(new LatLng(tracks.get(i).getLat(), tracks.get(i).getLng()));
                        }
                        if (mileageInfoListener != null) {
                            // The double distance is narrowed to float for the listener.
                            mileageInfoListener.onDistanceChanged((float) trackResult.getDistance());
                            mileageInfoListener.onTraceUpdated(list);
                        }
                        logBuilder.append("\nmeters = ")
                                //里程数
                                .append(trackResult.getDistance())
                                .append("\nsize = " + tracks.size())
                                .append("\ncount = " + trackResult.getCount());
                        Logger.log(logBuilder.toString());
                    } else {
                        // On failure only a toast is shown; nothing is logged and the listener is
                        // not called.
                        ToastUtil.showShort(context.getApplicationContext(), "查询失败");
                    }
                }
            });
        }
    }

    public void setMileageInfoListener(MileageListener mileageInfoListener) {
        this.mileageInfoListener = mileageInfoListener;
    }

    /**
     * Persisting under driverKey lets a later loadStartTime, in this or a new instance, return the
     * same value.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        SpStore.getInstance(context).putStartTime(driverKey, startTime);
    }


    /**
     * Returns the subscriber id, or an empty string when the id is null or the call throws; an
     * empty result makes resolveTerminal fall back to getDeviceId2.
     */
    public String getSubscriberId2() {
        String subscriberID = "";
        TelephonyManager telephonyManager;
        try{
            telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String id = telephonyManager.getSubscriberId();
            if (id != null)
                subscriberID = id;
        }catch (Exception e){
            e.printStackTrace();
        }
        return subscriberID;
    }

    /**
     * 查询实时里程的方法
     */
    public void queryRealtimeMileage() {
        if (terminalId == 0) {
            resolveTerminal(1);//先获取Terminal  1:查询实时里程  2:查询历史轨迹
        } else {
            // Unlike the history query, only a start time is needed, because the end of the range
            // is the current time.
            if (startTime == 0) {
                startTime = loadStartTime();
            }
            if (startTime == 0) return;
            // The range ends at the moment the request is built, so repeated calls measure from
            // the same start up to each call.
            DistanceRequest request = new DistanceRequest(5016, terminalId, startTime, System.currentTimeMillis(), -1, 1, 1, 500);
            logBuilder.delete(0, logBuilder.length());
            logBuilder.append("\n***********开始请求***************")
                    .append("\nTerminalId = ")
                    .append(terminalId).append("\n时间：").append(DeviceUtils.formatTime(startTime, null)).append(" -- ")
                    .append(DeviceUtils.formatTime(System.currentTimeMillis(), null));
            Logger.log(logBuilder.toString());
            // The request log is also appended to a per-driver file whose name ends with
            // driverKey.
            DeviceUtils.writeToFile(logBuilder.toString(), "seldenor_background_lieying_" + driverKey, true);
            trackClient.queryDistance(request, new TrackResultCallback() {
                @Override
                public void onDistanceCallback(DistanceResponse result) {
                    if (result.isSuccess()) {
                        double meters = result.getDistance();
                        if (mileageInfoListener != null) {
                            mileageInfoListener.onDistanceChanged((float) meters);
                        }
                        logBuilder.delete(0, logBuilder.length());
                        logBuilder.append("\n--------------回调--------------")
                                .append("\nmeters = ").append(meters);
                        Logger.log(logBuilder.toString());
                        DeviceUtils.writeToFile(logBuilder.toString(), "seldenor_background_lieying_" + driverKey, true);
                    } else {
                        // On failure the message returned by result.getErrorMsg() is both logged and shown
                        // to the user.
                        Logger.log("查询里程失败，" + result.getErrorMsg());
                        Toast.makeText(context.getApplicationContext(), "查询里程失败，" + result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void setDriverKey(String driverKey) {
        this.driverKey = driverKey;
    }

    /**
     * Same pattern as setStartTime: field first, then the stored copy under driverKey.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        SpStore.getInstance(context).putEndTime(driverKey, endTime);
    }

    /**
     * Returns the device id, or an empty string when the id is null or the call throws.
     */
    public final String getDeviceId2() {
        String deviceId="";
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String id = telephonyManager.getDeviceId();
            if (id != null) {
                deviceId = id;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return deviceId;
    }

    public long loadEndTime() {
        return SpStore.getInstance(context).getEndTime(driverKey);
    }

    /**
     * 查询终端，成功后按 action 查询实时里程或历史轨迹
     */
    public void resolveTerminal(final int action) {
        // The subscriber id is tried first, then the device id; if both are empty the method
        // returns and the caller's query never runs.
        String terminalKey = getSubscriberId2();//作为Terminal的key 可以使用IMEI号等
        if (TextUtils.isEmpty(terminalKey)) {
            terminalKey = getDeviceId2();
        }
        if (TextUtils.isEmpty(terminalKey)) return;
        // A start time is required here even for the history query; without one nothing is looked
        // up.
        if (startTime == 0) {
            startTime = loadStartTime();
        }
        if (startTime == 0) return;
        // When the lookup call itself fails nothing is shown or logged.
        QueryTerminalRequest request = new QueryTerminalRequest(5016, terminalKey);
        trackClient.queryTerminal(request, new TrackResultCallback() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse result) {
                if (result.isSuccess()) {
                    // result.isSuccess() reports that the call succeeded and result.isTerminalExist() that the terminal
                    // exists, and the id is kept only when both are true.
                    if (result.isTerminalExist()) {
                        terminalId = result.getTid();
                        // Action 1 goes to the realtime distance query and any other value to the
                        // history query; terminalId is now nonzero, so neither one comes back
                        // here.
                        if (action == 1) {
                            queryRealtimeMileage();//查询实时里程
                        } else {
                            queryMileage();//查询历史轨迹
                        }
                    } else {
                        Toast.makeText(context.getApplicationContext(), "Terminal不存在", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}

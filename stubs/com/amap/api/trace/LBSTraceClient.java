// Stand-in for the Amap trace SDK: "corrects" a track by handing the given points back, with their summed distance.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;

    private static LBSTraceClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    /** Answers on the main thread: onFinished with the points in order and their distance in metres. */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int type, final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        float distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!points.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            }
            points.add(point);
        }
        final int meters = Math.round(distance);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Waiting time is always 0 and onTraceProcessing is never called, unlike the Amap
                // SDK.
                listener.onFinished(lineID, points, meters, 0);
            }
        });
    }
}

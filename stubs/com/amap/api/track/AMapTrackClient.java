// Stand-in for the Amap track service SDK (its track client): answers terminal, distance and
// history queries from the terminals and points it holds in memory (none are created here, so a terminal
// query answers "does not exist").
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    /** Terminal ids by "serviceId/terminalName". */
    static final Map<String, Long> TERMINALS = new HashMap<>();
    /** Points of each terminal in time order: {latitude, longitude, time in ms}. */
    static final Map<Long, List<double[]>> POINTS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is unused; no track service is contacted.
     */
    public AMapTrackClient(Context context) {
    }

    /** Terminal query. */
    public void queryTerminal(QueryTerminalRequest request, final OnTrackListener listener) {
        final Long tid;
        synchronized (TERMINALS) {
            tid = TERMINALS.get(request.serviceId + "/" + request.terminalName);
        }
        handler.post(() -> listener.onQueryTerminalCallback(new QueryTerminalResponse(true, tid != null, tid != null ? tid : 0)));
    }

    /** Distance query: the summed distance of the terminal's points in the time range. */
    public void queryDistance(DistanceRequest request, final OnTrackListener listener) {
        // Distance is the plain sum of straight hops between stored points, since the request
        // drops correction and recoup, which the SDK service uses to correct and fill the track.
        final List<LatLng> points = pointsOf(request.terminalId, request.startTime, request.endTime);
        final DistanceResponse response = points == null
                ? new DistanceResponse(false, 0, "终端不存在")
                : new DistanceResponse(true, distance(points), "");
        handler.post(() -> listener.onDistanceCallback(response));
    }

    /** History query: one page of the terminal's points in the time range, with their summed distance. */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        final List<LatLng> points = pointsOf(request.terminalId, request.startTime, request.endTime);
        final HistoryTrackResponse response;
        if (points == null) {
            response = new HistoryTrackResponse(false, null);
        } else {
            ArrayList<Point> page = new ArrayList<>();
            int from = Math.max(request.page - 1, 0) * request.pageSize;
            for (int i = from; i < points.size() && i < from + request.pageSize; i++) {
                page.add(new Point(points.get(i).latitude, points.get(i).longitude));
            }
            response = new HistoryTrackResponse(true, new HistoryTrack(page, distance(points), points.size()));
        }
        handler.post(() -> listener.onHistoryTrackCallback(response));
    }

    /** The terminal's points within [start, end], or null when the terminal does not exist. */
    private static List<LatLng> pointsOf(long terminalId, long start, long end) {
        synchronized (TERMINALS) {
            if (!TERMINALS.containsValue(terminalId)) {
                return null;
            }
            List<LatLng> result = new ArrayList<>();
            List<double[]> stored = POINTS.get(terminalId);
            if (stored != null) {
                for (double[] p : stored) {
                    if (p[2] >= start && p[2] <= end) {
                        result.add(new LatLng(p[0], p[1]));
                    }
                }
            }
            return result;
        }
    }

    private static double distance(List<LatLng> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            sum += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        return sum;
    }
}

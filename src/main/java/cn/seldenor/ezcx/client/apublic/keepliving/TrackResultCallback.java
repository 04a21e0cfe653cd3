/*
 * Implements the distance, history-track and terminal-query callbacks of OnTrackListener with
 * empty bodies, so any result that is not overridden is dropped silently.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import com.amap.api.track.OnTrackListener;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * 猎鹰轨迹查询回调的空实现,使用时只覆写关心的结果
 */
public class TrackResultCallback implements OnTrackListener {

    @Override
    public void onDistanceCallback(DistanceResponse distanceResponse) {
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse terminalResponse) {
    }
}

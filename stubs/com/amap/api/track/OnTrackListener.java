// Stand-in for the Amap track service SDK: the answers of the track client (distance, history track, terminal).
package com.amap.api.track;

import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

public interface OnTrackListener {
    void onDistanceCallback(DistanceResponse distanceResponse);

    void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse);

    void onQueryTerminalCallback(QueryTerminalResponse terminalResponse);
}

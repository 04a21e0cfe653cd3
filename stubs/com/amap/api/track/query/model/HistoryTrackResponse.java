// Stand-in for the Amap track service SDK (its history track response): isSuccess() success, getHistoryTrack() the track.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.HistoryTrack;

public class HistoryTrackResponse {
    private final boolean success;
    private final HistoryTrack track;

    public HistoryTrackResponse(boolean success, HistoryTrack track) {
        this.success = success;
        this.track = track;
    }

    public boolean isSuccess() {
        return success;
    }

    public HistoryTrack getHistoryTrack() {
        return track;
    }
}

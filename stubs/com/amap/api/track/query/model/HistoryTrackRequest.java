// Stand-in for the Amap track service SDK (its history track request): service, terminal, time
// range (ms), correction, recoup, gap, order, page (from 1), page size, track name.
package com.amap.api.track.query.model;

public class HistoryTrackRequest {
    public final int serviceId;
    public final long terminalId;
    public final long startTime;
    public final long endTime;
    public final int page;
    public final int pageSize;

    public HistoryTrackRequest(int serviceId, long terminalId, long startTime, long endTime, int correction, int recoup, int gap,
               int order, int page, int pageSize, String trackName) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
    }
}

// Stand-in for the Amap track service SDK (its distance request): service, terminal, time range
// (ms), track id, correction, recoup, gap.
package com.amap.api.track.query.model;

public class DistanceRequest {
    public final int serviceId;
    public final long terminalId;
    public final long startTime;
    public final long endTime;

    public DistanceRequest(int serviceId, long terminalId, long startTime, long endTime, int trackId, int correction, int recoup,
               int gap) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

// Stand-in for the Amap track service SDK (shrunk name of its distance request): service, terminal, time range
// (ms), track id, correction, recoup, gap.
package com.amap.api.track.j.b;

public class b_2 {
    public final int serviceId;
    public final long terminalId;
    public final long startTime;
    public final long endTime;

    public b_2(int serviceId, long terminalId, long startTime, long endTime, int trackId, int correction, int recoup,
               int gap) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

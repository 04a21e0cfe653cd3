// Stand-in for the Amap track service SDK (shrunk name of its terminal query request): service id and terminal name.
package com.amap.api.track.j.b;

public class h_2 {
    public final int serviceId;
    public final String terminalName;

    public h_2(int serviceId, String terminalName) {
        this.serviceId = serviceId;
        this.terminalName = terminalName;
    }
}

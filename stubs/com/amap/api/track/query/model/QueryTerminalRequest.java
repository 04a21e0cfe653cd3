// Stand-in for the Amap track service SDK (its terminal query request): service id and terminal name.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {
    public final int serviceId;
    public final String terminalName;

    public QueryTerminalRequest(int serviceId, String terminalName) {
        this.serviceId = serviceId;
        this.terminalName = terminalName;
    }
}

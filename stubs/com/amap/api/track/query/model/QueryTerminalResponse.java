// Stand-in for the Amap track service SDK (its terminal query response): isSuccess() success, isTerminalExist() exists, getTid() terminal id.
package com.amap.api.track.query.model;

public class QueryTerminalResponse {
    private final boolean success;
    private final boolean exists;
    private final long terminalId;

    public QueryTerminalResponse(boolean success, boolean exists, long terminalId) {
        this.success = success;
        this.exists = exists;
        this.terminalId = terminalId;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTid() {
        return terminalId;
    }

    public boolean isTerminalExist() {
        return exists;
    }
}

// Stand-in for the Amap track service SDK (its distance response): isSuccess() success, getDistance() metres, getErrorMsg() error message.
package com.amap.api.track.query.model;

public class DistanceResponse {
    private final boolean success;
    private final double distance;
    private final String errorMsg;

    public DistanceResponse(boolean success, double distance, String errorMsg) {
        this.success = success;
        this.distance = distance;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public double getDistance() {
        return distance;
    }
}

/*
 * Location record with a city code, coordinates, address, timestamp and distance and duration
 * texts. Setters fill every field, but only the two coordinates can be read back through getters.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 写入 Redis 的定位点 (JSON)
 */
public class JedisBean {
    private String cityCode;
    private double lat;
    private double lon;
    private String address;
    /**
     * Timestamp, distance and duration are stored as preformatted strings, not numbers, so no unit
     * or format is enforced here.
     */
    private String timestamp;
    private String tvDistance;
    private String tvDuration;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTvDistance(String tvDistance) {
        this.tvDistance = tvDistance;
    }

    public void setTvDuration(String tvDuration) {
        this.tvDuration = tvDuration;
    }
}

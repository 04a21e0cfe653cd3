package cn.seldenor.ezcx.client.apublic.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity

public class GDLocationLatLng {
    @Id(autoincrement = true)
    private Long id;
    private String uniqueKey;
    private double latitude;
    private double longitude;
    private String cityCode;
    private String address;
    private String distance;
    private String duration;
    private float bearing;//方向
    private float speed;

    public String getAddress() {
        return this.address;
    }
    public float getBearing() {
        return this.bearing;
    }
    public String getCityCode() {
        return this.cityCode;
    }
    public String getDistance() {
        return this.distance;
    }
    public String getDuration() {
        return this.duration;
    }
    public Long getId() {
        return this.id;
    }
    public double getLatitude() {
        return this.latitude;
    }
    public long getLocationTime() {
        return this.locationTime;
    }
    public double getLongitude() {
        return this.longitude;
    }
    public float getSpeed() {
        return this.speed;
    }
    public String getUniqueKey() {
        return this.uniqueKey;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setSpeed(float speed) {
        this.speed = speed;
    }
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
    private long locationTime;//存入到数据库的时间

    public GDLocationLatLng(Long id, String uniqueKey, double latitude, double longitude, String cityCode, String address, String distance, String duration, float bearing, float speed, long locationTime) {
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.address = address;
        this.distance = distance;
        this.duration = duration;
        this.bearing = bearing;
        this.speed = speed;
        this.locationTime = locationTime;
    }

    @Override
    public String toString() {
        return "GDLocationLatLng{" +
                "id=" + id +
                ", uniqueKey='" + uniqueKey + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", cityCode='" + cityCode + '\'' +
                ", address='" + address + '\'' +
                ", distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", bearing=" + bearing +
                ", speed=" + speed +
                ", locationTime=" + locationTime +
                '}';
    }

    @Generated(hash = 1925188676)
    public GDLocationLatLng() {
    }


}

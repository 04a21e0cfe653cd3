/*
 * Serializable holder for a saved address: text, city, city code, district and coordinates. Being
 * Serializable lets it travel in an Intent extra or a Bundle. Unlike most beans here, it has a
 * setter for every field and does not extend BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

/**
 * 常用地址 (0 家, 1 公司)
 */
public class CommonAddressBean implements Serializable {
    private String address;
    /**
     * Defaults to 0 when never set, which the class doc reads as home.
     */
    private int address_code;
    private String city;
    private String city_code;
    private String district;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String lat;
    private String lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddress_code() {
        return address_code;
    }

    public void setAddress_code(int address_code) {
        this.address_code = address_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}

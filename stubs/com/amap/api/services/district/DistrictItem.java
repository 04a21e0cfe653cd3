// Stand-in for the Amap search SDK: a city found by a district search.
package com.amap.api.services.district;

public class DistrictItem {
    private final String name;
    private final String citycode;
    private final String adcode;

    DistrictItem(String name, String citycode, String adcode) {
        this.name = name;
        this.citycode = citycode;
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getAdcode() {
        return adcode;
    }
}

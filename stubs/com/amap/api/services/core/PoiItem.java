// Stand-in for the Amap search SDK: one place from the POI data file (assets/amap_pois.json).
package com.amap.api.services.core;

/**
 * Holds only the data file's fields, with a package-private constructor; the SDK's PoiItem can be
 * built publicly and carries more fields.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final String adCode;

    PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName, String cityName,
            String cityCode, String adName, String adCode) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The district name. */
    public String getAdName() {
        return adName;
    }

    /** The district adcode. */
    public String getAdCode() {
        return adCode;
    }
}

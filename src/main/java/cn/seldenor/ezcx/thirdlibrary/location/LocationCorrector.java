/*
 * Keeps one running variance per axis, so a single instance must see consecutive points for the
 * gain to settle. A new instance starts at variance 1 and takes its first point almost unchanged.
 */
package cn.seldenor.ezcx.thirdlibrary.location;

import com.amap.api.maps.model.LatLng;

/**
 * 定位点纠偏：对经纬度分别做一维卡尔曼滤波，抑制 GPS 漂移。
 */
public class LocationCorrector {

    /** 过程噪声 */
    private static final double Q = 1e-9;
    /** 测量噪声 */
    private static final double R = 1e-8;

    private double latVariance = 1;
    private double lonVariance = 1;

    /**
     * @param last    上一个（已纠偏的）点
     * @param current 本次定位点
     * @return 纠偏后的点
     */
    public LatLng correct(LatLng last, LatLng current) {
        latVariance += Q;
        lonVariance += Q;
        // For example, the first call gives a gain of about 0.99999999 and leaves the variance
        // near 1e-8; the second call gives a gain of about 0.52, and later gains settle near 0.27.
        double latGain = latVariance / (latVariance + R);
        double lonGain = lonVariance / (lonVariance + R);
        double lat = last.latitude + latGain * (current.latitude - last.latitude);
        double lon = last.longitude + lonGain * (current.longitude - last.longitude);
        latVariance = (1 - latGain) * latVariance;
        lonVariance = (1 - lonGain) * lonVariance;
        return new LatLng(lat, lon);
    }
}

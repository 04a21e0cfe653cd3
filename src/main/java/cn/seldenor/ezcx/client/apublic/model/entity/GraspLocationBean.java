/*
 * Holds one location sample of latitude, longitude and a time value, set together through the
 * constructor and changeable later through setters.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * <pre>
 *     desc   : 抓取地图位置
 * </pre>
 */
public class GraspLocationBean {
    private double mNaviLat;
    private double mNaviLon;
    private long mNaviTime;

    /**
     * This is the only constructor, so there is no no-argument form and every instance must be
     * built with all three values.
     */
    public GraspLocationBean(double mNaviLat, double mNaviLon, long mNaviTime) {
        this.mNaviLat = mNaviLat;
        this.mNaviLon = mNaviLon;
        this.mNaviTime = mNaviTime;
    }

    public double getmNaviLat() {
        return mNaviLat;
    }

    public double getmNaviLon() {
        return mNaviLon;
    }

    public long getmNaviTime() {
        return mNaviTime;
    }

    public void setmNaviLat(double mNaviLat) {
        this.mNaviLat = mNaviLat;
    }

    public void setmNaviLon(double mNaviLon) {
        this.mNaviLon = mNaviLon;
    }

    public void setmNaviTime(long mNaviTime) {
        this.mNaviTime = mNaviTime;
    }
}

/*
 * Base activity for navigation screens. onCreate reads one origin and one destination from intent
 * extras into lists and registers this activity as a listener on the shared AMapNavi instance.
 * onDestroy stops navigation and unregisters the listener. Lifecycle calls reach naviView only
 * when a subclass has set it. Every listener callback is empty, so a subclass overrides only the
 * events it needs, such as route results or arrival.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.app.Activity;
import android.os.Bundle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航页基类：按 intent 中的起终点（originLat/originLng、destinationLat/destinationLng）准备路线参数，
 * 管理 AMapNavi 的生命周期；导航回调默认不处理，子类按需覆盖。
 */
public class BaseNavigateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Set in onCreate and used again in onDestroy, so a subclass must not replace it with null.
     */
    protected AMapNavi naviManager;
    /**
     * Never assigned here. It stays null unless a subclass sets it, and once set, its onResume,
     * onPause and onDestroy are driven by this activity.
     */
    protected AMapNaviView naviView;
    /**
     * After onCreate, each of the origin and destination lists holds exactly one point, and a
     * subclass adding more appends after it.
     */
    protected List<NaviLatLng> originList = new ArrayList<>();
    protected List<NaviLatLng> destinationList = new ArrayList<>();
    /** 途经点 */
    protected List<NaviLatLng> routePoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, so an intent without coordinates yields the point 0,0
        // rather than an error. Latitude comes first in each NaviLatLng.
        originList.add(new NaviLatLng(getIntent().getDoubleExtra("originLat", 0), getIntent().getDoubleExtra("originLng", 0)));
        destinationList.add(new NaviLatLng(getIntent().getDoubleExtra("destinationLat", 0), getIntent().getDoubleExtra("destinationLng", 0)));
        // Obtained with the application context rather than the activity.
        naviManager = AMapNavi.getInstance(getApplicationContext());
        // Paired with the removal in onDestroy. Without that removal, the shared instance would
        // keep a reference to this activity after it is destroyed.
        naviManager.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check is needed because naviView is optional.
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }
        // Stops any navigation a subclass started, before the listener is removed.
        naviManager.stopNavi();
        naviManager.removeAMapNaviListener(this);
    }

    /**
     * No-op. A subclass that must act once navigation is ready or has failed overrides this or
     * onInitNaviSuccess.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    /**
     * No-op. Arrival is not acted on unless a subclass overrides this.
     */
    @Override
    public void onArriveDestination() {
    }

    /**
     * Route failure has two overloads, one taking an error code and one taking a result object.
     * Both are empty here.
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    /**
     * Route success also has two overloads, one taking route ids and one taking a result object.
     * Both are empty.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    /**
     * All three traffic-facility update overloads are no-ops.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }
}

/*
 * Drives navigation and trip reporting for the order-detail screen. initNavi registers a
 * NaviListener on the AMapNavi instance, and calculateRoute then asks for a drive route. On route
 * success the listener starts GPS navigation, draws the route overlay, stores the route steps and
 * keeps the map's bearing in line with the current step and link as progress updates arrive.
 * destroyNavi, also run by clear, detaches the listener and tears navigation down. Four requests
 * load the passenger list and report arrival at pickup, boarding and trip end; the three reports
 * tag their errors as steps 1, 2 and 3.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Handler;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.ArrayList;
import java.util.List;

public class NaviOrderDetailPresenter extends BasePresenter<ExpressbusOrderDetailActivity> {
    // 导航器
    private AMapNavi aMapNavi;
    // 路线覆盖物
    private RouteOverLay routeOverlay;
    // 语音播报控制器
    protected TtsController voiceHelper;
    /**
     * Holds the steps of the current route. It is set on route success and read by
     * adjustCameraBearing, and it is null until a route arrives and again after clear.
     */
    private List<AMapNaviStep> naviSteps;
    // 地图导航事件监听器
    private NaviListener naviListener;
    // 起始点
    private NaviLatLng startPoint;
    // 终点
    private NaviLatLng endPoint;
    // 起始点集合
    private List<NaviLatLng> startPoints = new ArrayList<>();
    // 终点集合
    private List<NaviLatLng> endPoints = new ArrayList<>();
    // 当前导航到第几规划段，我们通过这个保持地图方向
    private int currentStepIndex;
    // 当前导航到第几转折点
    private int currentLinkIndex;
    // 路线是否计算完毕
    private boolean routeReady;

    /**
     * 确保wifi模块被打开
     */
    public void ensureWifiEnabled() {
        WifiManager wifiManager = (WifiManager) data.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            // 如果没有打开，就打开
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * 初始化导航模块
     */
    public void initNavi() {
        // This must run before calculateRoute, because every navigation call here is skipped while
        // aMapNavi is null. The listener is kept in a field so destroyNavi can remove the same
        // object.
        aMapNavi = AMapNavi.getInstance(data.getApplicationContext());
        naviListener = new NaviListener();
        aMapNavi.addAMapNaviListener(naviListener);
    }

    /**
     * 初始化语音控制模块
     */
    public void initVoiceHelper() {
        voiceHelper = TtsController.getInstance(data.getApplicationContext());
    }

    /**
     * 销毁导航
     */
    public void destroyNavi() {
        if (aMapNavi != null) {
            // The listener is detached first so no callbacks reach the screen while navigation is
            // stopped and destroyed. Nulling both fields afterwards makes a second call a no-op,
            // and calculateRoute skips routing until initNavi runs again.
            aMapNavi.removeAMapNaviListener(naviListener);
            aMapNavi.stopGPS();
            aMapNavi.stopNavi();
            aMapNavi.destroy();

            aMapNavi = null;
            naviListener = null;
        }
    }

    /**
     * 计算路线
     */
    public void calculateRoute(double startLat, double startLng,
                               double endLat, double endLng) {
        // 停止当前导航，重新算路
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
        }
        // 设置起点和终点
        startPoint = new NaviLatLng(startLat, startLng);
        endPoint = new NaviLatLng(endLat, endLng);
        // The lists are cleared and refilled so each request carries exactly one start point and
        // one end point. The fields keep the last requested points even when aMapNavi is null and
        // nothing is calculated. A false return only means the request was not accepted; the
        // result of an accepted request arrives later through NaviListener.
        startPoints.clear();
        endPoints.clear();
        startPoints.add(startPoint);
        endPoints.add(endPoint);
        // 开始计算路线
        if (aMapNavi != null && !aMapNavi.calculateDriveRoute(startPoints, endPoints, null, 2)) {
            // 路线导航失败
            ToastUtil.showResource(data.getApplicationContext(), R.string.route_calculation_failed);
        }
    }

    /**
     * 播放语音
     *
     * @param text 播放文本
     */
    public void speak(String text) {
        // initVoiceHelper must have run first, because voiceHelper is used here without a null
        // check.
        voiceHelper.enqueue(text);
    }

    @Override
    public void clear() {
        // Navigation is torn down before the base cleanup runs. naviSteps is dropped last, so a
        // new route must arrive before camera adjustment has steps to read.
        destroyNavi();
        super.clear();
        if (naviSteps != null) {
            naviSteps.clear();
            naviSteps = null;
        }
    }

    /**
     * 调整横向摄像机
     *
     * @param stepIndex    step索引
     * @param linkIndex    link索引
     */
    private void adjustCameraBearing(int stepIndex, int linkIndex) {
        // Preconditions: naviSteps is set, stepIndex and linkIndex are valid for it, and the link
        // has at least one coordinate; otherwise get throws. Only the link's first and last
        // coordinates are used, so any bends between them are ignored.
        AMapNaviStep naviStep = naviSteps.get(stepIndex);
        AMapNaviLink naviLink = naviStep.getLinks().get(linkIndex);
        List<NaviLatLng> coordList = naviLink.getCoords();
        NaviLatLng linkStartLatLng = coordList.get(0);
        NaviLatLng linkEndLatLng = coordList.get(coordList.size() - 1);
        LatLng startLatLng = new LatLng(linkStartLatLng.getLatitude(), linkStartLatLng.getLongitude());
        LatLng endLatLng = new LatLng(linkEndLatLng.getLatitude(), linkEndLatLng.getLongitude());
        float bearing = calculateBearing(startLatLng, endLatLng);
        AMap aMap = data.getMap();
        // changeBearing rotates the camera only, leaving its target and zoom unchanged.
        aMap.animateCamera(CameraUpdateFactory.changeBearing(bearing));
    }

    /**
     * 计算方向值
     *
     * @param startLatLng 开始位置经纬度
     * @param endLatLng   结束位置经纬度
     * @return 方向值
     */
    private float calculateBearing(LatLng startLatLng, LatLng endLatLng) {
        double lat1 = startLatLng.latitude;
        double lon1 = startLatLng.longitude;
        double lat2 = endLatLng.latitude;
        double lon2 = endLatLng.longitude;
        // The latitude and longitude differences are treated as plane x and y, and the result is
        // in degrees from north, clockwise positive, within -180 to 180. For example, going from
        // (30.000, 120.000) to (30.001, 120.001) gives atan2(0.001, 0.001) = 45. Due west gives
        // -90, and due south gives 180.
        double angle = Math.atan2(lon2 - lon1, lat2 - lat1) / Math.PI * 180;
        return (float) angle;
    }

    /**
     * 高德导航监听器
     */
    private class NaviListener implements AMapNaviListener {

        /**
         * 以下是算路事件回调
         */

        @Override
        public void onCalculateRouteFailure(int i) {
            // Only the int overloads of the route callbacks act; the AMapCalcRouteResult overloads
            // below are left empty.
            Logger.log("导航算路失败");
            // 回调恢复返回键
            data.updateBackButton();
        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {
            // 开始导航
            aMapNavi.startNavi(NaviType.GPS);
            // 获取算路路径
            AMapNaviPath path = aMapNavi.getNaviPath();
            // Without a path or a screen there is nothing to draw, so the marker, overlay, steps
            // and camera setup are all skipped.
            if (path == null || data == null) {
                return;
            }
            // 显示起点Marker
            data.showLocationMarker(new LatLng(path.getStartPoint().getLatitude(), path.getStartPoint().getLongitude()), 1);
            // The overlay is created once, with the start and end bitmaps. On later successes the
            // same overlay is removed from the map and given the new path, so an old route does
            // not stay drawn.
            if (routeOverlay == null) {
                routeOverlay = new RouteOverLay(data.getMap(), path, data);
                routeOverlay.setStartPointBitmap(BitmapFactory.decodeResource(data.getResources(), R.mipmap.starting_point));// 设置起点
                routeOverlay.setEndPointBitmap(BitmapFactory.decodeResource(data.getResources(), R.mipmap.end_point));// 设置终点
            } else {
                routeOverlay.removeFromMap();
                routeOverlay.setAMapNaviPath(path);
            }
            routeOverlay.addToMap();// 将覆盖物添加到地图上面
            // The move to the start point waits 1000 ms and rechecks the screen and map before
            // running. The zoom is three levels below the map's maximum, for example 17 when the
            // maximum is 20.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (data != null && data.getMap() != null) {
                        data.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(path.getStartPoint().getLatitude(), path.getStartPoint().getLongitude()),
                                data.getMap().getMaxZoomLevel() - 3));
                    }
                }
            }, 1000);
            // Steps are stored before the first camera adjustment, which reads naviSteps. That
            // adjustment uses the first link of the first step, matching the zero values the index
            // fields start with.
            naviSteps = path.getSteps();
            adjustCameraBearing(0, 0);
            routeReady = true;
        }

        @Override
        public void onInitNaviFailure() {
            // Init results only produce an empty log entry.
            Logger.logEmpty();
        }

        @Override
        public void onInitNaviSuccess() {
            Logger.logEmpty();
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

        }

        @Override
        public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

        }

        /**
         * 以下是算路事件回调，不需要
         */

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

        }

        /**
         * 以下是导航过程事件回调
         */

        @Override
        public void onEndEmulatorNavi() {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
            // Only positions matched to the route move the marker. It is shown with type 2 here,
            // against type 1 for the route start point.
            if (aMapNaviLocation.isMatchNaviPath()) {
                data.showLocationMarker(new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude()), 2);
            }
        }

        /**
         * This and the remaining navigation, camera, lane, cross and aimless-mode callbacks are
         * required by AMapNaviListener but do nothing here, so arriving at the destination
         * triggers nothing from navigation itself.
         */
        @Override
        public void onArriveDestination() {

        }

        @Override
        public void onArrivedWayPoint(int i) {

        }

        @Override
        public void onGetNavigationText(int i, String s) {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onGpsOpenStatus(boolean b) {

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            if (data != null) {

                // The remaining distance and time of the whole path are forwarded on every update,
                // before the bearing check.
                data.showDistanceDuration(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());

                // 设置规划段摄像机方向
                if (currentStepIndex != naviInfo.getCurStep()) {
                    // A step change updates both indices, because the link index belongs to the
                    // new step; a link change within the same step updates only the link. For
                    // example, from step 2 link 0, an update to step 2 link 1 takes the second
                    // branch, step 3 link 0 takes the first, and step 2 link 0 again does nothing.
                    currentStepIndex = naviInfo.getCurStep();
                    currentLinkIndex = naviInfo.getCurLink();
                    adjustCameraBearing(currentStepIndex, currentLinkIndex);
                } else if (currentLinkIndex != naviInfo.getCurLink()) {
                    currentLinkIndex = naviInfo.getCurLink();
                    adjustCameraBearing(currentStepIndex, currentLinkIndex);
                }
            }
        }

        @Override
        public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

        }

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {

        }

        @Override
        public void hideCross() {

        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {

        }

        @Override
        public void hideModeCross() {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

        }

        @Override
        public void hideLaneInfo() {

        }

        @Override
        public void onPlayRing(int i) {

        }

        @Override
        public void onReCalculateRouteForYaw() {

        }

        @Override
        public void onReCalculateRouteForTrafficJam() {

        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onTrafficStatusUpdate() {

        }

        @Override
        public void notifyParallelRoad(int i) {

        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

        }
    }

    /**
     * 载入乘客列表信息
     *
     * @param orderId 订单id
     */
    public void loadPassengerList(int orderId) {
        data.showLoadingWithoutMessage();
        // The order id is sent with the stored uid and token. Loading ends through onCompleted,
        // which RxJava 1 never calls after onError.
        subscriptions.add(ApiClient.getInstance().getPassengerList((Integer) SharedPrefsUtils.get(data, "uid", 0),
                (String) SharedPrefsUtils.get(data, "token", ""), orderId)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //网络出错
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean bean) {
                        // On this screen the orders go to loadOrders.
                        if (bean.getStatus() == 200) {
                            //绑定乘客列表
                            data.loadOrders(bean.getData().getOrders());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * 上传到达目的起点地的经纬度
     *
     * @param orderId   订单id
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void reportLocation(int orderId, double latitude, double longitude) {
        // A position of exactly (0, 0) is taken to mean no location yet, so the user is told the
        // location is still being fetched and no request is sent. A point with only one zero
        // coordinate passes.
        if (latitude == 0 && longitude == 0) {
            ToastUtil.showShort(data.getApplicationContext(), data.getString(R.string.getting_location));
            return;
        }
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().uploadLocation((Integer) SharedPrefsUtils.get(data, "uid", 0),
                (String) SharedPrefsUtils.get(data, "token", ""), orderId, latitude, longitude)
                .compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    // A failure sends the screen back to arrival step 1 instead of the generic
                    // network error view. Because onCompleted does not follow onError,
                    // onRequestComplete is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        //网络错误
                        data.showArriveStep(1);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Success moves the screen on through onPickupStarted. A refused request
                        // reports step 1 together with the server's error_desc.
                        if (bean.getStatus() == 200) {
                            data.onPickupStarted();
                        } else {
                            data.showArriveError(1, bean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * 上传乘客上车点的经纬度和用车事由
     *
     * @param orderId     订单id
     * @param latitude    纬度
     * @param longitude   经度
     * @param useCarTitle 用车事由
     */
    public void reportLocationWithNote(int orderId, double latitude, double longitude, String useCarTitle) {
        // The same (0, 0) guard as reportLocation applies, and the use-car reason is sent with the
        // coordinates.
        if (latitude == 0 && longitude == 0) {
            ToastUtil.showShort(data.getApplicationContext(), data.getString(R.string.getting_location));
            return;
        }
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().uploadLocationWithNote((Integer) SharedPrefsUtils.get(data, "uid", 0),
                (String) SharedPrefsUtils.get(data, "token", ""), orderId, latitude, longitude, useCarTitle).compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
            @Override
            public void onCompleted() {
                data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                // This is step 2: a failure returns the screen to that step, a refusal reports it
                // with error_desc, and success means the passenger has boarded.
                data.showArriveStep(2);
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getStatus() == 200) {
                    data.onPassengerBoarded();
                } else {
                    data.showArriveError(2, bean.getError_desc());
                }
            }
        }));
    }

    /**
     * 将行程结束的信息上传服务器
     *
     * @param latitude        纬度
     * @param longitude       经度
     * @param orderId         订单编号
     * @param destinationName 目的地名称
     */
    public void reportDestinationLocation(double latitude, double longitude, int orderId, String destinationName) {
        // Coordinates come before the order id, in the same order uploadDestination receives them.
        // Failures and refusals are reported as step 3, and success ends the trip on the screen.
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance()
                .uploadDestination((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""), latitude, longitude, orderId, destinationName)
                .compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //网络错误
                        data.showArriveStep(3);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            data.onTripEnded();
                        } else {
                            data.showArriveError(3, bean.getError_desc());
                        }
                    }
                }));
    }
}

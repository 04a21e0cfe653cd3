/*
 * Runs the driver's detail screen for one express-bus stroke. It loads the stroke's orders, picks
 * one to show, and walks the driver through pickup, boarding, drop-off, billing and evaluation as
 * that order's stroke_status rises. refreshOrderView maps each status range to one visible
 * slide-to-confirm control, and releasing a control sends a report through the presenter, while
 * the public methods onPickupStarted, onPassengerBoarded, onTripEnded and loadOrders apply new
 * statuses and redraw. Location fixes from LocationMileageTracker fill latitude and longitude,
 * which every report, route request and geofence reads. A 30-second timer, package-scoped
 * broadcasts, EventBus messages and two receivers exchange prices, cancellations, navigation info
 * and fence hits; disablePermissionRecheck must run first, because it creates orders, the tracker
 * and the receivers.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.model.entity.ConnectionBean;
import cn.seldenor.ezcx.client.apublic.model.entity.GetPriceBean;
import cn.seldenor.ezcx.client.apublic.model.entity.JedisBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ObtainPriceBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.ui.NavigateActivity;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.DistanceUtils;
import cn.seldenor.ezcx.client.apublic.utils.GeoFenceManager;
import cn.seldenor.ezcx.client.apublic.utils.JsonUtil;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.mileage.LocationMileageTracker;
import cn.seldenor.ezcx.client.apublic.utils.mileage.MileageListener;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.client.apublic.widget.SlideLockView;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.NaviOrderDetailPresenter;
import cn.seldenor.ezcx.thirdlibrary.im.chat.ChatHelper;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import redis.clients.jedis.Jedis;

/**
 * 快车订单详情页面
 */

public class ExpressbusOrderDetailActivity extends BaseActivity<ExpressbusOrderDetailActivity, NaviOrderDetailPresenter> implements View.OnClickListener, MileageListener {

    private TextView confirmAboardText;
    //到达目的地
    private TextView arriveDestinationText;

    /**
     * Holds arriveDestinationLock, the drop-off slider; the boarding slider confirmAboardLock sits
     * in confirmAboardSlideLayout, so every reset of the drop-off slider removes and re-adds it
     * here.
     */
    private FrameLayout confirmAboardLayout;
    private ImageView privateMsgButton;

    private LinearLayout bottomPriceLayout;
    private AMap aMap;
    private Marker marker;
    /**
     * Every order of the current stroke. disablePermissionRecheck creates it empty, loadOrders
     * refills it in place, and the removal paths (onActivityResult, removeOrder, the cancel
     * dialog, EXPRESSNUS_CONTINUE) shrink it and then switch order to orders.get(0).
     */
    private List<OrdersBean> orders;
    /**
     * The order on screen, normally one of the elements of orders. Most methods dereference it
     * without a null check, so they need loadOrders to have run first.
     */
    private OrdersBean order;
    private OrderReceiver orderReceiver;
    private GeofenceReceiver geofenceReceiver;
    private StringBuilder distanceBuilder;
    private StringBuilder durationBuilder;
    /**
     * Last fix, written by updateLocation and onLocationUpdate. A value of 0 means no fix yet, and
     * the three confirm methods refuse to report when either coordinate is 0.
     */
    public double latitude;
    public double longitude;
    /**
     * Address text of the last AMapLocation; it travels with the boarding and drop-off reports.
     */
    public String address;
    /**
     * Distance travelled on the current order, set by onDistanceChanged, loadOrders and
     * confirmDestination; reportDistance receives it cast to int, so 1234.8 is sent as 1234.
     */
    private float distance;
    /**
     * Read from the "strokeId" intent extra at the end of disablePermissionRecheck; it stays 0
     * until then, and onResume skips the passenger reload while it is 0.
     */
    private int strokeId;
    protected TtsController toaster;
    private LocationMileageTracker navigationManager;
    /**
     * One-shot flag. loadOrders sets it before boarding on the first load, and onPassengerBoarded
     * sets it too; the next showDistanceDuration clears it and uploads the current position to the
     * tracker once.
     */
    private boolean pendingCenter;
    private Gson gson;
    /**
     * Read from the "morderType" preference; only the value 0, together with an order whose
     * is_pooling is 1, makes loadOrders start waitForLocation.
     */
    private int orderType;
    SmoothMoveMarker smoothMarker;
    /**
     * Non-null exactly while the 30-second status timer runs; startLocationTimer and
     * stopLocationTimer both use null as the "not running" test.
     */
    private Timer timer;
    /**
     * Created once and reused, so handler.removeCallbacks in waitForLocation finds the same
     * Runnable instance that postDelayed queued.
     */
    private Runnable locationRetry;
    /**
     * Last distance and duration strings, filled by showDistanceDuration or by the navigate-info
     * broadcast, and handed to the tracker.
     */
    String distanceText;
    String durationText;
    /**
     * Opened lazily by loadRouteFromRedis on a worker thread, then kept for later reads.
     */
    private Jedis jedis;
    LatLng currentLatLng;
    private ImageView naviButton;
    private TextView arriveAddressText;
    private TextView distanceLabel;
    private TextView durationLabel;
    private MapView mapView;
    private TextView arriveTimeText;
    private LinearLayout detailLayout;
    private FrameLayout detailSlideLayout;
    //到达乘客上车地点
    private TextView arriveStartText;

    private FrameLayout confirmAboardSlideLayout;
    private TextView priceText;
    private SlideLockView confirmAboardLock;
    private SlideLockView arriveStartLock;
    private FrameLayout arriveStartLayout;
    private SlideLockView arriveDestinationLock;
    /**
     * True until the first non-null fix. While it is true, refreshOrderView does not request a
     * route, because latitude and longitude are still 0.
     */
    private boolean firstLocation = true;
    /**
     * Reused for each fix's log entry; updateLocation empties it before appending.
     */
    StringBuilder logBuilder = new StringBuilder();
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and waitForLocation's retries run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * State for loadRouteFromRedis. routePoints holds every point drawn so far, pendingPoints the
     * batch for the next smooth move, and routeIndex the list position where the next Redis read
     * starts.
     */
    List<LatLng> routePoints = new ArrayList<>();
    List<LatLng> pendingPoints = new ArrayList<>();
    int routeIndex = 0;
    private HeadLayout headLayout;
    private CircleImageView avatarView;
    private TextView nicknameText;
    private TextView startText;
    private TextView endText;
    private ImageView phoneButton;
    /**
     * Latest price string from a price message; it stays "0.00" until one arrives.
     */
    String price = "0.00";
    //是否有处理过乘客取消订单的弹窗
    boolean cancelHandled = false;
    /**
     * 1 when loadOrders found an order with is_service == 1, otherwise 0; startEvaluating passes
     * it to the evaluation screen.
     */
    int serviceFlag = 0;

    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * On API 33 and up, registers with the not-exported flag, so other apps cannot send to these
     * receivers, while system broadcasts such as the connectivity change still arrive. Older
     * versions have no such overload and use the plain registration.
     */
    private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 确认上车
     */
    private void confirmBoarding() {
        // Either coordinate being 0 counts as no fix. The driver gets a toast, and the slider is
        // detached, re-added and settled back to its start, so they must slide again.
        if (latitude == 0 || longitude == 0) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.locate_abnormal));
            confirmAboardSlideLayout.removeView(confirmAboardLock);
            confirmAboardSlideLayout.addView(confirmAboardLock);
            confirmAboardLock.settleToStart();
            return;
        }

        if (order != null) {
            presenter.reportLocationWithNote(order.getOrder_id(), latitude, longitude, address);
        }
    }

    // 从redis中读取行程轨迹并绘制
    private void loadRouteFromRedis() {
        // Connects on first use with the host and port from preferences, then selects database 3.
        // This runs on the thread started in onLocationUpdate, because Jedis calls block on the
        // network.
        if (jedis == null) {
            String redisHost = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_host", "");
            String redisPort = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_port", "");
            // A port that is empty or not all digits leaves jedis null, so the method returns at
            // the next check and tries again on the next fix.
            if (!TextUtils.isEmpty(redisPort) && TextUtils.isDigitsOnly(redisPort)) {
                jedis = new Jedis(redisHost, Integer.parseInt(redisPort));
                jedis.auth("REDIS_PASSWORD");
                jedis.select(3);
            }
        }
        if (jedis == null || !jedis.isConnected()) {
            return;
        }
        String redisPerfix = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_perfix", "");
        // The key is the stored prefix plus "stroke_location_" plus the stroke id; for example,
        // prefix "p_" and stroke 42 give "p_stroke_location_42".
        String key = redisPerfix + "stroke_location_" + strokeId;
        // lrange(0, -1) returns the whole list. List.toString joins the elements as "[e1, e2]",
        // which JsonUtil can read as a JSON array when each element is a JSON object.
        String value = jedis.lrange(key, 0, -1).toString();

        // 获取当前位置
        if (routePoints.size() >= 1) {
            currentLatLng = routePoints.get(routePoints.size() - 1);
        }
        // 经过的点
        List<JedisBean> passedList = (List<JedisBean>) JsonUtil.fromJsonList(value, new TypeToken<List<JedisBean>>() {
        }.getType());

        // Reading starts at routeIndex, so points consumed by earlier calls are skipped. Null
        // entries are dropped.
        for (int i = routeIndex; i < passedList.size(); i++) {
            if (passedList.get(i) != null) {
                routePoints.add(new LatLng(passedList.get(i).getLat(), passedList.get(i).getLon()));
            }
        }
        // pendingPoints is rebuilt from the same start, so it holds only this call's batch. Its
        // first element is the point the previous move ended on, which makes the next smooth move
        // continue from there.
        pendingPoints.clear();
        for (int i = routeIndex; i < passedList.size(); i++) {
            if (passedList.get(i) != null) {
                pendingPoints.add(new LatLng(passedList.get(i).getLat(), passedList.get(i).getLon()));
            }
        }

        Logger.log(routePoints.size() + "" + "latLngAdd--" + pendingPoints.size());
        // Points to the last point drawn. For example, 5 points on the first call give routeIndex
        // 4; if the list then holds 8, the next call reads indices 4 to 7, a four-point batch that
        // starts at the old end point.
        routeIndex = routePoints.size() - 1;
        // Nothing is drawn when the list has not grown.
        if (pendingPoints.size() > 0) {
            drawRoute(routePoints, pendingPoints);
        }
    }

    /**
     * 确认下车
     */
    private void confirmDestination() {
        // Same fix check as confirmBoarding, but with the getting_location toast, and the reset
        // applies to the drop-off slider.
        if (latitude == 0 || longitude == 0) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.getting_location));
            confirmAboardLayout.removeView(arriveDestinationLock);
            confirmAboardLayout.addView(arriveDestinationLock);
            arriveDestinationLock.settleToStart();
            return;
        }
        // priceText is empty until a price message fills it, so drop-off cannot be confirmed
        // before a price has been shown.
        if (TextUtils.isEmpty(priceText.getText().toString())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.getting_the_price));
            confirmAboardLayout.removeView(arriveDestinationLock);
            confirmAboardLayout.addView(arriveDestinationLock);
            arriveDestinationLock.settleToStart();
            return;
        }

        if (order != null) {
            // Takes the tracker's total rather than the last onDistanceChanged value, reports it
            // through the socket, and only then sends the drop-off location.
            distance = navigationManager.getTotalDistance();
            reportDistance((int) distance);
            if (order.getIs_pooling() == 0) {
                presenter.reportDestinationLocation(latitude, longitude, order.getOrder_id(), address);
            } else {
                presenter.reportDestinationLocation(latitude, longitude, order.getOrder_id(), address);
            }
        }
    }

    /**
     * 确认到达上车地点 接乘客
     */
    private void confirmPickupArrival() {
        // Same fix check as confirmBoarding, but it resets the pickup slider.
        if (latitude == 0 || longitude == 0) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.locate_abnormal));
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
            return;
        }
        if (order != null) {
            // Sends only the order id and coordinates, unlike the boarding and drop-off reports,
            // which also carry the address.
            presenter.reportLocation(order.getOrder_id(), latitude, longitude);
        }
    }

    private void stopLocationTimer() {
        // Cancels and purges the timer, then clears the field, so a later startLocationTimer
        // creates a fresh Timer; a cancelled Timer cannot be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void sendStopBroadcast() {
        //发送广播
        Intent intent = new Intent("cn.seldenor.anxinda.driverstop");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(this.getBaseContext().getPackageName());
        this.sendBroadcast(intent);
    }

    private void sendLocationUpdate() {
        // The last position is stored in preferences as strings, and "0" is the default when
        // nothing has been saved.
        String lat = (String) SharedPrefsUtils.getValue(getApplicationContext(), "lat", "0");
        String lon = (String) SharedPrefsUtils.getValue(getApplicationContext(), "lon", "0");
        // Gives up only when both values are "0"; a single zero coordinate still goes ahead to be
        // sent.
        if ("0".equals(lat) && "0".equals(lon)) {
            hideLoading();
            ToastUtil.showShort(getApplicationContext(), getString(R.string.failed_to_get_current_location));
            return;
        }

        GetPriceBean getPriceBean = new GetPriceBean();
        GetPriceBean.ContentBean contentBean = new GetPriceBean.ContentBean();
        // parseDouble throws NumberFormatException if a stored value is not numeric.
        contentBean.setLat(Double.parseDouble(lat));
        contentBean.setLon(Double.parseDouble(lon));
        contentBean.setToken((String) SharedPrefsUtils.getValue(this.getBaseContext(), "token", ""));
        contentBean.setUid((Integer) SharedPrefsUtils.getValue(this.getBaseContext(), "uid", 0));
        getPriceBean.setContent(contentBean);
        getPriceBean.setMethod("DriverSocket");

        // Hands a "DriverSocket" request carrying the position, token and uid to the in-app socket
        // service, with a timer period of 0 and service type 2.
        Intent intent = new Intent("cn.seldenor.anxinda.driversocket_update");
        intent.setPackage(this.getBaseContext().getPackageName());
        intent.putExtra("cn.seldenor.anxinda.driverGetPriceBean", getPriceBean);
        intent.putExtra("cn.seldenor.anxinda.drivertimer_period", 0L);
        intent.putExtra("cn.seldenor.anxinda.driverserviceType", 2);
        this.sendBroadcast(intent);
    }

    private void reportOrderStatus() {
        // Polls the order status with an "isReceiving" request only before stroke_status 110;
        // after that, each timer tick sends nothing.
        if (order != null && order.getStroke_status() < 110) {
            GetPriceBean getPriceBean = new GetPriceBean();
            GetPriceBean.ContentBean contentBean = new GetPriceBean.ContentBean();
            contentBean.setUid((Integer) SharedPrefsUtils.getValue(this, "uid", 0));
            contentBean.setOrder_id(order.getOrder_id());
            contentBean.setToken((String) SharedPrefsUtils.getValue(this, "token", ""));

            getPriceBean.setContent(contentBean);
            getPriceBean.setDeviceno((String) SharedPrefsUtils.getValue(this, "DeviceId", ""));
            getPriceBean.setMethod("isReceiving");
            getPriceBean.setType("orderstatus");
            getPriceBean.setUid((Integer) SharedPrefsUtils.getValue(this, "uid", 0));

            Intent intent = new Intent("cn.seldenor.anxinda.driversocket_update");
            intent.setPackage(this.getPackageName());
            intent.putExtra("cn.seldenor.anxinda.driverGetPriceBean", getPriceBean);
            intent.putExtra("cn.seldenor.anxinda.driverserviceType", 2);
            this.sendBroadcast(intent);
        }
    }

    private void startLocationTimer() {
        // The null check keeps repeated loadOrders calls from stacking timers. The first run is
        // immediate, and then one runs every 30,000 ms.
        if (timer == null) {
            timer = new Timer();
            LocationTimerTask locationTimerTask = new LocationTimerTask();
            timer.schedule(locationTimerTask, 0, 30 * 1000);
        }
    }

    // 等待socket就绪后再发送当前位置，否则每秒重试
    private void waitForLocation() {
        // Connect state 1 is the same value the slider listeners require before they report. Once
        // it is reached, any queued retry is dropped and the position is sent.
        if (DriverSocketManager.getInstance().getConnectState() == 1) {
            handler.removeCallbacks(locationRetry);
            sendLocationUpdate();
        } else {
            if (locationRetry == null) {
                locationRetry = new Runnable() {
                    @Override
                    public void run() {
                        waitForLocation();
                    }
                };
            }
            // Reposts the same Runnable every 1000 ms until the state reads 1.
            handler.postDelayed(locationRetry, 1000);
        }
    }

    private class LocationTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the work is moved to the UI thread,
            // where order is read and the broadcast is sent.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reportOrderStatus();
                }
            });
        }
    }

    /**
     * 开始确认账单
     */
    private void startConfirmBill() {
        // Needs order to be non-null; the bill screen receives the order id and stroke id.
        ExpressbusConfirmBillAty.startConfirmBill(this, order.getOrder_id(), strokeId);
    }

    /**
     * 开始评价
     */
    private void startEvaluating() {
        // Finishes this screen after opening the evaluation screen, so the driver does not come
        // back here.
        ExpressbusEvaluatingAty.start(this, order, strokeId, serviceFlag);
        finish();
    }

    private void refreshOrderView() {
        // skipMemoryCache(true) makes Glide bypass its memory cache, so a changed avatar shows on
        // each refresh.
        Glide.with(this).load(order.getAvatar()).skipMemoryCache(true).transform(new AvatarTransformation(this)).into(avatarView);
        nicknameText.setText(order.getNickname());
        startText.setText(order.getOrigin());
        // For a friendshake order with a blank destination, the end label shows "... ..." instead
        // of an empty string.
        if (order.getIs_friendshake() == 1) {
            if (StringHelper.isBlank(order.getDestination())) {
                endText.setText("... ...");
            } else {
                endText.setText(order.getDestination());
            }
        } else {
            endText.setText(order.getDestination());
        }
        if (order.getIs_change() == 1) {
            privateMsgButton.setVisibility(View.GONE);
        }
        // Statuses above 130 show the back button. This method only ever shows it and never hides
        // it.
        if (order.getStroke_status() > 130) {
            headLayout.setBackVisibility(true);
        }
        // Below 100 is the pickup leg. The pickup slider appears with the
        // arrive_passenger_location label, which its release listener compares against to choose
        // confirmPickupArrival.
        if (order.getStroke_status() < 100) {
            headLayout.setTitle(getString(R.string.to_take_passenger));
            naviButton.setVisibility(View.VISIBLE);
            // For an 11-character mobile, substring(7, 11) is its last four characters; a shorter
            // value throws StringIndexOutOfBoundsException. The same call appears in the next
            // three branches.
            String string = getString(R.string.go) + order.getOrigin() + getString(R.string.carry_number) + order.getMobile().substring(7, 11);
            arriveAddressText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string, new String[]{order.getOrigin()}));
            if (order.getIs_appointment() == 0) {
                arriveTimeText.setVisibility(View.GONE);
            } else {
                arriveTimeText.setVisibility(View.VISIBLE);
                // appointment_time is in seconds; multiplying by the long 1000l converts it to
                // milliseconds in long arithmetic, so an int seconds value cannot overflow.
                String string1 = getString(R.string.please) + DateUtils.formatRelativeDay(System.currentTimeMillis(),
                        order.getAppointment_time() * 1000l, "") + getString(R.string.arrive_at_the_appointed_place);
                arriveTimeText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string1, new String[]{DateUtils.formatRelativeDay(System.currentTimeMillis(),
                        order.getAppointment_time() * 1000l, "")}));
            }
            arriveStartLayout.setVisibility(View.VISIBLE);
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
            bottomPriceLayout.setVisibility(View.GONE);
            confirmAboardSlideLayout.setVisibility(View.GONE);
            arriveStartText.setText(getString(R.string.arrive_passenger_location));
        } else if (order.getStroke_status() < 110 && order.getStroke_status() >= 100) {
            headLayout.setTitle(getString(R.string.notarize_arrive));
            naviButton.setVisibility(View.VISIBLE);
            String string = getString(R.string.queren) + getString(R.string.end_of_number) + order.getMobile().substring(7, 11) + getString(R.string.shangche);
            arriveAddressText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string, new String[]{getString(R.string.shangche)}));
            confirmAboardSlideLayout.setVisibility(View.VISIBLE);
            confirmAboardSlideLayout.removeView(confirmAboardLock);
            confirmAboardSlideLayout.addView(confirmAboardLock);
            confirmAboardLock.settleToStart();
            bottomPriceLayout.setVisibility(View.GONE);
            arriveStartLayout.setVisibility(View.GONE);
            confirmAboardText.setText(getString(R.string.notarize_arrive));
        } else if (order.getStroke_status() < 130 && order.getStroke_status() >= 110) {
            detailLayout.setVisibility(View.VISIBLE);
            detailSlideLayout.setVisibility(View.VISIBLE);
            if (order.getIs_friendshake() == 1 && StringHelper.isBlank(order.getDestination())) {
                detailLayout.setVisibility(View.GONE);
                detailSlideLayout.setVisibility(View.GONE);
            }
            headLayout.setTitle(getString(R.string.arrive_destination));
            String string = getString(R.string.send) + getString(R.string.end_of_number) + order.getMobile().substring(7, 11) + getString(R.string.to) + order.getDestination();
            arriveAddressText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string, new String[]{order.getDestination()}));
            arriveStartLayout.setVisibility(View.GONE);
            confirmAboardSlideLayout.setVisibility(View.GONE);
            bottomPriceLayout.setVisibility(View.VISIBLE);
            confirmAboardLayout.removeView(arriveDestinationLock);
            confirmAboardLayout.addView(arriveDestinationLock);
            arriveDestinationLock.settleToStart();
            arriveDestinationText.setText(getString(R.string.arrive_destination));
        } else if (order.getStroke_status() == 130) {
            detailLayout.setVisibility(View.VISIBLE);
            detailSlideLayout.setVisibility(View.VISIBLE);
            if (order.getIs_friendshake() == 1 && StringHelper.isBlank(order.getDestination())) {
                detailLayout.setVisibility(View.GONE);
                detailSlideLayout.setVisibility(View.GONE);
            }
            headLayout.setTitle(getString(R.string.to_collection));
            String string = getString(R.string.xiang) + getString(R.string.end_of_number) + order.getMobile().substring(7, 11) + getString(R.string.to_collection);
            arriveAddressText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string, new String[]{getString(R.string.to_collection)}));
            naviButton.setVisibility(View.GONE);
            arriveStartLayout.setVisibility(View.VISIBLE);
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
            bottomPriceLayout.setVisibility(View.GONE);
            confirmAboardSlideLayout.setVisibility(View.GONE);
            arriveStartText.setText(getString(R.string.to_collection));
        } else if (order.getStroke_status() == 133) {
            detailLayout.setVisibility(View.VISIBLE);
            detailSlideLayout.setVisibility(View.VISIBLE);
            if (order.getIs_friendshake() == 1 && StringHelper.isBlank(order.getDestination())) {
                detailLayout.setVisibility(View.GONE);
                detailSlideLayout.setVisibility(View.GONE);
            }
            headLayout.setTitle(getString(R.string.to_evaluate));
            String string = getString(R.string.xiang) + getString(R.string.end_of_number) + order.getMobile().substring(7, 11) + getString(R.string.evaluate);
            arriveAddressText.setText(SpannableUtil.applySpans(this, 1, R.color.app_color, string, new String[]{getString(R.string.evaluate)}));
            naviButton.setVisibility(View.GONE);
            arriveStartLayout.setVisibility(View.VISIBLE);
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
            bottomPriceLayout.setVisibility(View.GONE);
            confirmAboardSlideLayout.setVisibility(View.GONE);
            arriveStartText.setText(getString(R.string.to_evaluate));
            if (order.getOrder_status() < 4) {
                phoneButton.setVisibility(View.VISIBLE);
                boolean timconfig = (boolean) SharedPrefsUtils.getValue(getApplicationContext(), "timconfig", false);

                if (timconfig && order.getIs_change() != 1) {
                    privateMsgButton.setVisibility(View.VISIBLE);
                } else {
                    privateMsgButton.setVisibility(View.GONE);
                }

            } else {
                phoneButton.setVisibility(View.GONE);
                privateMsgButton.setVisibility(View.GONE);
            }
        } else {
            headLayout.setTitle(getString(R.string.finished));
            arriveAddressText.setText(getString(R.string.finished));
            naviButton.setVisibility(View.GONE);
            arriveStartLayout.setVisibility(View.GONE);
            confirmAboardSlideLayout.setVisibility(View.GONE);
            bottomPriceLayout.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            arriveDestinationLock.setBackgroundResource(R.color.background_gray1);
            arriveDestinationLock.setEnabled(false);
            arriveDestinationText.setText(getString(R.string.finished));
        }
        // Before the first fix, the route request would find zero coordinates, so it waits until
        // updateLocation calls refreshRoute itself.
        if (!firstLocation) {
            refreshRoute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelOrderId of -1 (the default) means an order was chosen rather than cancelled. The
        // chosen order is matched by id in orders, and the index falls back to 0 when no id
        // matches.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getIntExtra("cancelOrderId", -1) == -1) {
                OrdersBean selectedOrder = (OrdersBean) data.getSerializableExtra("order");
                int selectedId = selectedOrder.getOrder_id();
                int selectedIndex = 0;
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getOrder_id() == selectedId) {
                        selectedIndex = i;
                        break;
                    }
                }
                order = orders.get(selectedIndex);
                refreshOrderView();
            } else {
                removeOrder(data.getIntExtra("cancelOrderId", -1));
            }
        } else if (requestCode == 2) {
            // requestCode 2 is handled whatever the resultCode. With one order or none left, the
            // stroke-complete screen opens; otherwise the current order is dropped and the first
            // remaining one is shown.
            if (orders.size() <= 1) {
                ExpressbusOrderCompleteActivity.start(this, strokeId);
                finish();
                return;
            }
            int selectedIndex = 0;
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).getOrder_id() == order.getOrder_id()) {
                    selectedIndex = i;
                    break;
                }
            }
            orders.remove(selectedIndex);
            order = orders.get(0);
            refreshOrderView();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Codes 3 and 4 are the same values navigate() passes last to
            // NavigateActivity.startNavigate for the pickup and destination legs. After a
            // one-second delay, each rebuilds navigation toward that leg's target.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.initNavi();
                    presenter.calculateRoute(latitude, longitude, Double.parseDouble(order.getOrigin_lat()), Double.parseDouble(order.getOrigin_lon()));
                }
            }, 1000);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.initNavi();
                    presenter.calculateRoute(latitude, longitude, Double.parseDouble(order.getDestination_lat()), Double.parseDouble(order.getDestination_lon()));
                }
            }, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        // Before loadOrders has picked an order, every button tap is ignored.
        if (order == null) {
            return;
        }
        if (v.getId() == R.id.iv_navi) {
            navigate();
        } else if (v.getId() == R.id.iv_phone) {
            // Number priority: axb_mobile with mode 2 first, then change_mobile, then the order's
            // own mobile, both with mode 1.
            if (!StringHelper.isBlank(order.getAxb_mobile())) {
                callPhoneWithPermission(order.getAxb_mobile(), 2);
            } else if (!StringHelper.isBlank(order.getChange_mobile())) {
                callPhoneWithPermission(order.getChange_mobile(), 1);
            } else {
                callPhoneWithPermission(order.getMobile(), 1);
            }
        } else if (v.getId() == R.id.iv_private_msg) {

            // Opens the chat screen through Router, keyed by the passenger's mobile as a
            // one-to-one (C2C) conversation.
            Intent intent = (Intent) Router.buildIntent(this, "activity://app.ChatActivity");
            intent.putExtra("identify", order.getMobile());
            intent.putExtra("nickName", order.getNickname());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        }
    }

    /**
     * Overrides without calling super, so the system back key does nothing here; the screen closes
     * only through the flows that call finish.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole trip. mapView must already be set by initViews when
        // mapView.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mapView.onCreate(savedInstanceState);
        toaster = TtsController.getInstance(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker before the receivers are dropped. The null checks cover the case where
        // disablePermissionRecheck returned early and never created these objects.
        if (navigationManager != null) {
            navigationManager.stopLocationReceiver();
            navigationManager.destroy();
            navigationManager = null;
        }
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
            orderReceiver = null;
        }

        if (geofenceReceiver != null) {
            unregisterReceiver(geofenceReceiver);
            geofenceReceiver = null;
        }

        distanceBuilder = null;
        durationBuilder = null;
        stopLocationTimer();
        // Tells the in-app socket service to stop, through the same package-scoped broadcast path
        // the reports use.
        sendStopBroadcast();
        GeoFenceManager.getInstance().release();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        KeyboardUtils.setSoftInputAdjust(this, false);

        // 会话删除
        if (order != null) {
            // Clears the chat history and conversation for the passenger's mobile, except for
            // orders with is_change == 1, which never show the chat button.
            if (order.getIs_change() != 1) {
                ChatHelper chatHelper = new ChatHelper();
                chatHelper.clearMessages(order.getMobile());
                chatHelper.deleteConversation(TIMConversationType.C2C, order.getMobile());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OkhttpBean bean) {
        // The same text is parsed as both a connection message and a price message, and each one
        // is acted on when its fields match. Gson is created on the first message.
        hideLoading();
        if (gson == null){
            gson = new Gson();
        }
        ConnectionBean connectionBean = gson.fromJson(bean.getText(), ConnectionBean.class);
        ObtainPriceBean obtainPriceBean = gson.fromJson(bean.getText(), ObtainPriceBean.class);
        if (connectionBean != null) {
            if (connectionBean.getStatus() == 200) {
                // Treated as a passenger cancellation when order_status is 8 and who_cancel_order
                // is 0 or 2. cancelHandled stops repeated pushes from stacking dialogs until the
                // dialog's button resets it.
                if (connectionBean.getData() != null && connectionBean.getData().getOrder_status() == 8
                        && !cancelHandled
                        && (connectionBean.getData().getWho_cancel_order() == 0 || connectionBean.getData().getWho_cancel_order() == 2)) {
                    cancelHandled = true;
                    toaster.enqueue(getString(R.string.passenger_cancel_order_tip3));

                    // Drops the cancelled order from orders right away. The dialog flag records
                    // whether any order is left, which decides what its button does.
                    int cancelId = connectionBean.getData().getOrder_id();
                    int cancelIndex = -1;
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getOrder_id() == cancelId) {
                            cancelIndex = i;
                            break;
                        }
                    }
                    if (cancelIndex >= 0) {
                        orders.remove(cancelIndex);
                    }
                    if (orders.size() > 0) {
                        showCancelDialog(getString(R.string.passenger_cancel_order_tip2), true, connectionBean.getData().getOrder_id());
                    } else {
                        showCancelDialog(getString(R.string.passenger_cancel_order_tip2), false, connectionBean.getData().getOrder_id());
                    }
                }
            } else if (connectionBean.getStatus() == 16) {

                Intent forceIntent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");
                forceIntent.setComponent(new ComponentName("cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                sendBroadcast(forceIntent);
            }
        }

        if (obtainPriceBean != null) {
            if (obtainPriceBean.getStatus() == 200) {
                if (obtainPriceBean.getData() != null) {
                    // A blank price shows the prices_are_being_fetched text, which is non-empty,
                    // so that text also passes confirmDestination's empty check.
                    price = obtainPriceBean.getData().getPrice();
                    if (!StringHelper.isBlank(price)) {
                        priceText.setText("" + price);
                    } else {
                        priceText.setText(getString(R.string.prices_are_being_fetched));
                    }
                }
            } else if (obtainPriceBean.getStatus() == 16) {
                Intent forceIntent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");
                forceIntent.setComponent(new ComponentName("cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                sendBroadcast(forceIntent);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Tracker callback; all handling is in updateLocation.
        updateLocation(amapLocation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        // Reloads the passenger list on each return to the screen, but only after
        // disablePermissionRecheck has read a stroke id.
        if (strokeId != 0){
            presenter.loadPassengerList(strokeId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void refreshRoute() {
        // Routes from the last fix toward the leg target; requestRoute returns at once while both
        // coordinates are 0.
        requestRoute(latitude, longitude);
    }

    private void updateMarker(LatLng latLng, int updateCode) {
        // A marker is created only when updateCode is 2 and none exists. With an existing marker,
        // code 1 also stops navigation and removes it. Either way, the camera snaps to zoom 17 at
        // latLng and then animates to it.
        if (marker == null) {
            MarkerOptions options = new MarkerOptions();
            if (updateCode == 2) {
                options.position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker2));
                marker = aMap.addMarker(options);
            }
        } else {
            if (updateCode == 1) {
                presenter.destroyNavi();
                marker.remove();
            }
            marker.setPosition(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void navigate() {
        // Stops the in-page navigation first. Before 110 it navigates to the origin, from 110 to
        // 130 to the destination, and above 130 it starts nothing. The coordinate strings must
        // parse as doubles.
        presenter.destroyNavi();
        if (order.getStroke_status() < 110) {
            NavigateActivity.startNavigate(this, latitude, longitude,
                    Double.parseDouble(order.getOrigin_lat()), Double.parseDouble(order.getOrigin_lon()), 1, 3);
        } else if (order.getStroke_status() >= 110 && order.getStroke_status() <= 130) {
            NavigateActivity.startNavigate(this, latitude, longitude,
                    Double.parseDouble(order.getDestination_lat()), Double.parseDouble(order.getDestination_lon()), 2, 4);
        }
    }

    public void onLocationUpdate(double lat, double lon) {
        // Ignores a fix with a zero coordinate. During the drop-off leg (110 to 129), each fix
        // also reports the distance travelled.
        if (lat != 0 && lon != 0) {
            latitude = lat;
            longitude = lon;
            if (order != null && order.getStroke_status() < 130 && order.getStroke_status() >= 110) {
                reportDistance((int) distance);
                // 无目的地的顺风单，从redis读取轨迹
                if (order.getIs_friendshake() == 1 && StringHelper.isBlank(order.getDestination())) {
                    // Starts a new thread on every fix, because loadRouteFromRedis makes blocking
                    // network calls that cannot run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadRouteFromRedis();
                        }
                    }).start();
                }
            }
        }
    }

    public void showArriveStep(int step) {
        // Steps 1, 2 and 3 reset the pickup, boarding and drop-off sliders, the same mapping
        // showArriveError uses, and then the network error from BaseActivity is shown.
        if (step == 1) {
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
        } else if (step == 2) {
            confirmAboardSlideLayout.removeView(confirmAboardLock);
            confirmAboardSlideLayout.addView(confirmAboardLock);
            confirmAboardLock.settleToStart();
        } else if (step == 3) {
            confirmAboardLayout.removeView(arriveDestinationLock);
            confirmAboardLayout.addView(arriveDestinationLock);
            arriveDestinationLock.settleToStart();
        }
        showNetworkError();
    }

    private void showCancelDialog(String message, final boolean hasRamain, final int orderId) {
        final View confirmDialogView = View.inflate(this, R.layout.expressbus_dialog_eb_passenger_cancel_order, null);
        // Built on ActivityStack's current activity and made non-cancelable, so the driver can
        // only close it with the ensure button.
        final AlertDialog callSelDialog = new AlertDialog.Builder(ActivityStack.getCurrentActivity())
                .setView(confirmDialogView)
                .setCancelable(false)
                .create();

        confirmDialogView.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callSelDialog.dismiss();
                // With no order left, calls ActivityStack.finishAllExcept with an empty list of
                // names.
                if (!hasRamain) {
                    ActivityStack.finishAllExcept(new String[]{});
                } else {
                    // onEventMainThread has already removed orderId, so this loop normally finds
                    // nothing and the first remaining order is shown. If the id is still present,
                    // it is removed and the listener returns without switching orders or resetting
                    // cancelHandled.
                    for (int i = 0; i < orders.size(); i++) {
                        if (orderId == orders.get(i).getOrder_id()) {
                            orders.remove(i);
                            return;
                        }
                    }
                    order = orders.get(0);
                    refreshOrderView();
                }
                cancelHandled = false;
            }
        });

        if (!TextUtils.isEmpty(message)) {
            TextView messageView = (TextView) confirmDialogView.findViewById(R.id.tv_desc);
            messageView.setText(message);
        }
        callSelDialog.show();
    }

    protected class OrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On a connectivity change, the list is reloaded only when
            // LocationMileageTracker.refreshNetworkState returns true.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (LocationMileageTracker.refreshNetworkState()) {
                    presenter.loadPassengerList(strokeId);
                }
            } else if (intent.getAction().equals("cn.seldenor.anxinda.driver.ACTION_NAVIGATE_INFO_UPDATE")) {
                // Distance and duration strings from the navigation screen replace the fields and
                // go to the tracker, the same way showDistanceDuration's own values do.
                String dis = intent.getStringExtra("distance");
                String dur = intent.getStringExtra("duration");
                distanceText = dis;
                durationText = dur;
                navigationManager.setDistanceAndDuration(distanceText, durationText);
            } else if (intent.getAction().equals("REQUEST_FIRM_BILL")) {
                // Resets the pickup slider and redraws, so whatever label the current status gives
                // it can be slid again.
                arriveStartLayout.removeView(arriveStartLock);
                arriveStartLayout.addView(arriveStartLock);
                arriveStartLock.settleToStart();
                refreshOrderView();
            }
        }
    }

    private void removeOrder(int orderId) {
        // Removes the order with this id if it is present. If it was the order on screen, the
        // first remaining order is shown, so at least one order must remain or get(0) throws.
        int removeIndex = -1;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrder_id() == orderId) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            orders.remove(removeIndex);
        }
        if (order.getOrder_id() == orderId) {
            order = orders.get(0);
            refreshOrderView();
        }
    }

    private void reportDistance(int distance) {
        // Sends a "reportedLocationTwo" message with the distance, current position and order id,
        // only while stroke_status is from 110 to 129.
        if (order != null && order.getStroke_status() >= 110
                && order.getStroke_status() < 130) {
            GetPriceBean getPriceBean = new GetPriceBean();
            GetPriceBean.ContentBean contentBean = new GetPriceBean.ContentBean();
            contentBean.setUid((Integer) SharedPrefsUtils.getValue(this, "uid", 0));
            contentBean.setDistance(distance);
            contentBean.setLat(latitude);
            contentBean.setLon(longitude);
            contentBean.setOrder_id(order.getOrder_id());
            contentBean.setToken((String) SharedPrefsUtils.getValue(this, "token", ""));

            getPriceBean.setContent(contentBean);
            getPriceBean.setDeviceno((String) SharedPrefsUtils.getValue(this, "DeviceId", ""));
            getPriceBean.setMethod("reportedLocationTwo");
            getPriceBean.setType("orderstatus");
            getPriceBean.setUid((Integer) SharedPrefsUtils.getValue(this, "uid", 0));

            Intent intent = new Intent("cn.seldenor.anxinda.driversocket_update");
            intent.setPackage(getPackageName());
            intent.putExtra("cn.seldenor.anxinda.driverGetPriceBean", getPriceBean);
            intent.putExtra("cn.seldenor.anxinda.driverserviceType", 2);
            this.sendBroadcast(intent);
        }
    }

    private class GeofenceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fence ids are the order id followed by "0" for the origin and "1" for the
            // destination, as requestRoute creates them; for example, order 57 uses "570" and
            // "571". Which prompt is spoken depends on the fence and the status.
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt("event");
                String customId = bundle.getString("customId");
                String fenceId = bundle.getString("fenceid");
                GeoFence fence = bundle.getParcelable("fence");

                if ((order.getOrder_id() + "0").equals(customId) && order.getStroke_status() < 100) {
                    presenter.speak(getString(R.string.aboutToArriveOrigin));
                } else if ((order.getOrder_id() + "0").equals(customId) && order.getStroke_status() >= 100
                        && order.getStroke_status() < 110) {
                    presenter.speak(getString(R.string.aboutToShangche));
                } else if ((order.getOrder_id() + "1").equals(customId) && order.getStroke_status() >= 100
                        && order.getStroke_status() < 130) {
                    presenter.speak(getString(R.string.aboutToArriveDestination));
                }
                // The fence that fired is removed whether or not a prompt matched, so each fence
                // speaks at most once.
                GeoFenceManager.getInstance().removeGeoFence(fence);
            } else if (intent.getAction().equals("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE")) {
                // With only one order left, finishing it completes the stroke. Otherwise the
                // current order is removed, the first remaining one takes over, and the slider for
                // its status is reset before the redraw.
                if (orders.size() == 1) {
                    ExpressbusOrderCompleteActivity.start(ExpressbusOrderDetailActivity.this, strokeId);
                    finish();
                    return;
                }
                int completeIndex = 0;
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getOrder_id() == order.getOrder_id()) {
                        completeIndex = i;
                        break;
                    }
                }
                orders.remove(completeIndex);

                order = orders.get(0);
                if (order.getStroke_status() < 100) {
                    arriveStartLayout.removeView(arriveStartLock);
                    arriveStartLayout.addView(arriveStartLock);
                    arriveStartLock.settleToStart();
                } else if (order.getStroke_status() < 110 && order.getStroke_status() >= 100) {
                    confirmAboardSlideLayout.removeView(confirmAboardLock);
                    confirmAboardSlideLayout.addView(confirmAboardLock);
                    arriveStartLock.settleToStart();
                } else if (order.getStroke_status() < 130 && order.getStroke_status() >= 110) {
                    confirmAboardLayout.removeView(arriveDestinationLock);
                    confirmAboardLayout.addView(arriveDestinationLock);
                    arriveStartLock.settleToStart();
                } else if (order.getStroke_status() == 130) {
                    arriveStartLayout.removeView(arriveStartLock);
                    arriveStartLayout.addView(arriveStartLock);
                    arriveStartLock.settleToStart();
                } else if (order.getStroke_status() == 133) {
                    arriveStartLayout.removeView(arriveStartLock);
                    arriveStartLayout.addView(arriveStartLock);
                    arriveStartLock.settleToStart();
                }
                refreshOrderView();
            }
        }
    }

    public static void start2(Context ctx, int strokeId) {
        Intent intent = new Intent(ctx, ExpressbusOrderDetailActivity.class);
        intent.putExtra("strokeId", strokeId);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected NaviOrderDetailPresenter createPresenter() {
        return new NaviOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_eb_order_detail;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // With GPS off, none of the setup below runs, so orders, the tracker, the receivers and
        // strokeId stay unset.
        if (!checkGpsEnabled()){
            return;
        }
        presenter.ensureWifiEnabled();
        orderType = (int) SharedPrefsUtils.getValue(this.getBaseContext(), "morderType", 0);
        KeyboardUtils.setSoftInputAdjust(this, true);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // Must happen before any socket reply is expected; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        orderReceiver = new OrderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.anxinda.driver.EXPRESSNUS_ORDER_DETAIL");
        filter.addAction("cn.seldenor.anxinda.driver.ACTION_NAVIGATE_INFO_UPDATE");
        // CONNECTIVITY_CHANGE is the system connectivity broadcast that OrderReceiver handles. No
        // branch in OrderReceiver handles the EXPRESSNUS_ORDER_DETAIL action.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("REQUEST_FIRM_BILL");
        registerLocalReceiver(orderReceiver, filter);

        geofenceReceiver = new GeofenceReceiver();
        IntentFilter fenceFilter = new IntentFilter();
        fenceFilter.addAction("com.location.apis.geofencedemo.broadcast");
        fenceFilter.addAction("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE");
        registerLocalReceiver(geofenceReceiver, fenceFilter);

        // Geofences depend on this init; requestRoute adds fences and onDestroy releases the
        // manager.
        GeoFenceManager.getInstance().init(getApplicationContext());
        presenter.initNavi();
        presenter.initVoiceHelper();
        smoothMarker = new SmoothMoveMarker(aMap);
        // The tracker reports back through this activity's MileageListener methods:
        // onLocationChanged, onDistanceChanged and onTraceUpdated.
        navigationManager = new LocationMileageTracker(getApplicationContext(),
                LocationMileageTracker.TrackMode.MODE_ORIGIN, this);
        navigationManager.setWifiAssistEnabled(false);
        navigationManager.startLocationReceiver();
        // Created before strokeId is read, so loadOrders and onResume can rely on the list
        // existing once strokeId is non-zero.
        orders = new ArrayList<>();
        strokeId = getIntent().getIntExtra("strokeId", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mapView = (MapView) findViewById(R.id.map);
        headLayout = findViewById(R.id.hl_head);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameText = findViewById(R.id.tv_nickname);
        startText = findViewById(R.id.tv_start);
        endText = findViewById(R.id.tv_end);
        phoneButton = findViewById(R.id.iv_phone);
        privateMsgButton = findViewById(R.id.iv_private_msg);
        naviButton = findViewById(R.id.iv_navi);
        arriveAddressText = findViewById(R.id.tv_arrive_address);
        durationLabel = findViewById(R.id.tv_duration);
        arriveStartLayout = findViewById(R.id.fl_slv1);
        arriveStartLock = findViewById(R.id.tv_arrive_start_location);
        arriveStartText = findViewById(R.id.tv_arrive_start_text);
        confirmAboardSlideLayout = findViewById(R.id.fl_slv2);
        confirmAboardLock = findViewById(R.id.tv_confirm_aboard);
        confirmAboardText = findViewById(R.id.tv_confirm_aboard_text);
        confirmAboardLayout = findViewById(R.id.fl_slv3);
        arriveDestinationLock = findViewById(R.id.tv_arrive_destination);
        arriveDestinationText = findViewById(R.id.tv_arrive_destination_text);
        priceText = findViewById(R.id.tv_price);
        bottomPriceLayout = findViewById(R.id.ll_bottom_price);
        distanceLabel = findViewById(R.id.tv_distance);
        WebView web = findViewById(R.id.webview);
        arriveTimeText = findViewById(R.id.tv_arrive_time);
        detailLayout = findViewById(R.id.uuuu);
        detailSlideLayout = findViewById(R.id.fl_slv);

        // Chat is hidden from the start unless the timconfig preference is true; refreshOrderView
        // can hide it later but shows it only at status 133.
        if (!(boolean) SharedPrefsUtils.getValue(getApplicationContext(), "timconfig", false)) {
            privateMsgButton.setVisibility(View.GONE);
        }
        phoneButton.setOnClickListener(this);
        privateMsgButton.setOnClickListener(this);
        naviButton.setOnClickListener(this);
        arriveStartLock.setOnReleasedListener(new SlideLockView.OnReleasedListener() {
            @Override
            public void onReleased() {
                // Dispatches on the slider's current label text, which refreshOrderView sets per
                // status. Changing one of these three strings in one place but not the other
                // breaks the dispatch.
                if (getString(R.string.arrive_passenger_location).equals(arriveStartText.getText().toString())) {
                    if (DriverSocketManager.getInstance().getConnectState() == 1) {
                        confirmPickupArrival();
                    } else {
                        // When the socket is not at state 1, the slider is restored and the driver
                        // is told, so no report is sent offline. The other two sliders follow the
                        // same rule.
                        arriveStartLayout.setVisibility(View.VISIBLE);
                        arriveStartLayout.removeView(arriveStartLock);
                        arriveStartLayout.addView(arriveStartLock);
                        arriveStartLock.settleToStart();
                        handleSocketDisconnected();
                    }
                } else if (getString(R.string.to_collection).equals(arriveStartText.getText().toString())) {
                    startConfirmBill();
                } else if (getString(R.string.to_evaluate).equals(arriveStartText.getText().toString())) {
                    startEvaluating();
                }
            }
        });
        confirmAboardLock.setOnReleasedListener(new SlideLockView.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (DriverSocketManager.getInstance().getConnectState() == 1) {
                    confirmBoarding();
                } else {
                    confirmAboardSlideLayout.setVisibility(View.VISIBLE);
                    confirmAboardSlideLayout.removeView(confirmAboardLock);
                    confirmAboardSlideLayout.addView(confirmAboardLock);
                    confirmAboardLock.settleToStart();
                    handleSocketDisconnected();
                }
            }
        });
        arriveDestinationLock.setOnReleasedListener(new SlideLockView.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (DriverSocketManager.getInstance().getConnectState() == 1) {
                    confirmDestination();
                } else {
                    confirmAboardLayout.setVisibility(View.VISIBLE);
                    confirmAboardLayout.removeView(arriveDestinationLock);
                    confirmAboardLayout.addView(arriveDestinationLock);
                    arriveDestinationLock.settleToStart();
                    handleSocketDisconnected();
                }
            }
        });
    }

    public AMap getMap() {
        return aMap;
    }

    public void onTripEnded() {
        // Speaks the text stored under "driver_destination", or end_of_the_trip if none is stored,
        // and then opens the bill screen.
        toaster.enqueue((String) SharedPrefsUtils.getValue(this.getBaseContext(), "driver_destination", getString(R.string.end_of_the_trip)));
        navigationManager.clearCursor();
        // 行程结束，跳转确认账单
        startConfirmBill();
    }

    public void onPickupStarted() {
        navigationManager.resetCursor();
        // Stores 100 under the stroke id as the preference key. Because order is normally the same
        // instance held in orders, both setStroke_status calls touch one object, and indexOf must
        // find it or get throws.
        SharedPrefsUtils.putSharedValue(getApplicationContext(), Integer.toString(strokeId), Integer.valueOf(100));
        order.setStroke_status(100);
        orders.get(orders.indexOf(order)).setStroke_status(100);
        refreshOrderView();
    }

    public void updateBackButton() {
        // Evaluated as (order != null && status < 100) || status >= 133, because && binds tighter
        // than ||. It only ever shows the button.
        if (order != null && order.getStroke_status() < 100 || order.getStroke_status() >= 133) {
            headLayout.setBackVisibility(true);
        }
    }

    public void onPassengerBoarded() {
        toaster.enqueue((String) SharedPrefsUtils.getValue(this.getBaseContext(), "driver_get_on", getString(R.string.confirm_passenger_is_on_board)));
        // Distance counting starts at boarding, and the cursor is reset. The preference for this
        // stroke becomes 110, and pendingCenter makes the next distance update upload the position
        // once.
        navigationManager.setDistanceEnabled(true);
        navigationManager.resetCursor();
        SharedPrefsUtils.putSharedValue(getApplicationContext(), Integer.toString(strokeId), Integer.valueOf(110));
        pendingCenter = true;
        // A friendshake order reloads the whole list from the server and clears the map, rather
        // than setting 110 locally.
        if (order.getIs_friendshake() == 1) {
            presenter.loadPassengerList(strokeId);
            if (aMap != null)
                aMap.clear();
        } else {
            order.setStroke_status(110);
            orders.get(orders.indexOf(order)).setStroke_status(110);
            refreshOrderView();
        }
    }

    @Override
    public void onDistanceChanged(float travelDistance) {
        Logger.log("mRecordDistance = " + travelDistance);
        // Only stores the value; reportDistance and confirmDestination read it later.
        distance = travelDistance;
    }

    public void loadOrders(List<OrdersBean> orders) {
        // A null list keeps the current orders and order, and an empty list ends the screen.
        // Otherwise the list is replaced and an order is chosen in this order: the first with
        // is_service == 1, then the reloaded copy of the order shown before, then the first order.
        // For example, with ids 5 and 9, where 9 is in service, 9 wins even if 5 was on screen.
        if (orders != null) {
            // no order left (all cancelled): the trip is over
            if (orders.isEmpty()) {
                finish();
                return;
            }
            int shownId = this.order == null ? 0 : this.order.getOrder_id();
            this.orders.clear();
            this.orders.addAll(orders);
            this.order = null;
            serviceFlag = 0;
            for (OrdersBean order : this.orders
            ) {
                if (order.getIs_service() == 1) {
                    serviceFlag = 1;
                    this.order = order;
                    break;
                }
            }
            // none in service: the reloaded copy of the order shown so far, else the first
            for (OrdersBean order : this.orders) {
                if (this.order == null && order.getOrder_id() == shownId) {
                    this.order = order;
                }
            }
            if (this.order == null) {
                this.order = this.orders.get(0);
            }
        }

        // Restores the distance saved for this order id, so a reload or restart continues counting
        // instead of starting from 0.
        distance = navigationManager.loadDistance(Integer.toString(order.getOrder_id()));
        navigationManager.setMileageEnabled(true);

        // Before 130, tracking and Redis trace upload are enabled for the order under the same
        // stroke_location key loadRouteFromRedis reads; distance counting is turned on only from
        // 110.
        if (order.getStroke_status() < 130) {

            navigationManager.startTracking(true, Integer.toString(order.getOrder_id()));

            String redisHost = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_host", "");
            String redisPortStr = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_port", "");
            int redisPort = 0;
            if (!TextUtils.isEmpty(redisPortStr) && TextUtils.isDigitsOnly(redisPortStr)) {
                redisPort = Integer.parseInt(redisPortStr);
            }
            String redisPerfix = (String) SharedPrefsUtils.getValue(getApplicationContext(), "redis_perfix", "");
            String redisKey = redisPerfix + "stroke_location_" + strokeId;
            navigationManager.configureRedis(true, redisHost, redisPort, "REDIS_PASSWORD", 3, redisKey);
            if (order.getStroke_status() >= 110)
                navigationManager.setDistanceEnabled(true);

        }

        if (order.getStroke_status() < 110 && firstLocation) {
            pendingCenter = true;
        }

        refreshOrderView();
        startLocationTimer();

        // Before pickup, only appointment orders get a back button; every later status hides it
        // here, and refreshOrderView may show it again above 130.
        if (order.getStroke_status() < 100) {
            if (order.getIs_appointment() == 1) {
                headLayout.setBackVisibility(true);
            } else {
                headLayout.setBackVisibility(false);
            }
        } else {
            headLayout.setBackVisibility(false);
        }

        // The head's right text opens the stroke's order list, passing 1 as the last argument.
        headLayout.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressbusStrokeOrderActivity.start(ExpressbusOrderDetailActivity.this, strokeId, 1);
            }
        });

        // Pooled orders push the current position to the socket once it is connected.
        if (orderType == 0 && order.getIs_pooling() == 1) {
            waitForLocation();
        }
    }

    private void updateLocation(AMapLocation location) {
        if (order == null) {
            return;
        }
        long time = System.currentTimeMillis();

        // Each fix, including a failed one, is logged to a file named after the order id before
        // anything else happens.
        logBuilder.delete(0, logBuilder.length());
        logBuilder.append(DeviceUtils.formatTime(time, null) + "*******\n");
        if (location == null) {
            logBuilder.append("定位失败：location is null!!!!!!!\n");
        } else {
            logBuilder.append(DeviceUtils.formatLocation(location));
        }
        DeviceUtils.saveLog(logBuilder.toString(), "seldenor_background_activity_" + order.getOrder_id(), true);
        if (location == null) {
            return;
        }

        latitude = location.getLatitude();
        longitude = location.getLongitude();
        address = location.getAddress();

        // The first usable fix triggers the route request that refreshOrderView skipped while
        // there was no position.
        if (firstLocation) {
            firstLocation = false;
            refreshRoute();
        }

        onLocationUpdate(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onTraceUpdated(List<LatLng> latLngs) {
    }

    public void showLocationMarker(LatLng latLng, int updateCode) {
        // Delegates with code 2, which creates the marker on the first call and moves it
        // afterwards.
        updateMarker(latLng, 2);
    }

    public void requestRoute(double latitude, double longitude) {
        // Returns only when both coordinates are 0. Otherwise it stops the old navigation and
        // routes to the current leg's target.
        if (latitude == 0 && longitude == 0) {
            return;
        }

        presenter.destroyNavi();
        if (order.getStroke_status() < 110) {
            presenter.initNavi();
            double originLatitude = Double.parseDouble(order.getOrigin_lat());
            double originLongitude = Double.parseDouble(order.getOrigin_lon());
            // The old fence with the same id is removed before adding, so repeated refreshes keep
            // one origin fence, placed 100 around the origin point.
            GeoFenceManager.getInstance().removeGeoFenceById(order.getOrder_id() + "0");
            GeoFenceManager.getInstance().addGeoFence(originLatitude,
                    originLongitude, 100, order.getOrder_id() + "0");
            presenter.calculateRoute(latitude, longitude, originLatitude, originLongitude);

        } else {
            // With no destination text, navigation has already been stopped and neither a route
            // nor a destination fence is created; loadRouteFromRedis draws the trace instead for
            // friendshake orders.
            if (StringHelper.isBlank(order.getDestination())) {
                return;
            }
            presenter.initNavi();
            double destinationLatitude = Double.parseDouble(order.getDestination_lat());
            double destinationLongitude = Double.parseDouble(order.getDestination_lon());
            // Removes the origin fence and any previous destination fence before adding the
            // destination one.
            GeoFenceManager.getInstance().removeGeoFenceById(order.getOrder_id() + "0");
            GeoFenceManager.getInstance().removeGeoFenceById(order.getOrder_id() + "1");
            GeoFenceManager.getInstance().addGeoFence(destinationLatitude, destinationLongitude, 100, order.getOrder_id() + "1");
            presenter.calculateRoute(latitude, longitude, destinationLatitude, destinationLongitude);

        }
    }

    public void showDistanceDuration(float distance, int duration) {
        Logger.log("distance = " + distance + " ,duration = " + duration);
        if (distanceBuilder == null) {
            distanceBuilder = new StringBuilder();
        }
        if (durationBuilder == null) {
            durationBuilder = new StringBuilder();
        }
        distanceBuilder.delete(0, distanceBuilder.length());
        durationBuilder.delete(0, durationBuilder.length());

        String distanceText;
        // Distances from 1000 up are formatted by DistanceUtils in kilometres; below that the raw
        // float is used, so 640 shows as "640.0" with the mi unit.
        if (distance >= 1000) {
            distanceText = DistanceUtils.formatKilometers(distance, 1000f) + getString(R.string.kilometer);
        } else {
            distanceText = distance + getString(R.string.mi);
        }
        String durationText;
        // Integer division: 125 seconds gives 2 minutes, and 45 seconds gives 0 minutes, so it
        // falls back to "45" with the seconds unit.
        int minutes = duration / 60;
        if (minutes > 0) {
            durationText = minutes + getString(R.string.minute);
        } else {
            durationText = duration + getString(R.string.miao);
        }

        // The prefix says "to the passenger's start" before 110 and "to the end" from 110 on.
        if (order.getStroke_status() < 110) {
            distanceLabel.setText(distanceBuilder.append(getString(R.string.distance_from_passenger_starting_point)).append(distanceText).toString());
        } else {
            distanceLabel.setText(distanceBuilder.append(getString(R.string.from_the_end)).append(distanceText).toString());
        }
        durationLabel.setText(durationBuilder.append(getString(R.string.is_expected_to_drive)).append(durationText).toString());
        this.distanceText = distanceText;
        this.durationText = durationText;
        navigationManager.setDistanceAndDuration(distanceText, durationText);

        if (pendingCenter) {
            pendingCenter = false;
            navigationManager.uploadLatLng(new LatLng(latitude, longitude));
        }
    }

    // 在地图上绘制轨迹并平滑移动车辆图标
    private void drawRoute(List<LatLng> points, List<LatLng> newPoints) {
        // Centres the camera at zoom 19 on the batch's first point, then draws a textured polyline
        // through every point so far. Each call adds another polyline; only onPassengerBoarded
        // clears the map.
        currentLatLng = newPoints.get(0);
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 19, 0, 0)));
            aMap.addPolyline(new PolylineOptions()
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.grasp_trace_line1)).width(30)
                    .addAll(points).color(Color.BLUE));
        }
        // Moves the bus icon along just the new batch, with 12 as the total duration.
        smoothMarker.setPoints(newPoints);
        smoothMarker.setTotalDuration(12);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.express_bus));
        smoothMarker.startSmoothMove();
    }

    public void showArriveError(int currentId, String errorMsg) {
        // Ids 1, 2 and 3 reset the pickup, boarding and drop-off sliders, as in showArriveStep,
        // and then the error message is shown as a toast.
        if (currentId == 1) {
            arriveStartLayout.removeView(arriveStartLock);
            arriveStartLayout.addView(arriveStartLock);
            arriveStartLock.settleToStart();
        } else if (currentId == 2) {
            confirmAboardSlideLayout.removeView(confirmAboardLock);
            confirmAboardSlideLayout.addView(confirmAboardLock);
            confirmAboardLock.settleToStart();
        } else if (currentId == 3) {
            confirmAboardLayout.removeView(arriveDestinationLock);
            confirmAboardLayout.addView(arriveDestinationLock);
            arriveDestinationLock.settleToStart();
        }
        ToastUtil.showShort(this.getBaseContext(), errorMsg);
    }
}

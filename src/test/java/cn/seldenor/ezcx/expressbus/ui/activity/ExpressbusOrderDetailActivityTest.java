package cn.seldenor.ezcx.expressbus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.GetPriceBean;
import cn.seldenor.ezcx.client.apublic.model.entity.JedisBean;
import cn.seldenor.ezcx.client.apublic.ui.NavigateActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.thirdlibrary.location.LocationCorrector;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressbusOrderDetailActivityTest {
    private StandinServer server;
    private Application app;
    /** Destroyed after each test: the screens stay registered with the EventBus otherwise. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // offline: the worker socket is stood in by its broadcasts below (the seed's online driver would connect for real)
        OnlineDriver.car(server).addProperty("stasus", 0);
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildService(GDLocationService.class).create();
        // the worker socket is up, as DriverOrderService reports it
        DriverSocketManager.getInstance().registerReceiver(app);
        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 1));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 0));
        shadowOf(Looper.getMainLooper()).idle();
        DriverSocketManager.getInstance().unregisterReceiver(app);
        server.stop();
    }

    static JsonObject order(StandinServer server) {
        return server.data().getAsJsonArray("strokes").get(0).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /**
     * A GPS fix from the device, then the location client's 3 s interval; 1 s passes in real time too, since the
     * tracker drops a point reached faster than 40 m/s on the wall clock (measured from its corrected last point,
     * which trails the raw fixes: up to ~30 m for fixes 20 m apart).
     */
    static void fix(double lat, double lon) throws InterruptedException {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long sent = System.currentTimeMillis();
        TestApp.idleUntil(() -> System.currentTimeMillis() - sent >= 1000);
    }

    /** A message of the worker socket, handed on as DriverOrderService does. */
    static void socket(String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_notify")
                .putExtra("cn.seldenor.anxinda.driverOkhttpBeanText", json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a slide lock's knob to the right end and lets go (AppStart slides this way too). */
    public static void slide(View lock) {
        long t = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 5, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 400, 5, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 400, 5, 0));
    }

    /** The underway trip opens from MainActivity; waits until the order is shown. */
    private ExpressbusOrderDetailActivity openTrip(Application app) throws InterruptedException {
        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        TestApp.idleUntil(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(ExpressbusOrderDetailActivity.class.getName())) {
                shadowOf(app).getNextStartedActivity();
            }
            return next != null && next.getComponent().getClassName().equals(ExpressbusOrderDetailActivity.class.getName());
        });
        ActivityController<ExpressbusOrderDetailActivity> c = Robolectric.buildActivity(ExpressbusOrderDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        screens.add(c);
        ExpressbusOrderDetailActivity a = c.get();
        TestApp.idleUntil(() -> !((TextView) a.findViewById(R.id.tv_nickname)).getText().toString().isEmpty());
        return a;
    }

    @Test
    public void driveTheTripBySlideLocks() throws Exception {
        ExpressbusOrderDetailActivity a = openTrip(app);
        JsonObject order = order(server);
        assertEquals(a.getString(R.string.arrive_passenger_location),
                ((TextView) a.findViewById(R.id.tv_arrive_start_text)).getText().toString());

        // no location fix yet: the lock springs back with its message
        slide(a.findViewById(R.id.tv_arrive_start_location));
        assertEquals(a.getString(R.string.locate_abnormal), ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.get("stroke_status").getAsInt());

        fix(23.1370, 113.3246);
        slide(a.findViewById(R.id.tv_arrive_start_location));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 100);
        assertEquals("23.137", order.getAsJsonObject("at_100").get("lat").getAsString());

        // navigation opens for the leg to the passenger
        a.findViewById(R.id.iv_navi).performClick();
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals(NavigateActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(23.1372, navi.getDoubleExtra("destinationLat", 0), 1e-9);
        screens.add(Robolectric.buildActivity(NavigateActivity.class, navi).setup());
        TestApp.idleUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "cn.seldenor.anxinda.driver.ACTION_NAVIGATE_INFO_UPDATE".equals(i.getAction()) && i.hasExtra("distance")));

        slide(a.findViewById(R.id.tv_confirm_aboard));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 110);
        TestApp.idleUntil(() -> a.getString(R.string.arrive_destination)
                .equals(((TextView) a.findViewById(R.id.tv_arrive_destination_text)).getText().toString()));

        // no price from the socket yet
        slide(a.findViewById(R.id.tv_arrive_destination));
        assertEquals(a.getString(R.string.getting_the_price), ShadowToast.getTextOfLatestToast());
        socket("{\"status\":200,\"data\":{\"price\":\"30.50\"}}");
        assertEquals("30.50", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());

        slide(a.findViewById(R.id.tv_arrive_destination));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 130);
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bill = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpressbusConfirmBillAty.class.getName(), bill.getComponent().getClassName());
        assertEquals(5101, bill.getIntExtra("order_id", 0));
    }

    /**
     * The seed's driver is online with trip 7001 under way: MainActivity connects the sockets (the beacon reaches the
     * dispatch stand-in) and opens the trip, whose slides go on to the bill with the worker socket's live price.
     */
    @Test
    public void underwayTripFromTheHomeRunsOnTheSockets() throws Exception {
        OnlineDriver.car(server).addProperty("stasus", 1);
        // the real sockets report their state: the home screen sends its beacon once it hears they are up
        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 0));
        Robolectric.buildIntentService(ConfigService.class).create().handleIntent();
        TestApp.idleUntil(() -> !"".equals(SharedPrefsUtils.getValue(app, "socket_send_orders_port", "")));
        ExpressbusOrderDetailActivity a = openTrip(app);
        TestApp.idleUntil(() -> DriverSocketManager.getInstance().getConnectState() == 1
                && DriverSocketManager.getInstance().getSecondConnectState() == 1);
        JsonObject order = order(server);
        fix(23.1370, 113.3246);
        TestApp.idleUntil(() -> server.driverByPhone("13800000001").has("socket_location"));
        slide(a.findViewById(R.id.tv_arrive_start_location));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 100);
        slide(a.findViewById(R.id.tv_confirm_aboard));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 110);
        fix(23.1371, 113.3246);
        TestApp.idleUntil(() -> !((TextView) a.findViewById(R.id.tv_price)).getText().toString().isEmpty());
        slide(a.findViewById(R.id.tv_arrive_destination));
        TestApp.idleUntil(() -> order.get("stroke_status").getAsInt() == 130);
        assertEquals(5101, OnlineDriver.started(ExpressbusConfirmBillAty.class).getIntExtra("order_id", 0));
    }

    /** A stage needs the worker socket up, and the server's refusal springs the lock back with its message. */
    @Test
    public void stageRules() throws Exception {
        ExpressbusOrderDetailActivity a = openTrip(app);
        fix(23.1370, 113.3246);
        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 0));
        shadowOf(Looper.getMainLooper()).idle();
        slide(a.findViewById(R.id.tv_arrive_start_location));
        assertEquals(a.getString(R.string.network_connection_is_not_available), ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 1));
        shadowOf(Looper.getMainLooper()).idle();
        order(server).addProperty("stroke_status", 100); // arrived meanwhile on another device
        slide(a.findViewById(R.id.tv_arrive_start_location));
        TestApp.idleUntil(() -> "the order is not at this stage".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.arrive_passenger_location),
                ((TextView) a.findViewById(R.id.tv_arrive_start_text)).getText().toString());
    }

    /** The phone button calls the privacy number before the passenger's own. */
    @Test
    public void callPrefersThePrivacyNumber() throws Exception {
        order(server).addProperty("axb_mobile", "17000000003");
        ExpressbusOrderDetailActivity a = openTrip(app);
        a.findViewById(R.id.iv_phone).performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_call) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:17000000003", call.getDataString());
    }

    /**
     * The passenger cancels: the worker socket's answer to the status beacon (order status 8, handed on as
     * DriverOrderService does) shows the dialog; its button closes the trip.
     */
    @Test
    public void passengerCancellationShowsTheDialog() throws Exception {
        ExpressbusOrderDetailActivity a = openTrip(app);
        // the cancel of an order that isn't in this trip leaves its passenger in it
        socket("{\"status\":200,\"data\":{\"order_id\":5999,\"order_status\":8,\"who_cancel_order\":0}}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        assertFalse(a.isFinishing());
        socket("{\"status\":200,\"data\":{\"order_id\":5101,\"order_status\":8,\"who_cancel_order\":0}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.passenger_cancel_order_tip2),
                ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertTrue(a.isFinishing());
    }

    /** Back on the trip, the order shows the server's stage; with every order cancelled the trip closes. */
    @Test
    public void aReloadShowsTheServersStage() throws Exception {
        ExpressbusOrderDetailActivity a = openTrip(app);
        ActivityController<?> trip = screens.get(screens.size() - 1);
        order(server).addProperty("stroke_status", 130);
        trip.pause().resume();
        TestApp.idleUntil(() -> a.getString(R.string.to_collection)
                .equals(((TextView) a.findViewById(R.id.tv_arrive_start_text)).getText().toString()));
        order(server).addProperty("order_status", 8);
        trip.pause().resume();
        TestApp.idleUntil(a::isFinishing);
    }

    /** Fixes in the trip add up to the distance reported over the socket; the points reach Redis db 3. */
    @Test
    public void mileageIsReportedAndUploaded() throws Exception {
        try (TestRedis redis = new TestRedis()) {
            SharedPrefsUtils.putValue(app, "redis_host", "127.0.0.1");
            SharedPrefsUtils.putValue(app, "redis_port", String.valueOf(redis.port));
            SharedPrefsUtils.putValue(app, "redis_perfix", "axd_");
            order(server).addProperty("stroke_status", 110);
            List<GetPriceBean> sent = new ArrayList<>();
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    sent.add((GetPriceBean) intent.getSerializableExtra("cn.seldenor.anxinda.driverGetPriceBean"));
                }
            }, new IntentFilter("cn.seldenor.anxinda.driversocket_update"));
            ExpressbusOrderDetailActivity a = openTrip(app);

            // four fixes 20 m apart, corrected as the tracker does
            LocationCorrector corrector = new LocationCorrector();
            LatLng last = null;
            float expected = 0;
            for (int i = 0; i < 4; i++) {
                LatLng raw = new LatLng(23.1300 + i * 0.00018, 113.3246);
                LatLng now = last == null ? raw : corrector.correct(last, raw);
                expected += last == null ? 0 : AMapUtils.calculateLineDistance(last, now);
                last = now;
                fix(raw.latitude, raw.longitude);
            }
            socket("{\"status\":200,\"data\":{\"price\":\"12.00\"}}");
            sent.clear();
            slide(a.findViewById(R.id.tv_arrive_destination));
            TestApp.idleUntil(() -> order(server).get("stroke_status").getAsInt() == 130);
            GetPriceBean reported = sent.get(0);
            assertEquals("reportedLocationTwo", reported.getMethod());
            assertEquals((int) expected, reported.getContent().getDistance());
            assertTrue(expected > 30);

            TestApp.idleUntil(() -> redis.jedis.llen("axd_stroke_location_7001") >= 4);
            JedisBean first = new Gson().fromJson(redis.jedis.lindex("axd_stroke_location_7001", 0), JedisBean.class);
            assertEquals(23.1300, first.getLat(), 1e-6);
            assertTrue(redis.jedis.ttl("axd_stroke_location_7001") > 172000);
        }
    }
}

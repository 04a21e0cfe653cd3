/*
 * Works the passenger list of trip 7001: the single passenger row's buttons lead to the cancel
 * screen or the passenger-unreachable screen, and a title button toggles carpooling, with each
 * result read from the server's order and trip JSON. Each test starts a server and logs in; every
 * activity built through openList is kept in screens and destroyed in tearDown before the server
 * stops. open follows the screen the list starts by popping the next started intent and building
 * that activity.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.ui.CancelTwoAty;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.expressbus.R;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressbusStrokeOrderActivityTest {
    private StandinServer server;
    private Application app;
    /**
     * The seeded order, held by reference inside the server data, so the status and cancellation
     * fields the server writes show up here.
     */
    private JsonObject order;
    /** Destroyed after each test: the screens stay registered with the EventBus otherwise. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        order = ExpressbusOrderDetailActivityTest.order(server);
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    /** The trip's passenger list (from the order detail's title button), with its one passenger laid out. */
    private ExpressbusStrokeOrderActivity openList() throws InterruptedException {
        Intent intent = new Intent(app, ExpressbusStrokeOrderActivity.class).putExtra("mStrokeId", 7001);
        ActivityController<ExpressbusStrokeOrderActivity> c = Robolectric.buildActivity(ExpressbusStrokeOrderActivity.class, intent).setup();
        screens.add(c);
        ExpressbusStrokeOrderActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rv_order);
        TestApp.idleUntil(() -> {
            // Each poll advances the main looper by 20 ms so that posted loading and layout work
            // can run, then checks whether exactly one row has been laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == 1;
        });
        return a;
    }

    /**
     * Reads the first row only, so it needs openList to have finished; before that, getChildAt(0)
     * is null.
     */
    private View passenger(ExpressbusStrokeOrderActivity a, int id) {
        return ((RecyclerView) a.findViewById(R.id.rv_order)).getChildAt(0).findViewById(id);
    }

    private <T> T open(Class<T> screen) throws InterruptedException {
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A raw Class lets buildActivity accept any screen type, and the cast back to T is
        // unchecked; the class assert above makes it hold.
        return (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
    }

    @Test
    public void cancelWithAReasonAndTheDamages() throws Exception {
        ExpressbusStrokeOrderActivity list = openList();
        passenger(list, R.id.tv_cancel_order).performClick();
        CancelTwoAty cancel = open(CancelTwoAty.class);
        // The second reason is stored on the order as cancel_note, the appeal_reason_two text.
        cancel.findViewById(R.id.rb_complain_two).performClick();
        cancel.findViewById(R.id.tv_complain_commit).performClick();

        // before arriving the driver answers for it: the damages are shown first
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_desc)).getText().toString().contains("5.00"));
        // The server is not told anything until the damages prompt is confirmed, so the status is
        // still 2 at this point.
        assertEquals(2, order.get("order_status").getAsInt());
        prompt.findViewById(R.id.tv_ensure).performClick();
        TestApp.idleUntil(() -> order.get("order_status").getAsInt() == 8);
        assertEquals(cancel.getString(R.string.appeal_reason_two), order.get("cancel_note").getAsString());
        assertEquals("5.00", order.get("liquidated_damages").getAsString());
        // The cancel screen closes only after the server has accepted the cancellation.
        TestApp.idleUntil(cancel::isFinishing);
    }

    @Test
    public void passengerUnreachable() throws Exception {
        // The driver has arrived, at status 100, and the saved position is the pickup coordinates,
        // so reporting the passenger unreachable costs no damages: 0.00.
        order.addProperty("stroke_status", 100);
        SharedPrefsUtils.putValue(app, "lat", "23.1372");
        SharedPrefsUtils.putValue(app, "lon", "113.3246");
        ExpressbusStrokeOrderActivity list = openList();
        passenger(list, R.id.tv_can_not_contact).performClick();
        ExpressbusConnectNotAty notReached = open(ExpressbusConnectNotAty.class);
        notReached.findViewById(R.id.btn_evaluate_commit).performClick();
        TestApp.idleUntil(() -> order.get("order_status").getAsInt() == 8);
        assertEquals("0.00", order.get("liquidated_damages").getAsString());
        TestApp.idleUntil(notReached::isFinishing);
    }

    @Test
    public void switchCarpoolingOffAndOn() throws Exception {
        ExpressbusStrokeOrderActivity list = openList();
        // The button text tracks the switch: stop_carpooling while carpooling is on,
        // continue_carpooling once it is off.
        TextView button = list.findViewById(R.id.tv_stop_carpooling);
        assertEquals(list.getString(R.string.stop_carpooling), button.getText().toString());
        button.performClick();
        TestApp.idleUntil(() -> list.getString(R.string.continue_carpooling).equals(button.getText().toString()));
        // Read straight from the first trip in the server data: 2 after stopping, 1 after
        // continuing.
        assertEquals(2, server.data().getAsJsonArray("strokes").get(0).getAsJsonObject().get("carpooling_switch").getAsInt());
        button.performClick();
        TestApp.idleUntil(() -> list.getString(R.string.stop_carpooling).equals(button.getText().toString()));
        assertEquals(1, server.data().getAsJsonArray("strokes").get(0).getAsJsonObject().get("carpooling_switch").getAsInt());
    }
}

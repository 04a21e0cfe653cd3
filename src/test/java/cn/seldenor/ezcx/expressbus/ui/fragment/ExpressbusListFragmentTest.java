/*
 * Robolectric tests of the driver app's nearby order list, run against a local server that TestApp
 * starts before each test. Each test edits the server's data first (the driver's order mode, extra
 * orders) and then goes online through OnlineDriver. It drives the list with raw touches on the
 * refresh layout and polls with until, because loads finish asynchronously. tearDown closes the
 * activity in main, so every test must assign main before it ends.
 */
package cn.seldenor.ezcx.expressbus.ui.fragment;

import static cn.seldenor.anxinda.driver.OnlineDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressbusListFragmentTest {
    private StandinServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The server must exist before prepare receives it and before any test edits its data.
        server = TestApp.startServer();
        OnlineDriver.prepare(server);
        OnlineDriver.newSpeechEngine();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
    }

    private void grabMode() {
        // Sets order_type to 0 in the order mode of the driver with this phone; it is called
        // before goOnline so the app sees the value when the driver loads.
        server.driverByPhone("13800000001").getAsJsonObject("user").getAsJsonObject("order_mode").addProperty("order_type", 0);
    }

    private RecyclerView list() {
        return main.get().findViewById(R.id.rv_expressbus);
    }

    private int shown() {
        // Returns 0 while the view or its adapter is absent, so until predicates can poll it
        // before the fragment is attached.
        return list() == null || list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    /** A drag of dy pixels that the refresh layout takes (down at the list's top: refresh, up at its end: load more). */
    private void pull(float dy) {
        View layout = main.get().findViewById(R.id.mrl_refresh);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share time t and x 50. DOWN is at y 400 and UP at 400 + dy, so
            // pull(-400) ends at y 0 (upward) and pull(400) at y 800, with no MOVE events in
            // between.
            MotionEvent e = MotionEvent.obtain(t, t, action, 50, action == MotionEvent.ACTION_DOWN ? 400 : 400 + dy, 0);
            // Events go straight to the layout's onTouchEvent, not through view dispatch.
            layout.onTouchEvent(e);
            e.recycle();
        }
    }

    /** The nearby list shows the server's waiting orders nearest first; grabbing one opens the trip with the server's stroke. */
    @Test
    public void grabFromTheNearbyListOpensTheTrip() throws Exception {
        grabMode();
        main = OnlineDriver.goOnline();
        // The holder at position 0 stays null until the RecyclerView lays it out, so the wait
        // needs it as well as the count.
        until(() -> shown() == 2 && list().findViewHolderForAdapterPosition(0) != null);
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tianhe Sports Center", ((TextView) first.findViewById(R.id.tv_start)).getText().toString());
        // Called right before the click so that started then returns the launch caused by that
        // click.
        OnlineDriver.drainStarted();
        first.findViewById(R.id.hhhh).performClick();
        // A missing extra gives 0, which fails the comparison below.
        int strokeId = OnlineDriver.started(ExpressbusOrderDetailActivity.class).getIntExtra("strokeId", 0);
        assertEquals(strokeId, OnlineDriver.strokeOf(server, 5001));
    }

    private void moreOrders() {
        JsonArray orders = server.data().getAsJsonArray("orders");
        // Adds 21 copies of the second order, with ids 6000 to 6020. With the 2 base orders that
        // makes 23: a first page of 20, then 3 more.
        for (int i = 0; i < 21; i++) {
            JsonObject copy = orders.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("id", 6000 + i);
            orders.add(copy);
        }
    }

    /** The 3 s poll refreshes page 1 and leaves the pages loaded after it. */
    @Test
    public void thePollKeepsLoadedPages() throws Exception {
        moreOrders();
        grabMode();
        main = OnlineDriver.goOnline();
        until(() -> shown() == 20);
        pull(-400);
        until(() -> shown() == 23);
        long loaded = System.currentTimeMillis();
        // Waits more than 4 s, longer than the 3 s poll. The count must stay 23 and not fall back
        // to the 20 of page 1.
        until(() -> System.currentTimeMillis() - loaded > 4000);
        assertEquals(23, shown());
    }

    /** Pull down loads page 1, pull up the next pages until the end; no orders nearby and no location yet are told. */
    @Test
    public void refreshPagesAndTellsWhyTheListIsEmpty() throws Exception {
        moreOrders();
        main = OnlineDriver.goOnline();
        pull(400);
        until(() -> shown() == 20);
        pull(-400);
        until(() -> shown() == 23);
        // With all 23 orders loaded, another pull up should only show the end toast.
        pull(-400);
        until(() -> main.get().getString(R.string.the_end).equals(ShadowToast.getTextOfLatestToast()));

        Context c = RuntimeEnvironment.getApplication();
        // The test expects no server orders near this point, so the refresh empties the list and
        // shows the no-orders toast.
        SharedPrefsUtils.putSharedValue(c, "lat", "39.9");
        SharedPrefsUtils.putSharedValue(c, "lon", "116.4");
        pull(400);
        until(() -> shown() == 0 && main.get().getString(R.string.no_order_in_near).equals(ShadowToast.getTextOfLatestToast()));

        // Coordinates of 0 and 0 are expected to count as no location yet.
        SharedPrefsUtils.putSharedValue(c, "lat", "0");
        SharedPrefsUtils.putSharedValue(c, "lon", "0");
        pull(400);
        until(() -> main.get().getString(R.string.failed_to_get_current_location).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The orders of the nearby list are read out, in the list's order. */
    @Test
    public void nearbyOrdersAreSpokenInOrder() throws Exception {
        grabMode();
        main = OnlineDriver.goOnline();
        TextToSpeech tts = OnlineDriver.speechEngine();
        // Waits for two utterances; each is checked against the start and end of one list item, in
        // the list's order.
        until(() -> shadowOf(tts).getSpokenTextList().size() >= 2);
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertTrue(spoken.get(0), spoken.get(0).contains("Tianhe Sports Center") && spoken.get(0).contains("Baiyun Airport"));
        assertTrue(spoken.get(1), spoken.get(1).contains("Guangzhou East Station") && spoken.get(1).contains("Canton Tower"));
    }
}

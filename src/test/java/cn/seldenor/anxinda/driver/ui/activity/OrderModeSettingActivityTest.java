/*
 * Robolectric tests that drive the order-mode setting screen against a local test server, started
 * and logged in as driver 13800000001 for each test. Each test opens the screen through open(),
 * which waits until the dispatch locations and the mode have loaded. It then acts with click or
 * tap and checks the result both on screen and in the driver's JSON record on the server.
 * Robolectric records started activities instead of running them, so the search tests build
 * SelectAddressActivity and SelectCityActivity from the recorded intents and hand their results
 * back by hand.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/**
 * The order mode and booking window, saved on the server and shown again; a dispatch location found by
 * POI search and added; one deleted. Seeded for driver 1001: one dispatch location (Guangzhou East Station).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderModeSettingActivityTest {
    /**
     * Preferences written through this application are the ones the screens under test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // A server is started for each test and stopped in tearDown, so one test's changes to its
        // data stay out of the next test.
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        // What the location service stores from the last fix
        SharedPrefsUtils.putSharedValue(app, "city", "广州市");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as the "me" menu opens it (service_type 2), once the locations and the mode arrived. */
    private OrderModeSettingActivity open() throws InterruptedException {
        // The screen reads service_type from this extra.
        Intent intent = new Intent(app, OrderModeSettingActivity.class).putExtra("service_type", 2);
        OrderModeSettingActivity aty = Robolectric.buildActivity(OrderModeSettingActivity.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_mode);
        TextView start = aty.findViewById(R.id.tv_subscribe_start);
        // Ready means the adapter exists, every item has a laid-out row and the booking start
        // field is filled; checking only the adapter would race the layout pass.
        TestApp.idleUntil(() -> list.getAdapter() != null && rows(list) == list.getAdapter().getItemCount()
                && start.length() > 0);
        return aty;
    }

    /** The rows the list shows once a frame has laid it out. */
    private static int rows(RecyclerView list) {
        // Advancing the main looper by 20 ms lets a pending layout pass run, so the child count
        // matches the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount();
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject driver() {
        return server.driverByPhone("13800000001");
    }

    private static void tap(RecyclerView list, View row) {
        // The down and up events land at the row's centre, 20 ms apart, and are sent to the list
        // rather than the row, so they go through the list's own touch handling.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bookedWindowIsSavedAndShownAgain() throws Exception {
        OrderModeSettingActivity aty = open();
        click(aty.findViewById(R.id.ll_send_orders));
        // Booking mode fills the start field, and its text is kept to compare with what the server
        // stores.
        click(aty.findViewById(R.id.tv_mode_subscribe));
        String shownStart = ((TextView) aty.findViewById(R.id.tv_subscribe_start)).getText().toString();
        click(aty.findViewById(R.id.tv_mode_commit));
        TestApp.idleUntil(aty::isFinishing);

        JsonObject mode = driver().getAsJsonObject("user").getAsJsonObject("order_mode");
        assertEquals(1, mode.get("order_type").getAsInt());
        assertEquals(2, mode.get("type").getAsInt());
        // start_time is in seconds, as the 86400-per-day check shows; the tolerance of 5 lets the
        // end differ slightly from exactly one day later.
        long start = mode.get("start_time").getAsLong();
        assertEquals(shownStart, DateUtils.formatMonthDayTime(start));
        // the default window ends a day after it starts
        assertEquals(86400, mode.get("end_time").getAsLong() - start, 5);

        // A second screen reloads the mode from the server; the end field fills later, so the test
        // waits for it separately.
        OrderModeSettingActivity again = open();
        TestApp.idleUntil(() -> ((TextView) again.findViewById(R.id.tv_subscribe_end)).length() > 0);
        // Booking mode shows the window row and hides the current-time row.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_subscribe).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_current_time).getVisibility());
        assertEquals(DateUtils.formatMonthDayTime(mode.get("end_time").getAsLong()),
                ((TextView) again.findViewById(R.id.tv_subscribe_end)).getText().toString());

        // grab mode sends no window: the server forgets it
        click(again.findViewById(R.id.ll_grab_orders));
        click(again.findViewById(R.id.tv_mode_commit));
        TestApp.idleUntil(again::isFinishing);
        // mode is the object read earlier, so these checks pass only if the server updates that
        // record in place.
        assertEquals(0, mode.get("order_type").getAsInt());
        assertEquals(0, mode.get("start_time").getAsLong());
    }

    @Test
    public void addALocationFoundBySearchThenDeleteOne() throws Exception {
        OrderModeSettingActivity aty = open();
        RecyclerView list = aty.findViewById(R.id.rv_mode);
        // Row 0 holds the one seeded location.
        assertEquals("Guangzhou East Station", ((TextView) list.getChildAt(0).findViewById(R.id.frg_list_address)).getText().toString());

        click(aty.findViewById(R.id.tv_input_limit));
        // The add hint starts the search screen for a result, and its recorded intent builds that
        // screen.
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(5, pick.getIntExtra("mode", 0));
        ActivityController<SelectAddressActivity> search = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup();
        // The common-address section is hidden when the search is opened from this screen.
        assertEquals(View.GONE, search.get().findViewById(R.id.ll_common_address).getVisibility());
        RecyclerView results = search.get().findViewById(R.id.recyclerView_selectAddress);
        ((EditText) search.get().findViewById(R.id.et_search)).setText("广州塔");
        // Typing runs the search, and the test waits until exactly one result row is laid out.
        TestApp.idleUntil(() -> rows(results) == 1);
        assertEquals("广州塔", ((TextView) results.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(results, results.getChildAt(0));
        assertTrue(search.get().isFinishing());

        // The search's result intent goes back to the setting screen under request code 1001; the
        // new location then appears as a second row.
        shadowOf(aty).receiveResult(pick, 1001, shadowOf(search.get()).getResultIntent());
        TestApp.idleUntil(() -> rows(list) == 2);
        // saved is the server's live array, so it reflects the delete performed below without
        // being read again.
        JsonArray saved = driver().getAsJsonArray("send_order_locations");
        JsonObject added = saved.get(1).getAsJsonObject();
        assertEquals("广州塔", added.get("address").getAsString());
        assertEquals(2, added.get("service_type").getAsInt());
        // Coordinates are checked to within 0.1 degree.
        assertEquals(23.1, added.get("lat").getAsDouble(), 0.1);
        assertEquals(113.3, added.get("lon").getAsDouble(), 0.1);

        // a tap on a location deletes it
        tap(list, list.getChildAt(0));
        // After row 0 is tapped, the seeded entry is gone from both the server array and the list,
        // and the added place moves up to row 0.
        TestApp.idleUntil(() -> rows(list) == 1);
        assertEquals(1, saved.size());
        assertEquals("广州塔", ((TextView) list.getChildAt(0).findViewById(R.id.frg_list_address)).getText().toString());
    }

    @Test
    public void theAddHintShowsOnlyBelowThreeLocations() throws Exception {
        // Adds two locations so there are three in all. The ids come from place.length(), which
        // gives 12 and 14, and only need to differ.
        for (String place : new String[]{"Canton Tower", "Baiyun Airport"}) {
            JsonObject l = new JsonObject();
            l.addProperty("id", place.length());
            l.addProperty("service_type", 2);
            l.addProperty("address", place);
            driver().getAsJsonArray("send_order_locations").add(l);
        }
        OrderModeSettingActivity aty = open();
        RecyclerView list = aty.findViewById(R.id.rv_mode);
        // With three rows the add hint is hidden; deleting one brings it back.
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, aty.findViewById(R.id.tv_input_limit).getVisibility());

        tap(list, list.getChildAt(2));
        TestApp.idleUntil(() -> rows(list) == 2);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_input_limit).getVisibility());
    }

    @Test
    public void theSearchIsInTheCityPickedFromTheList() throws Exception {
        OrderModeSettingActivity aty = open();
        click(aty.findViewById(R.id.tv_input_limit));
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        SelectAddressActivity search = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        // Tapping the city field starts the city picker, which is built from its intent in the
        // same way as the search screen.
        click(search.findViewById(R.id.tv_city));
        Intent cityPick = shadowOf(search).getNextStartedActivityForResult().intent;
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, cityPick).setup().get();
        // rows 0-2 are the location, hot and all-cities headers; 3 is the first city (Beijing)
        shadowOf((ListView) cities.findViewById(R.id.lv_city)).performItemClick(3);
        // The picker's own result code and intent are handed back to the search screen.
        shadowOf(search).receiveResult(cityPick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        RecyclerView results = search.findViewById(R.id.recyclerView_selectAddress);
        ((EditText) search.findViewById(R.id.et_search)).setText("颐和园");
        TestApp.idleUntil(() -> rows(results) == 1);
        // The result's city line shows that the search ran in the picked city, not the one stored
        // in setUp.
        assertEquals("北京市海淀区", ((TextView) results.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void beforeAnyFixTheSearchIsInTheDefaultCity() throws Exception {
        // With no stored city, the same query still finds the same Beijing result as the
        // picked-city test, which shows which default city is used.
        SharedPrefsUtils.removeValue(app, "city");
        OrderModeSettingActivity aty = open();
        click(aty.findViewById(R.id.tv_input_limit));
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        SelectAddressActivity search = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView_selectAddress);
        ((EditText) search.findViewById(R.id.et_search)).setText("颐和园");
        TestApp.idleUntil(() -> rows(results) == 1);
        assertEquals("北京市海淀区", ((TextView) results.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
    }
}

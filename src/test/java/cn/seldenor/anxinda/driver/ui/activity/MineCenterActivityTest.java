/*
 * Runs the driver's personal menu under Robolectric against a freshly started local server. Each
 * test logs in driver 13800000003, opens the home screen and taps its left title-bar menu. It then
 * builds the menu from the intent that tap started, so the menu gets exactly the extras the home
 * screen sends. One test checks the nickname, the unread badge and where each entry leads. The
 * other toggles clocking in and out and reads the result back from the server's data.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** The "mine" menu opened from the home screen: the personal screens, the unread count and clocking in and out. */
@RunWith(RobolectricTestRunner.class)
public class MineCenterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;
    private MineCenterActivity mine;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000003");
        MainMainActivity home = Robolectric.buildActivity(MainMainActivity.class).setup().get();
        home.findViewById(R.id.title_bar_left_menu).performClick();
        // getNextStartedActivity consumes the recorded intent, so each later call sees only
        // activities started after this point.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MineCenterActivity.class.getName(), intent.getComponent().getClassName());
        mine = Robolectric.buildActivity(MineCenterActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Each entry opens its screen (a declared activity); the messages entry shows the server's unread count. */
    @Test
    public void entriesOpenThePersonalScreens() throws Exception {
        // The badge is filled only after the server answers, so the test waits for the seeded
        // unread count of 1 before checking that the badge is shown.
        TestApp.idleUntil(() -> "1".equals(text(R.id.tv_mine_unread)));
        assertTrue(mine.findViewById(R.id.tv_mine_unread).isShown());
        assertEquals(server.driverByPhone("13800000003").getAsJsonObject("user").get("nickname").getAsString(),
                text(R.id.tv_mine_nickname));
        // Each pair is a view id and the activity class its tap must start; the cast in the loop
        // needs every first element to be an int id.
        Object[][] entries = {
                {R.id.tv_mine_info, PersonalInfoActivity.class}, {R.id.tv_mine_realname, RelanameAuthAty.class},
                {R.id.tv_mine_wallet, BalenceAty.class}, {R.id.tv_mine_route, MyRouteAty.class},
                {R.id.tv_mine_car, MyCarAty.class}, {R.id.tv_mine_message, MyMessageAty.class},
                {R.id.tv_mine_order_mode, OrderModeSettingActivity.class},
                {R.id.tv_mine_assessment, AssessmentStatisticalAty.class},
                {R.id.tv_mine_evaluation, EvaluationPassengerAty.class}, {R.id.tv_mine_heatmap, HeatmapAty.class},
                {R.id.tv_mine_recommend, RecommendActivity.class}, {R.id.tv_mine_setting, SettingActivity.class}};
        for (Object[] entry : entries) {
            mine.findViewById((int) entry[0]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // resolveActivity returns null for an activity missing from the manifest, and the
            // class name in the message says which entry failed; comparing class names alone would
            // not catch that.
            assertNotNull(intent.getComponent().getClassName(), app.getPackageManager().resolveActivity(intent, 0));
        }
        // The loop already consumed the order-mode intent, so the entry is tapped again to read
        // its extras; the default of 0 makes a missing service_type fail against the expected 2.
        mine.findViewById(R.id.tv_mine_order_mode).performClick();
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("service_type", 0));
    }

    /** The clock button clocks in and out on the server (user/clock-in-out) and shows the next action. */
    @Test
    public void clockButtonClocksInAndOut() throws Exception {
        // The later assertions read this same object, so they see the new clock_in_state only
        // because the server updates this object in place.
        JsonObject user = server.driverByPhone("13800000003").getAsJsonObject("user");
        TextView clock = mine.findViewById(R.id.tv_mine_clock);
        assertEquals(app.getString(R.string.mine_clock_in), clock.getText().toString());
        clock.performClick();
        // The label changes only after the server replies, so each tap waits for the flip; the
        // state reads 1 after clocking in and 0 after clocking out.
        TestApp.idleUntil(() -> app.getString(R.string.mine_clock_out).equals(clock.getText().toString()));
        assertEquals(1, user.get("clock_in_state").getAsInt());
        clock.performClick();
        TestApp.idleUntil(() -> app.getString(R.string.mine_clock_in).equals(clock.getText().toString()));
        assertEquals(0, user.get("clock_in_state").getAsInt());
    }
}

/*
 * Tests the home screen of a driver not yet on the express service, against a local server whose
 * JSON state each test edits before logging in and reads back afterwards. One test starts from the
 * splash screen, grants any permissions it asks for, and follows it to the home to check the
 * figures, grade icon, ad popup and unread badge. Others check where the join button leads for
 * each certification state, the localized tip and place search, the back-key exit rules, and the
 * badge's hidden and capped states. Helpers click, then idle the main looper, before reading the
 * next started activity.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.service.RedisService;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** The home screen of a driver not yet on the express service. */
@RunWith(RobolectricTestRunner.class)
public class MainMainActivityTest {
    /**
     * Its shadow records started activities, popups and stopped services, which the assertions
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server's own user record, so edits made before a login are what that login sees.
     */
    private JsonObject user(String phone) {
        return server.driverByPhone(phone).getAsJsonObject("user");
    }

    /** The driver's unread messages in the server's state (its own and those to all). */
    private int unread(int uid) {
        // Counts each message whose user_id is 0 (to all) or this uid and whose is_readed is 0;
        // for example, one unread to 0, one unread to this uid and one read to this uid give 2.
        int n = 0;
        for (JsonElement e : server.data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            int to = m.get("user_id").getAsInt();
            n += (to == 0 || to == uid) && m.get("is_readed").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next started activity, or null if the click started none.
     */
    private Intent click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the app from its launcher screen as the logged-in driver and follows it to the screen it opens. */
    private Intent startApp() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records permission requests without answering them, so the test grants them
        // and calls back itself.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which is PERMISSION_GRANTED for every requested
            // permission.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        // Waits until show_info reads true and the splash has started its next screen, since both
        // happen asynchronously.
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "show_info", false)
                && shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** From the app's start: the figures, grade, ad popup and unread count from the server; closing the ads sticks. */
    @Test
    public void homeShowsServerFiguresAdsAndUnreadCount() throws Exception {
        JsonObject u = user("13800000003");
        // 7200 seconds, shown below as 2h.
        u.getAsJsonObject("car_status").addProperty("online_hours_today", 7200);
        u.getAsJsonObject("today_order_num").addProperty("order_num", 5);
        // Shown with two decimals, as 80.50%.
        u.getAsJsonObject("today_order_num").addProperty("turnover_ratio", 80.5);
        u.addProperty("service_point", "4.8");
        // With grade 1 the grade image is the excellent_driver mipmap, checked below.
        u.addProperty("grade", 1);
        TestApp.login(server, "13800000003");
        Intent home = startApp();
        assertEquals(MainMainActivity.class.getName(), home.getComponent().getClassName());

        MainMainActivity main = Robolectric.buildActivity(MainMainActivity.class, home).setup().get();
        // Computed from the server's data, so the expected badge follows whatever messages are
        // seeded.
        String count = String.valueOf(unread(1003));
        // The count arrives after a server reply, so the test polls the badge text.
        TestApp.idleUntil(() -> count.equals(text(main, R.id.tv_unread_msg_count)));
        assertTrue(main.findViewById(R.id.tv_unread_msg_count).isShown());
        assertEquals("2h\n" + app.getString(R.string.online_hours_today), text(main, R.id.tv_online_time));
        assertEquals("5" + app.getString(R.string.single) + "\n" + app.getString(R.string.today_is_singular),
                text(main, R.id.tv_single_digit));
        assertEquals("80.50%\n" + app.getString(R.string.turnover_rate_today), text(main, R.id.tv_transaction_rate));
        assertEquals("4.8\n" + app.getString(R.string.service_points), text(main, R.id.tv_service_points));
        assertEquals(R.mipmap.excellent_driver,
                shadowOf(main.findViewById(R.id.iv_main_usergrade).getBackground()).getCreatedFromResId());

        PopupWindow ads = shadowOf(app).getLatestPopupWindow();
        assertTrue(ads.isShowing());
        ViewPager pager = ads.getContentView().findViewById(R.id.ad_pager);
        JsonObject ad = server.data().getAsJsonArray("ads").get(0).getAsJsonObject();
        // One pager page for each seeded ad.
        assertEquals(server.data().getAsJsonArray("ads").size(), pager.getAdapter().getCount());
        pager.findViewById(R.id.ima).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutAty.class.getName(), page.getComponent().getClassName());
        assertEquals(server.base() + ad.get("url").getAsString().substring(1), page.getStringExtra("url"));
        ads.getContentView().findViewById(R.id.bt_close).performClick();
        assertFalse(ads.isShowing());
        // Closing the ads writes show_info as false; the default true makes the check fail if
        // nothing was written.
        assertEquals(false, SharedPrefsUtils.getValue(app, "show_info", true));
        // A second home built from the same intent shows no popup, so the close lasts beyond the
        // first screen.
        Robolectric.buildActivity(MainMainActivity.class, home).setup();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        assertEquals(MyMessageAty.class.getName(), click(main, R.id.title_bar_right_menu).getComponent().getClassName());
        Intent rule = click(main, R.id.tv_usergrade_rule);
        assertEquals(AboutAty.class.getName(), rule.getComponent().getClassName());
        assertEquals(28, rule.getIntExtra("type", 0));
    }

    /**
     * Each call logs in again, so server edits made just before it are picked up.
     */
    private MainMainActivity home(String phone) {
        TestApp.login(server, phone);
        return Robolectric.buildActivity(MainMainActivity.class).setup().get();
    }

    /** The join button routes by the certification state; the last branch asks the server for it. */
    @Test
    public void joinRoutesByCertificationState() throws Exception {
        Intent step1 = click(home("13800000003"), R.id.iv_join);
        assertEquals(DriverAuth2Aty.class.getName(), step1.getComponent().getClassName());
        assertEquals("driverfragment", step1.getStringExtra("from"));

        // With step one's state changed, the add button leads to step two instead.
        user("13800000003").addProperty("express_certify_one", 2);
        Intent step2 = click(home("13800000003"), R.id.iv_add);
        assertEquals(DriverAuthNext2Aty.class.getName(), step2.getComponent().getClassName());
        assertEquals("driverfragment", step2.getStringExtra("from"));

        // Both steps submitted (under review): the status comes from express/expresscertifystatus.
        MainMainActivity main = home("13800000004");
        // Not the click helper: this route waits for a server reply, so the test polls for the
        // started activity.
        main.findViewById(R.id.iv_join).performClick();
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ReauthenticationAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The status reply is kept both as the serialized beanOne and in the cached user, and both
        // must agree with the server's value.
        CertificationstatusBean.DataBean.CertifyOneBean one =
                (CertificationstatusBean.DataBean.CertifyOneBean) SharedPrefsUtils.getSerializable(app, "beanOne");
        assertEquals(user("13800000004").get("express_certify_one").getAsInt(), one.getState());
        assertEquals(one.getState(), App.getCachedUser().getExpress_certify_one());
        assertEquals(2, App.getCachedUser().getCar_status().getService_type());

        MainMainActivity certified = home("13800000001");
        // A certified driver goes to MainActivity, and the home finishes itself.
        assertEquals(MainActivity.class.getName(), click(certified, R.id.iv_join).getComponent().getClassName());
        assertTrue(certified.isFinishing());
    }

    /** The home's highlighted tip and the place search (no common address) open in Chinese and in Hindi. */
    @Test
    public void homeAndPlaceSearchOpenInChineseAndHindi() throws Exception {
        TestApp.login(server, "13800000003");
        for (String language : new String[]{"zh", "hi"}) {
            // Changes the resource configuration, so each activity built after it reads that
            // language's strings.
            RuntimeEnvironment.setQualifiers(language);
            MainMainActivity main = Robolectric.buildActivity(MainMainActivity.class).setup().get();
            assertEquals(main.getString(R.string.mainmain_remark), text(main, R.id.tv_question_remark));
            SelectAddressActivity search = Robolectric.buildActivity(SelectAddressActivity.class,
                    new Intent(app, SelectAddressActivity.class).putExtra("mode", 5).putExtra("city", "广州市")).setup().get();
            // The home-address label is the one value compared with a literal, one for each
            // language.
            assertEquals(language.equals("zh") ? "家" : "घर", text(search, R.id.tv_home));
        }
    }

    private static void back(MainMainActivity main) {
        // Only ACTION_DOWN is sent, and it is enough to trigger the back handling.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Back is refused while online; offline, the first back warns and a second within 2 s exits. */
    @Test
    public void backExitsOnlyWhenOfflineOnSecondPress() throws Exception {
        // The car status is set online before login, so the home starts with the driver online.
        user("13800000003").getAsJsonObject("car_status").addProperty("stasus", 1);
        MainMainActivity main = home("13800000003");
        // Lets 3 s of posted and delayed work run before the first back press.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        back(main);
        // Two presses while online, showing that even a second press does not exit.
        back(main);
        assertEquals(app.getString(R.string.to_exit_carout), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Turns the cached user offline with no server call, so the next press takes the offline
        // path.
        App.getCachedUser().getCar_status().setStasus(0);
        back(main);
        assertEquals(app.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting 3 s runs past the 2 s window, so the next press counts as a first press again
        // and does not exit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        back(main);
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test JVM; a security manager whose checkExit throws turns the
        // exit into an exception that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            back(main);
            // Reached only if back returned without exiting.
            throw new AssertionError("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run under the original manager.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // Before exiting, the screen stops these three services, checked in the order they were
        // stopped.
        for (Class<?> service : new Class<?>[]{GDLocationService.class, RedisService.class, ConfigService.class}) {
            assertEquals(service.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        }
    }

    /** Badge rule: none when nothing is unread; more than 99 shows 99+. */
    @Test
    public void unreadBadgeHiddenAtZeroAndCappedAt99() throws Exception {
        // Marks every message read, so the badge starts hidden.
        for (JsonElement e : server.data().getAsJsonArray("messages")) {
            e.getAsJsonObject().addProperty("is_readed", 1);
        }
        TestApp.login(server, "13800000001");
        ActivityController<MainMainActivity> main = Robolectric.buildActivity(MainMainActivity.class).setup();
        View badge = main.get().findViewById(R.id.tv_unread_msg_count);
        // Hidden means GONE, not only empty text.
        TestApp.idleUntil(() -> badge.getVisibility() == View.GONE);

        // 120 unread copies of the first message, each with its own id, push the count past 99.
        for (int i = 0; i < 120; i++) {
            JsonObject m = server.data().getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", 1000 + i);
            m.addProperty("is_readed", 0);
            server.data().getAsJsonArray("messages").add(m);
        }
        // The count is fetched again on resume, and anything above 99 then shows as 99+.
        main.pause().resume();
        TestApp.idleUntil(() -> "99+".equals(text(main.get(), R.id.tv_unread_msg_count)));
        assertTrue(badge.isShown());
    }
}

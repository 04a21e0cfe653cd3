/*
 * Checks the forced log-out that happens when the server reports that the session belongs to
 * another device. In the first test, an HTTP request is made after the server token has changed;
 * in the second, the token changes while the driver is online through OnlineDriver. Both tests
 * expect NewloginAty to open, the open screens to finish and isLogin to become false. Only the
 * socket test sets main, and tearDown destroys it before stopping the server.
 */
package cn.seldenor.anxinda.driver.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.anxinda.driver.ui.activity.ModifyLoginPasswordActivity;
import cn.seldenor.anxinda.driver.ui.activity.NewloginAty;
import cn.seldenor.anxinda.driver.ui.activity.SettingActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/**
 * A status-16 reply or socket message (the session was taken by another device) opens the login screen and
 * finishes the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceOfflineReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Only the socket test assigns main; it is taken down through pause, stop and destroy in
        // lifecycle order before the server stops.
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void replyWithStatus16OpensLoginAndFinishesTheOtherScreens() throws Exception {
        TestApp.login(server, "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The reset-password entry starts ModifyLoginPasswordActivity, and the recorded intent is
        // used to build it so it gets what the settings screen sent.
        settings.findViewById(R.id.setting_group_resetPassword).performClick();
        ModifyLoginPasswordActivity modify = Robolectric.buildActivity(ModifyLoginPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Changing the token stored on the server leaves the app holding a token the server no
        // longer accepts.
        server.driverByPhone("13800000001").addProperty("token", "tokenOfAnotherDevice");

        shadowOf(Looper.getMainLooper()).idle();
        // The verification button sends a request that carries the app's old token.
        modify.findViewById(R.id.verification).performClick();

        Intent[] started = new Intent[1];
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewloginAty.class.getName(), started[0].getComponent().getClassName());
        // The login intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertTrue(modify.isFinishing());
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", true));
    }

    @Test
    public void socketMessageWithStatus16OpensLogin() throws Exception {
        OnlineDriver.prepare(server);
        main = OnlineDriver.goOnline();
        OnlineDriver.drainStarted();
        server.driverByPhone("13800000001").addProperty("token", "tokenOfAnotherDevice");

        OnlineDriver.started(NewloginAty.class);
        assertTrue(main.get().isFinishing());
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", true));
    }
}

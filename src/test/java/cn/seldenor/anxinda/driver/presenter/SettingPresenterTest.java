/*
 * Checks log-out end to end, starting from a session that TestApp.login creates against the local
 * server. A click on the settings exit entry must, once background work finishes, start
 * NewloginAty and finish SettingActivity. It must also clear isLogin and uid in shared preferences
 * and blank the driver's token on the server. Each test gets a fresh server, which is stopped
 * after it.
 */
package cn.seldenor.anxinda.driver.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.ui.activity.NewloginAty;
import cn.seldenor.anxinda.driver.ui.activity.SettingActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** Log-out from Settings ends the session on the server and in the app, and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {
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

    @Test
    public void logOutClearsTheSession() throws Exception {
        TestApp.login(server, "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_group_exit).performClick();

        Intent[] started = new Intent[1];
        // The login screen starts only after a server round trip, so idleUntil keeps running until
        // an activity start appears; the one-element array lets the lambda pass the intent out.
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewloginAty.class.getName(), started[0].getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Each default differs from the expected value (true for isLogin, -1 for uid), so a key
        // that was never written fails the check.
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", true));
        assertEquals(0, SharedPrefsUtils.getValue(app, "uid", -1));
        // An empty token on the server shows that the log-out request reached it, not only that
        // local state was cleared.
        assertEquals("", server.driverByPhone("13800000001").get("token").getAsString());
    }
}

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
import org.robolectric.shadows.ShadowActivity;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.anxinda.driver.ui.activity.SplashActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** J4: a relaunch with a stored session restores it (loadUserInfo and what follows) and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {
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
    public void relaunchWithStoredSessionOpensTheHomeScreenOfItsServiceType() throws Exception {
        TestApp.login(server, "13800000001");
        SharedPrefsUtils.putValue(app, "show_info", false);
        assertEquals(MainActivity.class.getName(), relaunch());
        assertEquals(1001, App.getCachedUser().getId());
        assertEquals("2,3", SharedPrefsUtils.getValue(app, "serviceTypeId", ""));
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "show_info", false));
        assertEquals(1, ((java.util.List<?>) SharedPrefsUtils.getSerializable(app, "TopromoteBean")).size());
    }

    /** Starts SplashActivity with the permissions granted and returns the home screen it opens. */
    private String relaunch() throws Exception {
        App.setCachedUser(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        Intent[] started = new Intent[1];
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().contains("Main"));
        assertTrue(splash.isFinishing());
        return started[0].getComponent().getClassName();
    }
}

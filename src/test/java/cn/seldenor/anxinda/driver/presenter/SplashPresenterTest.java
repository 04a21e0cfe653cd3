/*
 * Checks what SplashActivity does on a relaunch with a stored session: it reloads the user, stores
 * the service types and opens MainActivity. Once an earlier start has saved ads, it opens
 * AdvertisingAty first, and that screen's skip leads to the same home screen. relaunch() drives
 * one splash start, grants any permission request and waits for the next Main or Advertising
 * start; it keeps that intent in started for the ad test. A local server is started before each
 * test and stopped after it.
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
import org.robolectric.shadows.ShadowActivity;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.ui.activity.AdvertisingAty;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.anxinda.driver.ui.activity.SplashActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** A relaunch with a stored session restores it (loadUserInfo and what follows) and opens the home screen. */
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
        // With show_info false, this start goes straight to the home screen; the flag turns true
        // later, once ad data has been saved.
        SharedPrefsUtils.putValue(app, "show_info", false);
        assertEquals(MainActivity.class.getName(), relaunch());
        // relaunch cleared the cached user, so id 1001 here was loaded again during the splash.
        assertEquals(1001, App.getCachedUser().getId());
        assertEquals("2,3", SharedPrefsUtils.getValue(app, "serviceTypeId", ""));
        // The ad list is saved after the home screen opens, so the test waits for show_info to
        // turn true before reading it.
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "show_info", false));
        assertEquals(1, ((java.util.List<?>) SharedPrefsUtils.getSerializable(app, "TopromoteBean")).size());
    }

    /** A later start shows the ads an earlier one saved on the ad screen first, whose skip opens the same home screen. */
    @Test
    public void laterStartShowsTheSavedAdsFirst() throws Exception {
        TestApp.login(server, "13800000001");
        // The first relaunch saves the ads in the background; after show_info turns true, the
        // second relaunch must open the ad screen instead.
        assertEquals(MainActivity.class.getName(), relaunch());
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "show_info", false));
        assertEquals(AdvertisingAty.class.getName(), relaunch());

        // Built from the intent the splash sent, so the ad screen starts with what the splash gave
        // it.
        AdvertisingAty ad = Robolectric.buildActivity(AdvertisingAty.class, started).setup().get();
        ad.findViewById(R.id.skipText).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2,3", home.getStringExtra("serviceTypeId"));
        assertTrue(ad.isFinishing());
    }

    /** The screen started last by relaunch(). */
    private Intent started;

    /** Starts SplashActivity with the permissions granted (when asked) and returns the home (or ad) screen it opens. */
    private String relaunch() throws Exception {
        // Clearing the cached user makes every relaunch load the user again, as a cold start
        // would.
        App.setCachedUser(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // When no request was made, the grant is skipped. Otherwise every requested permission is
        // granted, and the result is delivered as granted because a new int array is all
        // PERMISSION_GRANTED, which is 0.
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so starts that are
        // neither Main nor Advertising, or that have no component, are dropped while waiting.
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().matches(".*(Main|Advertising).*"));
        assertTrue(splash.isFinishing());
        this.started = started[0];
        return started[0].getComponent().getClassName();
    }
}

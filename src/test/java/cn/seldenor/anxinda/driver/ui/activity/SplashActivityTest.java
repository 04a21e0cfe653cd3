/*
 * Runs SplashActivity under Robolectric against the local server from TestApp.startServer. Each
 * test edits that server's JSON (settings, version) or the stored prefs before launching, then
 * follows where the splash goes. Paths covered: the privacy popup, the config saved to shared
 * prefs, the version check with optional or required update, and the two intro pages ending at
 * login. The launch, nextScreen and updateDialog helpers grant permissions and run the main looper
 * so the splash's posted work and network replies land before the asserts.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A server is started per test and stopped in tearDown, so data edited through
        // server.data() in one test is set up again for the next.
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the launcher screen and grants the permissions it asks for (once per install). */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Null when nothing was requested; the block then is skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            // Drops the intent started by the permission request itself, so the next started
            // activity seen by the tests is one the splash opened.
            shadowOf(app).getNextStartedActivity();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported granted.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        // Runs what the grant handling posted to the main thread before the caller looks at popups
        // or intents.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling lets click handlers that post work finish before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextScreen() throws InterruptedException {
        // peek leaves the intent queued for the get below, which removes it, so a later call sees
        // only newer screens.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private AlertDialog updateDialog() throws InterruptedException {
        TestApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Edits the server's version object in place so the next update check answers version_code 2,
     * "1.1.0". required and downloadType go out as the is_required and download_type numbers; v is
     * returned so tests can read its description and apk_size.
     */
    private JsonObject newerVersion(int required, int downloadType) {
        JsonObject v = server.data().getAsJsonObject("version");
        v.addProperty("version_code", 2);
        v.addProperty("version", "1.1.0");
        v.addProperty("is_required", required);
        v.addProperty("download_type", downloadType);
        return v;
    }

    /**
     * Drags from 90% to 10% of the width at mid height over 100 ms; for a 1000 px wide view that
     * is x 900, 500, then 100, a leftward move that pages a ViewPager forward.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth(), y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
    }

    /** Fresh install: permissions, privacy agreed, config saved, no update, the two intro pages, login. */
    @Test
    public void firstLaunchAgreesAndGoesThroughIntroToLogin() throws Exception {
        launch();
        PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
        assertTrue(privacy.isShowing());
        // but_order_topay is the agree button of the privacy popup.
        privacy.getContentView().findViewById(R.id.but_order_topay).performClick();

        // A non-empty Service_phone (default "") shows the config reply has been stored, so the
        // asserts below do not race it.
        TestApp.idleUntil(() -> !"".equals(SharedPrefsUtils.getValue(app, "Service_phone", "")));
        Intent lead = nextScreen();
        assertEquals(LeadActivity.class.getName(), lead.getComponent().getClassName());
        // The default false means true here was written by the agree tap.
        assertEquals(true, SharedPrefsUtils.getValue(app, "isChoose", false));
        assertEquals("4000000000", SharedPrefsUtils.getValue(app, "Service_phone", ""));
        assertEquals("You have arrived at the destination", SharedPrefsUtils.getValue(app, "driver_destination", ""));
        assertEquals(ConfigService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ActivityController<LeadActivity> introScreen = Robolectric.buildActivity(LeadActivity.class, lead).setup();
        LeadActivity intro = introScreen.get();
        ViewPager pager = intro.findViewById(R.id.lead_pager);
        // Two pages: the first swipe only moves to page 1 and starts nothing; a swipe on the last
        // page opens login.
        assertEquals(2, pager.getAdapter().getCount());
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(app).getNextStartedActivity());
        swipeLeft(pager);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(NewloginAty.class.getName(), login.getComponent().getClassName());
        // The default is true, so false proves the intro marked itself seen.
        assertEquals(false, SharedPrefsUtils.getValue(app, "isFirstRunLead", true));
        assertTrue(intro.isFinishing());
        introScreen.pause().stop().destroy(); // stops its page timer
        assertTrue(Robolectric.buildActivity(NewloginAty.class, login).setup().get()
                .findViewById(R.id.userloginPhone).isShown());
    }

    /** The privacy link opens the agreement page; disagreeing closes the app. */
    @Test
    public void disagreeingWithPrivacyClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
        // tvMsg1 is the agreement link; it opens AboutAty with type 4 while the popup stays open.
        privacy.getContentView().findViewById(R.id.tvMsg1).performClick();
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutAty.class.getName(), agreement.getComponent().getClassName());
        assertEquals(4, agreement.getIntExtra("type", 0));
        privacy.getContentView().findViewById(R.id.but_order_cancle).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(privacy.isShowing());
        // Read with default true, so false proves the choice was stored as declined, not just
        // absent.
        assertEquals(false, SharedPrefsUtils.getValue(app, "isChoose", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Config rules: encryption and switches from config/systemSettings; later requests go out encrypted. */
    @Test
    public void configTurnsOnEncryptionAndSwitches() throws Exception {
        // The settings object is edited before launch so the config request made during launch
        // returns these values.
        JsonObject settings = server.data().getAsJsonObject("settings");
        settings.addProperty("encrypt_state", "1");
        settings.addProperty("face_recognition", "open");
        settings.addProperty("set_tim", "open");
        // A stored isChoose of true skips the privacy popup, as in the tests below.
        SharedPrefsUtils.putValue(app, "isChoose", true);
        launch();
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "config", false));
        nextScreen();
        assertEquals(true, SharedPrefsUtils.getValue(app, "faceconfig", false));
        assertEquals(true, SharedPrefsUtils.getValue(app, "timconfig", false));
        // The default is true, so false means the splash wrote it from settings that did not open
        // it.
        assertEquals(false, SharedPrefsUtils.getValue(app, "accountconfig", true));

        // Relaunch: the update check is sent encrypted; the server reads version_code 1 and answers 53.
        launch();
        // Reaching LeadActivity again shows the encrypted exchange was understood and no update
        // was offered.
        assertEquals(LeadActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** Without the server the splash shows the network error and stays. */
    @Test
    public void serverDownShowsNetworkErrorAndStays() throws Exception {
        // Stopped before launch so the config request fails.
        server.stop();
        SharedPrefsUtils.putValue(app, "isChoose", true);
        SplashActivity splash = launch();
        String error = app.getString(R.string.network_error);
        // Waits for the toast rather than checking once, since the failure arrives after the
        // request.
        TestApp.idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** Optional update: dialog, download with its progress into the cache dir, install intent. */
    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        JsonObject v = newerVersion(0, 0);
        SharedPrefsUtils.putValue(app, "isChoose", true);
        launch();
        AlertDialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains(v.get("description").getAsString()));
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // The positive button starts the in-app download because download_type is 0.
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        // The progress dialog replaces the update dialog as the latest AlertDialog.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        TextView percent = progress.findViewById(R.id.progress_text);
        View install = progress.findViewById(R.id.bt_install);
        // The wait ends only when the install button is shown and an activity has been started
        // once the download finished.
        TestApp.idleUntil(() -> install.getVisibility() == View.VISIBLE && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100%", percent.getText().toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progress_bar)).getProgress());
        File apk = new File(CacheDirUtils.getCacheDir(), "master.apk");
        // The saved file must be exactly the size the server's version record gives.
        assertEquals(v.get("apk_size").getAsLong(), apk.length());
        // ISO-8859-1 maps each byte to one char, so the raw bytes can be checked as text.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").startsWith("1.1.01.1.0"));
        // Clears the activity started at download end so the install button's intent is the next
        // one.
        shadowOf(app).getNextStartedActivity();

        install.performClick();
        Intent installing = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installing.getAction());
        assertEquals("application/vnd.android.package-archive", installing.getType());
        // The apk is handed over as a content: URI rather than a file: path.
        assertEquals("content", installing.getData().getScheme());
        assertTrue(installing.getData().getPath().endsWith("master.apk"));
    }

    /** Branches: a required update has no "next time" and can't be cancelled; download_type 1 opens the market. */
    @Test
    public void requiredUpdateOnlyOffersUpdateNow() throws Exception {
        newerVersion(1, 1);
        SharedPrefsUtils.putValue(app, "isChoose", true);
        launch();
        AlertDialog dialog = updateDialog();
        // With is_required 1 the negative button is hidden and the dialog cannot be dismissed.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(app).getNextStartedActivity();
        // With download_type 1 the positive button opens the app's market page instead of
        // downloading.
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=cn.seldenor.anxinda.driver", market.getDataString());
    }

    /** Branch: "next time" on an optional update goes on to the next screen. */
    @Test
    public void optionalUpdatePutOffGoesOn() throws Exception {
        newerVersion(0, 0);
        SharedPrefsUtils.putValue(app, "isChoose", true);
        launch();
        click(updateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LeadActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}

/*
 * Logs in a driver whose certification has a rejected driver step and a vehicle step still in
 * review. The test opens the status screen from the home screen's join button and checks the texts
 * and step badges filled from the server. It resubmits the driver step: one photo is taken in the
 * camera screen, and its result is passed back by hand. It then checks what the server stored and
 * how a fresh status screen looks. Here click runs the looper after the click, so each screen's
 * posted work and replies are handled before the next check.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera.CameraActivity;
import standin.server.StandinServer;

/** The certification status from the server, and resubmitting the rejected driver step. */
@RunWith(RobolectricTestRunner.class)
public class ReauthenticationAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Logging in before any screen is built means every screen reads the logged-in driver.
        TestApp.login(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void statusShowsTheRejectedStepWhichIsResubmitted() throws Exception {
        MainMainActivity main = Robolectric.buildActivity(MainMainActivity.class).setup().get();
        click(main, R.id.iv_join);
        // peekNextStartedActivity leaves the intent in the queue, so the call below can still take
        // it.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ReauthenticationAty status = Robolectric.buildActivity(ReauthenticationAty.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals(app.getString(R.string.shenhe_shibai), text(status, R.id.re_status_text));
        // Only the rejected driver step shows a badge.
        assertEquals(View.VISIBLE, status.findViewById(R.id.re_cifedyOne_badge).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.re_cifedTwo_badge).getVisibility());
        assertEquals("赵磊", text(status, R.id.re_driver_name));
        assertEquals("粤A55555", text(status, R.id.re_platenumber));
        assertEquals("Toyota Corolla", text(status, R.id.re_vehiclebrand));
        // The vehicle step is in review: tapping it opens nothing.
        click(status, R.id.btn_shenhe_certifyTwo);
        assertNull(shadowOf(app).getNextStartedActivity());

        click(status, R.id.btn_shenhe_certifyOne);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverAuth2Aty.class.getName(), edit.getComponent().getClassName());
        // "update" opens the driver form for editing rather than a first submission.
        assertEquals("update", edit.getStringExtra("from"));
        DriverAuth2Aty auth = Robolectric.buildActivity(DriverAuth2Aty.class, edit).setup().get();
        // The form is filled in advance with the data the server holds.
        assertEquals("赵磊", ((EditText) auth.findViewById(R.id.driver_auth_relaname)).getText().toString());
        // Only the missing licence back photo is taken again.
        click(auth, R.id.authentication_licence_fm);
        Intent camera = shadowOf(app).getNextStartedActivity();
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        shot.findViewById(cn.seldenor.ezcx.thirdlibrary.R.id.take_photo_button).performClick();
        // The camera screen's result is delivered to the form by hand, just as onActivityResult
        // would receive it.
        shadowOf(auth).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // Submitting the form sends the data to the server and then returns to the status screen.
        click(auth, R.id.driver_auth_next);

        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(ReauthenticationAty.class.getName(), back.getComponent().getClassName());
        JsonObject one = server.driverByPhone("13800000004").getAsJsonObject("express_certify").getAsJsonObject("certify_one");
        // After resubmission the driver step's status on the user record is back to 0.
        assertEquals(0, server.driverByPhone("13800000004").getAsJsonObject("user").get("express_certify_one").getAsInt());
        // The step keeps certify id 21, and the server names both stored photos after that id.
        assertEquals(21, one.get("certify_id").getAsInt());
        assertEquals("/img/certify21_driving_license_deputy.png", one.get("driving_license_deputy").getAsString());
        assertEquals("/img/certify21_identity_card_front.png", one.get("identity_card_front").getAsString());

        ReauthenticationAty again = Robolectric.buildActivity(ReauthenticationAty.class, back).setup().get();
        // A fresh status screen shows the waiting text, and the badge on the driver step is gone.
        assertTrue(text(again, R.id.re_status_text).startsWith(app.getString(R.string.result_wait)));
        assertEquals(View.GONE, again.findViewById(R.id.re_cifedyOne_badge).getVisibility());
    }

    /**
     * Clicks first and runs the looper afterwards, so started activities and replies are ready for
     * the next line.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Logs in driver 13800000003 and checks the real-name form. submit fills in the name and the ID
 * number, clicks commit, and runs the looper. One test covers a successful check, including the
 * server record, the cached user and the masked number shown afterwards. Another covers each local
 * validation message, none of which reaches the server. A third covers the path with the face
 * check, which is turned on by the faceconfig preference: faceCheck opens the liveness screen and
 * passes its result back to the form by hand.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.facelicense.OfflineFaceLivenessActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** Real-name authentication (name and ID number, the face check when the config asks for it). */
@RunWith(RobolectricTestRunner.class)
public class RelanameAuthAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void driverVerifiesRealNameAndSeesTheMaskedNumber() throws Exception {
        RelanameAuthAty auth = Robolectric.buildActivity(RelanameAuthAty.class).setup().get();
        submit(auth, "王强", "440106198506123510");

        // The form finishes only after the server accepts the check, so the test waits for that.
        TestApp.idleUntil(auth::isFinishing);
        JsonObject user = server.driverByPhone("13800000003").getAsJsonObject("user");
        assertEquals(1, user.get("autonym").getAsInt());
        assertEquals("440106198506123510", user.get("identity_card").getAsString());
        // The app's cached user is updated as well, not only the server record.
        assertEquals(1, App.getCachedUser().getAutonym());
        RelanameAuthAty verified = Robolectric.buildActivity(RelanameAuthAty.class).setup().get();
        // A form opened after verification shows the name and the number with only the first three
        // and last three digits visible.
        assertEquals("王强 440***********510", ((TextView) verified.findViewById(R.id.auth_information)).getText().toString());
    }

    @Test
    public void nameAndNumberChecks() {
        // Each submission below hits one rule: empty name, a one-character name, a name in Latin
        // letters, and a number whose final digit was changed.
        RelanameAuthAty auth = Robolectric.buildActivity(RelanameAuthAty.class).setup().get();
        submit(auth, "", "440106198506123510");
        assertEquals(app.getString(R.string.auth_realname), ShadowToast.getTextOfLatestToast());
        submit(auth, "王", "440106198506123510");
        assertEquals(app.getString(R.string.auth_realname_rule2), ShadowToast.getTextOfLatestToast());
        submit(auth, "Wang Qiang", "440106198506123510");
        assertEquals(app.getString(R.string.auth_realname_rule1), ShadowToast.getTextOfLatestToast());
        submit(auth, "王强", "440106198506123511");
        assertEquals(app.getString(R.string.wrong_idcard), ShadowToast.getTextOfLatestToast());
        // None of the refused submissions changes the server record.
        assertEquals(0, server.driverByPhone("13800000003").getAsJsonObject("user").get("autonym").getAsInt());
    }

    @Test
    public void faceCheckComesFirstWhenConfigured() throws Exception {
        // The faceconfig preference turns on the face check before submission, and the camera
        // permission lets the liveness screen run.
        SharedPrefsUtils.putValue(app, "faceconfig", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RelanameAuthAty auth = Robolectric.buildActivity(RelanameAuthAty.class).setup().get();
        // The face differs from the one registered for this name and number.
        submit(auth, "陈杰", "110101198808081231");
        faceCheck(auth);
        TestApp.idleUntil(() -> app.getString(R.string.face_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.driverByPhone("13800000003").getAsJsonObject("user").get("autonym").getAsInt());

        // The same form is submitted again with the details the face check should match.
        submit(auth, "王强", "440106198506123510");
        faceCheck(auth);
        TestApp.idleUntil(auth::isFinishing);
        assertEquals(1, server.driverByPhone("13800000003").getAsJsonObject("user").get("autonym").getAsInt());
    }

    private void faceCheck(RelanameAuthAty auth) {
        // Commit started the liveness screen instead of sending the data directly.
        Intent face = shadowOf(app).getNextStartedActivity();
        assertEquals(OfflineFaceLivenessActivity.class.getName(), face.getComponent().getClassName());
        Activity liveness = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, face).setup().get();
        liveness.findViewById(R.id.face_liveness_start).performClick();
        // The liveness result is handed back to the form by hand, and the form then sends the
        // check to the server.
        shadowOf(auth).receiveResult(face, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertTrue(liveness.isFinishing());
    }

    private static void submit(RelanameAuthAty auth, String name, String number) {
        ((EditText) auth.findViewById(R.id.reluname_authentication_relaname)).setText(name);
        ((EditText) auth.findViewById(R.id.reluname_authentication_cardid)).setText(number);
        auth.findViewById(R.id.reluname_authentication_commit).performClick();
        // Running the looper lets the validation toast appear or the next screen be started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

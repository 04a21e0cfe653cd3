/*
 * Tests the driver step of the express certification for a driver who is not yet certified.
 * joinAndOpenDriverStep opens it from MainMainActivity's join button. fillForm and takePhotos
 * enter the photos through CameraActivity results, the text fields, and the age, city and date
 * dialogs. faceCheck runs OfflineFaceLivenessActivity and hands its result back. Each outcome is
 * read from toasts, from the next started screen, or from the driver record that driverByPhone
 * fetches from the server.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.facelicense.OfflineFaceLivenessActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera.CameraActivity;
import standin.server.StandinServer;

/** The driver step of the express certification (photos, name, licence, date, city; the face check when configured). */
@RunWith(RobolectricTestRunner.class)
public class DriverAuth2AtyTest {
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
    public void uncertifiedDriverSubmitsTheDriverStepFromTheJoinButton() throws Exception {
        DriverAuth2Aty auth = joinAndOpenDriverStep();
        fillForm(auth, "王强", "440106198506123510");
        click(auth, R.id.driver_auth_next);

        // Submitting goes to the server, so the looper runs until DriverAuthNext2Aty is queued;
        // nextIs only peeks, so the intent stays in the queue.
        TestApp.idleUntil(() -> nextIs(DriverAuthNext2Aty.class));
        JsonObject one = server.driverByPhone("13800000003").getAsJsonObject("express_certify").getAsJsonObject("certify_one");
        assertEquals("王强", one.get("real_name").getAsString());
        assertEquals("440106198506123510", one.get("driving_license_number").getAsString());
        assertEquals("北京市北京市东城区", one.get("city_name").getAsString());
        // Only a positive first-issue date is checked, because its exact value depends on what the
        // date dialog offered.
        assertTrue(one.get("receive_date").getAsLong() > 0);
        for (String photo : new String[]{"identity_card_front", "identity_card_back", "driving_license_photo", "driving_license_deputy"}) {
            assertTrue(photo, one.has(photo));
        }
        JsonObject user = server.driverByPhone("13800000003").getAsJsonObject("user");
        // After a successful submit, express_certify_one on the user is 0, while the refused test
        // below still finds 3. The user's express_certify_id must point at the stored certify_one.
        assertEquals(0, user.get("express_certify_one").getAsInt());
        assertEquals(one.get("certify_id").getAsInt(), user.get("express_certify_id").getAsInt());
    }

    @Test
    public void formChecksStopTheSubmission() throws Exception {
        DriverAuth2Aty auth = joinAndOpenDriverStep();
        // On an empty form, the real name is the first check to fail.
        click(auth, R.id.driver_auth_next);
        assertEquals(app.getString(R.string.real_name_is_empty), ShadowToast.getTextOfLatestToast());

        // A name in Latin letters gets past the empty check but fails the name check; the licence
        // number here is one the later steps accept.
        type(auth, R.id.driver_auth_relaname, "Wang Qiang");
        type(auth, R.id.driver_auth_driving_licence, "440106198506123510");
        click(auth, R.id.driver_auth_next);
        assertEquals(app.getString(R.string.not_valid_name), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.driver_auth_relaname, "王强");
        // This licence number differs from the accepted one only in its last character, and it is
        // refused with not_valid_license_number.
        type(auth, R.id.driver_auth_driving_licence, "440106198506123511");
        click(auth, R.id.driver_auth_next);
        assertEquals(app.getString(R.string.not_valid_license_number), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.driver_auth_driving_licence, "440106198506123510");
        click(auth, R.id.driver_auth_next);
        // With a valid name and licence number, the missing front photo of the ID card is the next
        // thing refused.
        assertEquals(app.getString(R.string.upload_id_card_front), ShadowToast.getTextOfLatestToast());

        // The name also goes through the content check (Baidu antispam): a flagged word is refused.
        type(auth, R.id.driver_auth_relaname, "王爆炸");
        // The toast count is taken before the tap. Because the latest toast text alone could be
        // left over from an earlier tap, the count shows that exactly one new toast appeared. Its
        // text is then matched on a fragment written as escapes.
        int toasts = ShadowToast.shownToastCount();
        click(auth, R.id.driver_auth_next);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\u66b4\u6050"));

        // With the photos, the submission's own checks: a one-character name, then no first-issue date.
        takePhotos(auth);
        type(auth, R.id.driver_auth_relaname, "王");
        click(auth, R.id.driver_auth_next);
        assertEquals(app.getString(R.string.input_min_length_tips), ShadowToast.getTextOfLatestToast());
        type(auth, R.id.driver_auth_relaname, "王强");
        click(auth, R.id.driver_auth_next);
        // The age, city and date dialogs were never used here, so a valid name reaches the
        // missing-date toast.
        assertEquals(app.getString(R.string.select_date_tips), ShadowToast.getTextOfLatestToast());

        // No screen was started by any refused tap, and the user's express_certify_one keeps its
        // seeded value of 3.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(3, server.driverByPhone("13800000003").getAsJsonObject("user").get("express_certify_one").getAsInt());
    }

    @Test
    public void faceCheckGatesTheSubmissionWhenConfigured() throws Exception {
        // faceconfig adds the face check to the submission. The camera permission is granted
        // first, so the liveness screen needs no permission request.
        SharedPrefsUtils.putValue(app, "faceconfig", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DriverAuth2Aty auth = joinAndOpenDriverStep();
        // A face that does not match the one registered for the name and number is refused.
        fillForm(auth, "陈杰", "110101198808081231");
        faceCheck(auth);
        // A refused face shows text_license_alert2 and stores no express_certify on the server.
        TestApp.idleUntil(() -> app.getString(R.string.text_license_alert2).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.driverByPhone("13800000003").has("express_certify"));

        // The same screen is reused; only the name and licence are retyped, and the photos and
        // dialog choices stay as entered.
        type(auth, R.id.driver_auth_relaname, "王强");
        type(auth, R.id.driver_auth_driving_licence, "440106198506123510");
        faceCheck(auth);
        TestApp.idleUntil(() -> nextIs(DriverAuthNext2Aty.class));
        assertEquals(0, server.driverByPhone("13800000003").getAsJsonObject("user").get("express_certify_one").getAsInt());
    }

    private DriverAuth2Aty joinAndOpenDriverStep() {
        MainMainActivity main = Robolectric.buildActivity(MainMainActivity.class).setup().get();
        click(main, R.id.iv_join);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverAuth2Aty.class.getName(), intent.getComponent().getClassName());
        // The join button passes "driverfragment" as its "from" extra.
        assertEquals("driverfragment", intent.getStringExtra("from"));
        return Robolectric.buildActivity(DriverAuth2Aty.class, intent).setup().get();
    }

    /** The four photos, name, licence number, age, city and first-issue date, as the user enters them. */
    private void fillForm(DriverAuth2Aty auth, String name, String licence) throws Exception {
        takePhotos(auth);
        type(auth, R.id.driver_auth_relaname, name);
        type(auth, R.id.driver_auth_driving_licence, licence);
        click(auth, R.id.nitial_accreditation_age);
        // Each dialog is accepted with its default choice; the age read back below must be "15".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(auth, R.id.nitial_accreditation_city);
        // The city dialog appears only after a wait. It is a support-library AlertDialog, so it is
        // looked up through ShadowDialog rather than ShadowAlertDialog.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog cities = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        cities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(auth, R.id.nitial_accreditation_date);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs so the date selection is applied before the field texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15", text(auth, R.id.nitial_accreditation_age));
        assertFalse(text(auth, R.id.nitial_accreditation_date).isEmpty());
    }

    private void takePhotos(DriverAuth2Aty auth) {
        for (int photo : new int[]{R.id.authentication_identity_card_zm, R.id.authentication_identity_card_fm,
                R.id.authentication_licence_zm, R.id.authentication_licence_fm}) {
            click(auth, photo);
            // Each photo tap starts CameraActivity. Its result is handed back with the same intent
            // that started it, so the form can match the result to the photo it asked for.
            Intent camera = shadowOf(app).getNextStartedActivity();
            Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
            shot.findViewById(cn.seldenor.ezcx.thirdlibrary.R.id.take_photo_button).performClick();
            shadowOf(auth).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        }
    }

    /** Next, then the liveness screen hands back its best image. */
    private void faceCheck(DriverAuth2Aty auth) {
        click(auth, R.id.driver_auth_next);
        Intent face = shadowOf(app).getNextStartedActivity();
        assertEquals(OfflineFaceLivenessActivity.class.getName(), face.getComponent().getClassName());
        Activity liveness = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, face).setup().get();
        // Tapping start makes the liveness screen set the result code and intent that are handed
        // back on the next line.
        liveness.findViewById(R.id.face_liveness_start).performClick();
        shadowOf(auth).receiveResult(face, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
    }

    private boolean nextIs(Class<?> screen) {
        // Peeks without consuming, so idleUntil can call this repeatedly while the intent stays
        // queued.
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    /** A tap; ButterKnife lets the next tap through once the main looper ran. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

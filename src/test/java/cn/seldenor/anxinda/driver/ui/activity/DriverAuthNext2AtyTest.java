/*
 * Drives the vehicle certification screen under Robolectric against a local server that each test
 * starts, logs into and reads back as JSON. The first test reaches the screen from the home's join
 * button and fills every field. It picks a date, a city and a car type through their own screens,
 * takes five photos through the camera activity, and checks the stored certify_two record and the
 * screens opened after submit. The second test submits again and again with one gap left each
 * time, checking each validation toast in turn. Helpers click, then idle the main looper, so
 * posted work and started activities can be seen before the next step.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera.CameraActivity;
import standin.server.StandinServer;

/** The vehicle step, with the brand and model from the server's list and a city from the city list. */
@RunWith(RobolectricTestRunner.class)
public class DriverAuthNext2AtyTest {
    /**
     * Its shadow records the activities the screens start, which the tests take one at a time with
     * getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in setUp and stopped in tearDown, so each test sees the seeded data plus only its
     * own edits.
     */
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before any login, since TestApp.login takes this server to log the driver
        // into.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no server outlives its test.
        server.stop();
    }

    @Test
    public void driverWhoseFirstStepIsInReviewSubmitsTheVehicle() throws Exception {
        // Step one is in review (certify id 7), step two not submitted yet.
        JsonObject user = server.driverByPhone("13800000003").getAsJsonObject("user");
        // Edits the server's own user record before login, so the login sees this certification
        // state; the same object is read again at the end to see what the submit changed.
        user.addProperty("express_certify_one", 0);
        user.addProperty("express_certify_id", 7);
        TestApp.login(server, "13800000003");
        // setup() takes the home through create, start and resume, so its join button can be
        // clicked at once.
        MainMainActivity main = Robolectric.buildActivity(MainMainActivity.class).setup().get();
        click(main, R.id.iv_join);
        // With this state the join button opens the vehicle step directly, and the started intent
        // is reused to build the form so its extras reach it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverAuthNext2Aty.class.getName(), intent.getComponent().getClassName());
        DriverAuthNext2Aty form = Robolectric.buildActivity(DriverAuthNext2Aty.class, intent).setup().get();

        type(form, R.id.et_auth_owner, "王强");
        type(form, R.id.et_auth_plate, "粤B12345");
        type(form, R.id.et_auth_engine, "E1234567");
        type(form, R.id.et_auth_vin, "LSVAB4181E2123456");
        // The register date opens a dialog, and ok() accepts the value it shows.
        click(form, R.id.tv_auth_register_date);
        ok();
        // pickCity returns the name of the row it tapped, so the city label can be compared with
        // it.
        String city = pickCity(form);
        assertEquals(city, text(form, R.id.tv_auth_city));
        pickCarType(form);
        assertEquals("Buick Excelle GT", text(form, R.id.tv_auth_cartype));
        // Every text field and pick is filled but no photo taken, so the first photo check, the
        // front, is the one that fails.
        click(form, R.id.tv_auth_submit);
        assertEquals(app.getString(R.string.auth_car_front_tips), ShadowToast.getTextOfLatestToast());

        takePhotos(form, R.id.iv_auth_photo_front, R.id.iv_auth_photo_back, R.id.iv_auth_photo_side,
                R.id.iv_auth_photo_head, R.id.iv_auth_photo_other);
        click(form, R.id.tv_auth_submit);

        // The submit completes asynchronously, so the test polls until a started activity is
        // queued rather than reading one at once.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // the fee not paid yet (pay_certification 0): the fee screen opens above the status
        assertEquals(PayCertificationfeeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The status screen is the next recorded start, so the fee screen was started before it.
        Intent status = shadowOf(app).getNextStartedActivity();
        assertEquals(ReauthenticationAty.class.getName(), status.getComponent().getClassName());
        assertEquals(app.getString(R.string.auth_submit_success), ShadowToast.getTextOfLatestToast());
        // Reads the record the server stored from the submit.
        JsonObject two = server.driverByPhone("13800000003").getAsJsonObject("express_certify").getAsJsonObject("certify_two");
        assertEquals("粤B12345", two.get("licence_plate").getAsString());
        assertEquals("王强", two.get("owner_name").getAsString());
        assertEquals("Buick Excelle GT", two.get("vehicle_brand").getAsString());
        // The emissions value comes with the model chosen in pickCarType, not from any typed
        // field.
        assertEquals("1.3T", two.get("emissions").getAsString());
        assertEquals("E1234567", two.get("engine_number").getAsString());
        assertEquals("LSVAB4181E2123456", two.get("vehicle_identification_number").getAsString());
        // Only that the deputy-page photo arrived is checked, not its content.
        assertTrue(two.has("driving_permit_deputy_page"));
        // The same user object edited at the start now shows the step-two state left by the
        // submit.
        assertEquals(0, user.get("express_certify_two").getAsInt());
    }

    /** Each check names the field it tests: a short plate, the engine number, the VIN, the one photo not taken. */
    @Test
    public void eachCheckNamesItsField() throws Exception {
        // Built without an intent, so the form gets no extras from the home.
        TestApp.login(server, "13800000003");
        DriverAuthNext2Aty form = Robolectric.buildActivity(DriverAuthNext2Aty.class).setup().get();
        type(form, R.id.et_auth_owner, "王强");
        // One character is too short, so the plate check fails before any later check.
        type(form, R.id.et_auth_plate, "粤");
        click(form, R.id.tv_auth_submit);
        assertEquals(app.getString(R.string.input_min_length_tips), ShadowToast.getTextOfLatestToast());

        // Plate, car type and date are now filled, so the next failure moves on to the engine
        // number.
        type(form, R.id.et_auth_plate, "粤B12345");
        pickCarType(form);
        click(form, R.id.tv_auth_register_date);
        ok();
        click(form, R.id.tv_auth_submit);
        assertEquals(app.getString(R.string.auth_car_engine_no_tips), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_auth_engine, "E1234567");
        click(form, R.id.tv_auth_submit);
        assertEquals(app.getString(R.string.auth_car_number_vin_tips), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_auth_vin, "LSVAB4181E2123456");
        // Four photos, the other-photo slot left empty, so that is the only check still failing.
        takePhotos(form, R.id.iv_auth_photo_front, R.id.iv_auth_photo_back, R.id.iv_auth_photo_side, R.id.iv_auth_photo_head);
        click(form, R.id.tv_auth_submit);
        assertEquals(app.getString(R.string.auth_car_others_tips), ShadowToast.getTextOfLatestToast());
    }

    /**
     * For each slot: click it, build the camera activity from the intent it started, press the
     * shutter, and return the camera's result code and intent to the form as the answer to that
     * same intent, as the system does on return.
     */
    private void takePhotos(DriverAuthNext2Aty form, int... photos) {
        for (int photo : photos) {
            click(form, photo);
            Intent camera = shadowOf(app).getNextStartedActivity();
            Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
            shot.findViewById(cn.seldenor.ezcx.thirdlibrary.R.id.take_photo_button).performClick();
            shadowOf(form).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        }
    }

    /** The city list's first city (the rows before it are the location, hot and all-cities headers). */
    private String pickCity(DriverAuthNext2Aty form) {
        click(form, R.id.tv_auth_city);
        Intent pick = shadowOf(app).getNextStartedActivity();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        ListView list = cities.findViewById(R.id.lv_city);
        // The name is read before the click, so it is what the form should show afterwards.
        String name = ((City) list.getAdapter().getItem(3)).getName();
        shadowOf(list).performItemClick(3);
        // Hands the list's result to the form against the intent it started, so the form's result
        // handler runs with its own request.
        shadowOf(form).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        return name;
    }

    /** The second brand row of the server's list (Buick), then its first model. */
    private void pickCarType(DriverAuthNext2Aty form) throws Exception {
        click(form, R.id.tv_auth_cartype);
        Intent pick = shadowOf(app).getNextStartedActivity();
        SelectCartypeAty types = Robolectric.buildActivity(SelectCartypeAty.class, pick).setup().get();
        ListView list = types.findViewById(R.id.lv_cartype);
        // The brand list fills only after the server replies, so the click waits for an adapter.
        TestApp.idleUntil(() -> list.getAdapter() != null);
        // Row index 1, the second brand.
        shadowOf(list).performItemClick(1);
        // the loading dialog shows first; the models come in a list dialog
        TestApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // The first model in the list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(form).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    /**
     * Clicks the latest dialog's positive button, then idles so work posted by its listener runs
     * before the next step.
     */
    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets posted work finish and queues any started activity for the
     * caller.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle needed: setText takes effect at once.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the label as shown after the picks and dialogs have updated it.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the driver login screens under Robolectric, one flow per test, against a test server
 * started for each test. Each test builds the first screen, types into its fields and clicks its
 * buttons. `next` then waits for the intent the app starts, and `open` builds the activity that
 * intent names, so the chain of screens is checked through each intent's class and its "flag"
 * extra. Results are read in two places: the shared preferences written at login (isLogin, uid,
 * token), and the server's JSON data, which also holds the SMS codes it sent for each phone.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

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
import cn.seldenor.ezcx.client.apublic.ui.SelectCountryAty;
import cn.seldenor.ezcx.client.apublic.utils.PasswordView;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** Log in by password or SMS code, reset a forgotten password, pick a country code; the phone and code checks. */
@RunWith(RobolectricTestRunner.class)
public class NewloginAtyTest {
    /**
     * The Robolectric application, used here for string resources, shared preferences and the
     * queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server instance, and JUnit runs tearDown after every test even
        // when it fails, so no server outlives its test.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredDriverLogsInWithPassword() throws Exception {
        // The server's reply decides the next screen; for this number it is the password screen.
        NewLogin4Aty password = open(enterPhone("13800000001"));
        assertEquals("newlogin", password.getIntent().getStringExtra("flag"));
        // On the password screen the password field carries the id userlogin_phone.
        type(password, R.id.userlogin_phone, "abc12345");
        click(password, R.id.usertlogin_commit);

        // A password login ends on MainActivity, while the SMS-code flows below end on
        // MainMainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // 1001 is the uid this test expects for the number, matched against the uid stored in
        // preferences.
        assertLoggedIn("13800000001", 1001);
        // the IM signature the home screen logs in to IM with
        assertFalse(((String) SharedPrefsUtils.getValue(app, "user_sig", "")).isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedAndCleared() throws Exception {
        NewLogin4Aty password = open(enterPhone("13800000001"));
        type(password, R.id.userlogin_phone, "wrong12345");
        click(password, R.id.usertlogin_commit);

        // The refusal arrives asynchronously, so the looper is run until the latest toast matches
        // the resource string.
        TestApp.idleUntil(() -> app.getString(R.string.password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) password.findViewById(R.id.userlogin_phone)).getText().toString());
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", false));
    }

    @Test
    public void newDriverAgreesAndRegistersWithSmsCodeAfterTheCaptcha() throws Exception {
        // Built directly rather than through enterPhone, because the first Next shows the
        // agreement popup instead of starting a screen.
        NewloginAty login = Robolectric.buildActivity(NewloginAty.class).setup().get();
        type(login, R.id.userloginPhone, "13900000009");
        click(login, R.id.usertloginNext);
        TestApp.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow agreement = shadowOf(app).getLatestPopupWindow();
        // Agreeing closes the popup, and only the second press of Next below moves on.
        agreement.getContentView().findViewById(R.id.tv_dialog_confirm_right).performClick();
        assertFalse(agreement.isShowing());
        click(login, R.id.usertloginNext);
        // next gives the captcha screen's intent, open builds it, solveCaptcha returns the intent
        // after a solved captcha, and open builds the code screen; open's type comes from the
        // variable assigned.
        NewLogin3Aty code = open(solveCaptcha(open(next())));
        assertEquals("phonelogin", code.getIntent().getStringExtra("flag"));

        // The code is known only once the server has recorded it under this phone, so sentCode is
        // polled.
        TestApp.idleUntil(() -> sentCode("13900000009") != null);
        enterCode(code, sentCode("13900000009"));
        click(code, R.id.usertlogin_commit);

        assertEquals(MainMainActivity.class.getName(), next().getComponent().getClassName());
        // A new driver's uid is assigned by the server, so it is read from the server's data
        // rather than written in.
        int uid = server.driverByPhone("13900000009").getAsJsonObject("user").get("id").getAsInt();
        assertLoggedIn("13900000009", uid);
    }

    @Test
    public void driverWithoutPasswordSetsOneWithACode() throws Exception {
        // A driver without a password goes straight from the phone screen to the code screen, with
        // no captcha.
        NewLogin3Aty code = open(enterPhone("13800000002"));
        assertEquals("shezhipsw", code.getIntent().getStringExtra("flag"));
        TestApp.idleUntil(() -> sentCode("13800000002") != null);
        enterCode(code, sentCode("13800000002"));
        click(code, R.id.usertlogin_commit);

        // After the code is accepted, the password screen opens to set the first password.
        NewLogin4Aty password = open(next());
        type(password, R.id.userlogin_phone, "first1234");
        click(password, R.id.usertlogin_commit);

        assertEquals(MainMainActivity.class.getName(), next().getComponent().getClassName());
        // The server holds the password exactly as typed, so the two strings are compared
        // directly.
        assertEquals("first1234", server.driverByPhone("13800000002").get("password").getAsString());
        assertLoggedIn("13800000002", 1002);
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        NewLogin4Aty password = open(enterPhone("13800000001"));
        // The forget link leads through the captcha before the code screen.
        click(password, R.id.userlogin_forget);
        NewLogin3Aty code = open(solveCaptcha(open(next())));
        assertEquals("forget", code.getIntent().getStringExtra("flag"));
        TestApp.idleUntil(() -> sentCode("13800000001") != null);
        enterCode(code, sentCode("13800000001"));
        click(code, R.id.usertlogin_commit);

        NewLogin4Aty newPassword = open(next());
        type(newPassword, R.id.userlogin_phone, "newpass123");
        click(newPassword, R.id.usertlogin_commit);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("newpass123", server.driverByPhone("13800000001").get("password").getAsString());
        assertLoggedIn("13800000001", 1001);
    }

    @Test
    public void countryCodeIsPicked() throws Exception {
        NewloginAty login = Robolectric.buildActivity(NewloginAty.class).setup().get();
        click(login, R.id.tv_quhao);
        // getNextStartedActivity removes the picker's intent from the queue; the same intent is
        // passed to receiveResult below so the result matches that request.
        Intent pick = shadowOf(app).getNextStartedActivity();
        SelectCountryAty countries = Robolectric.buildActivity(SelectCountryAty.class, pick).setup().get();
        type(countries, R.id.et_search_input, "Hong");
        ListView results = countries.findViewById(R.id.lv_search_result);
        // The search "Hong" must narrow the list to a single row, which is then clicked.
        assertEquals(1, results.getAdapter().getCount());
        shadowOf(results).performItemClick(0);

        assertTrue(countries.isFinishing());
        // Robolectric does not pass results between these activities by itself, so the picker's
        // result code and intent are handed to the login screen by hand.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_quhao)).getText().toString());
    }

    @Test
    public void phoneAndCodeChecks() throws Exception {
        NewloginAty login = Robolectric.buildActivity(NewloginAty.class).setup().get();
        // With an empty phone field, Next is refused with the phone_no_null toast.
        click(login, R.id.usertloginNext);
        assertEquals(app.getString(R.string.phone_no_null), ShadowToast.getTextOfLatestToast());
        // This ten-digit number, one digit shorter than the others, is refused, and no screen
        // starts.
        type(login, R.id.userloginPhone, "1380000000");
        // The phonelogin button starts the SMS-code login, which passes through the captcha.
        click(login, R.id.phonelogin);
        assertEquals(app.getString(R.string.phone_no_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        type(login, R.id.userloginPhone, "13800000001");
        click(login, R.id.phonelogin);
        NewLogin3Aty code = open(solveCaptcha(open(next())));
        TestApp.idleUntil(() -> sentCode("13800000001") != null);
        String sent = sentCode("13800000001");
        // Only the first digit is changed: '9' becomes '0' and any other digit becomes '9'. For
        // example "123456" becomes "923456" and "912345" becomes "012345", so the entry keeps its
        // length but never matches.
        enterCode(code, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        click(code, R.id.usertlogin_commit);
        TestApp.idleUntil(() -> app.getString(R.string.password_error).equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the code boxes are emptied, and the driver stays logged out.
        assertEquals("", ((PasswordView) code.findViewById(R.id.pw_psw)).getStrPassword());
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", false));
    }

    /** NewloginAty: enter the phone, press Next, and return the screen the reply leads to. */
    private Intent enterPhone(String phone) throws Exception {
        NewloginAty login = Robolectric.buildActivity(NewloginAty.class).setup().get();
        type(login, R.id.userloginPhone, phone);
        click(login, R.id.usertloginNext);
        // Only the intent is returned, so the caller picks the activity type through open.
        return next();
    }

    /** Drags the slider to the same place until the piece lands on the notch (each miss places a new notch). */
    private Intent solveCaptcha(NewLogin2Aty captcha) throws Exception {
        SeekBar slider = captcha.findViewById(R.id.mSeekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(slider).getOnSeekBarChangeListener();
        // The drag is tried at most 400 times, so a captcha that never passes ends at the toast
        // check instead of looping forever. Each try starts tracking, sets the progress and stops
        // tracking.
        for (int i = 0; i < 400 && !captcha.isFinishing(); i++) {
            drag.onStartTrackingTouch(slider);
            // The multiplication comes before the integer division, so a max of 100 gives 70 and a
            // max of 255 gives 1785 / 10 = 178.
            slider.setProgress(slider.getMax() * 7 / 10);
            drag.onStopTrackingTouch(slider);
        }
        // The success toast shows that the loop stopped because the captcha finished, not because
        // the limit was reached.
        assertEquals(app.getString(R.string.newlogin_yanzheng_chenggong), ShadowToast.getTextOfLatestToast());
        return next();
    }

    private void enterCode(NewLogin3Aty screen, String code) {
        // Each of the six boxes gets one character, so the code must have at least six characters
        // or substring throws StringIndexOutOfBoundsException.
        int[] boxes = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private String sentCode(String phone) {
        // Returns null until the server's verify_codes object has an entry for the phone, which
        // lets callers poll it with idleUntil.
        return server.data().getAsJsonObject("verify_codes").has(phone)
                ? server.data().getAsJsonObject("verify_codes").get(phone).getAsString() : null;
    }

    private void assertLoggedIn(String phone, int uid) {
        // Login must store three values: the flag, the expected uid, and the token the server
        // holds for that driver.
        assertEquals(true, SharedPrefsUtils.getValue(app, "isLogin", false));
        assertEquals(uid, SharedPrefsUtils.getValue(app, "uid", 0));
        assertEquals(server.driverByPhone(phone).get("token").getAsString(), SharedPrefsUtils.getValue(app, "token", ""));
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks as a user does: after the looper ran (ButterKnife ignores a second click until then). */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.findViewById(id);
        // performClick returns false when the view has no click listener, so the assertion fails
        // on a button that is not wired.
        assertTrue(view.performClick());
    }

    /** Waits for the next screen the app starts. */
    private Intent next() throws Exception {
        // The one-element array lets the lambda store the intent. getNextStartedActivity removes
        // it from the queue, so each call to next consumes exactly one started screen.
        Intent[] started = new Intent[1];
        TestApp.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The cast is unchecked: if the caller's variable type differs from the started screen, a
        // ClassCastException is thrown at the assignment.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}

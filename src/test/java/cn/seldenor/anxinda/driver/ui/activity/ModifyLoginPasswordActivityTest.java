/*
 * Exercises the change-password screen reached from settings. setUp logs in driver 13800000001,
 * taps the reset-password row and builds the screen from the intent that tap started. The first
 * test requests an SMS code, reads it from the server's verify_codes, passes the code step,
 * commits a new password and checks the server's stored password. The second walks the local
 * checks in order: empty code, empty password, bad length, letters only. It confirms that none of
 * them reaches the server or closes the screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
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
import standin.server.StandinServer;

/** Settings, change the login password with a code; the new password's rules. */
@RunWith(RobolectricTestRunner.class)
public class ModifyLoginPasswordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;
    private ModifyLoginPasswordActivity modify;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_group_resetPassword).performClick();
        modify = Robolectric.buildActivity(ModifyLoginPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordIsChangedWithACode() throws Exception {
        // The prompt masks the middle four digits of the phone, so 13800000001 shows as
        // 138****0001.
        assertTrue(text(R.id.tv_prompt_title).endsWith("138****0001"));
        click(R.id.verification);
        TestApp.idleUntil(() -> app.getString(R.string.ptdj_code_send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.findViewById(R.id.verification).isEnabled());
        // The code is read from the server's own record for this phone, so the test does not
        // depend on a fixed value.
        String code = server.data().getAsJsonObject("verify_codes").get("13800000001").getAsString();
        ((EditText) modify.findViewById(R.id.et_code)).setText(code);
        click(R.id.tv_next);

        ((EditText) modify.findViewById(R.id.et_new_password)).setText("changed123");
        click(R.id.tv_commit);
        TestApp.idleUntil(modify::isFinishing);
        assertEquals(app.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals("changed123", server.driverByPhone("13800000001").get("password").getAsString());
    }

    @Test
    public void codeAndNewPasswordAreChecked() {
        click(R.id.tv_next);
        assertEquals(app.getString(R.string.please_input_verification_code), ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.et_code)).setText("123456");
        click(R.id.tv_next);

        click(R.id.tv_commit);
        assertEquals(app.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        // abc1234 has 7 characters and abcd1234abcd12345 has 17; both get the rule toast, while
        // the 8-letter abcdefgh below gets a different message.
        for (String tooShortOrLong : new String[]{"abc1234", "abcd1234abcd12345"}) {
            ((EditText) modify.findViewById(R.id.et_new_password)).setText(tooShortOrLong);
            click(R.id.tv_commit);
            assertEquals(app.getString(R.string.ptdj_login_pwd_rule), ShadowToast.getTextOfLatestToast());
        }
        ((EditText) modify.findViewById(R.id.et_new_password)).setText("abcdefgh");
        click(R.id.tv_commit);
        assertEquals(app.getString(R.string.ptdj_setting_pwd_enable), ShadowToast.getTextOfLatestToast());
        // The seeded password abc12345 is unchanged, which shows that no rejected input was sent.
        assertEquals("abc12345", server.driverByPhone("13800000001").get("password").getAsString());
        assertFalse(modify.isFinishing());
    }

    private String text(int id) {
        return ((TextView) modify.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: after the looper ran (ButterKnife ignores a second click until then). */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when no click listener ran, so the assert catches a tap on a
        // view that does nothing.
        assertTrue(modify.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

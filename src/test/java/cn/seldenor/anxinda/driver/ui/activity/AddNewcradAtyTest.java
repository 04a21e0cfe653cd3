/*
 * Checks that AddNewcradAty refuses a commit on each of two form errors: it shows the matching
 * toast, stays open and adds no card on the server. Fields are set straight on the views, and
 * click() idles the main looper after each tap so the next tap is accepted.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The card form's checks, each once: a blank card number, a bank line number that is not 12 digits. */
@RunWith(RobolectricTestRunner.class)
public class AddNewcradAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void blankCardNumberAndLineNumberNotTwelveDigitsAreRefused() throws Exception {
        AddNewcradAty add = Robolectric.buildActivity(AddNewcradAty.class).setup().get();
        // The line number has 11 digits, one short of 12, and the card number is left blank. Every
        // other field is filled, so the blank card number is the first check to fail.
        type(add, R.id.bankcardlhh, "10358100001");
        ((TextView) add.findViewById(R.id.bankcardtype)).setText("Bank of China");
        ((TextView) add.findViewById(R.id.bankcardcity)).setText("广东省广州市天河区");
        type(add, R.id.bankcardphone, "13800000001");
        type(add, R.id.bankcardcode, "123456");
        click(add, R.id.bankcardcommit);
        // The toast for the blank card number is the text of the string resource driver_name_hint,
        // so the assert follows that resource rather than a literal.
        assertEquals(app.getString(R.string.driver_name_hint), ShadowToast.getTextOfLatestToast());

        // With the card number now filled, the 11-digit line number is the only error left, and
        // its own toast is expected.
        type(add, R.id.bankcardno, "6228481234567890");
        click(add, R.id.bankcardcommit);
        assertEquals(app.getString(R.string.edit_bank_number_hint), ShadowToast.getTextOfLatestToast());

        // Neither refused commit finishes the screen.
        assertFalse(add.isFinishing());
        // The card count on the server is still 2, the number seeded for this driver, so no
        // refused commit reached the server.
        assertEquals(2, server.driverByPhone("13800000001").getAsJsonArray("bank_cards").size());
    }

    private static void type(AddNewcradAty activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs so ButterKnife takes the next tap. */
    private static void click(AddNewcradAty activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

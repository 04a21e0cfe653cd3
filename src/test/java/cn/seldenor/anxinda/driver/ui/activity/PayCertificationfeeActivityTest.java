/*
 * Builds the certification fee screen with no server and no login, and checks its notice and price
 * texts. It then clicks the two payment choices and the two buttons in turn, running the main
 * looper after each click. Finally it checks that no click started a screen, showed a dialog or
 * finished the activity.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.seldenor.anxinda.driver.R;

/** The certification fee screen shows its notice, price and payment choices; its buttons do nothing. */
@RunWith(RobolectricTestRunner.class)
public class PayCertificationfeeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void feeScreenShowsTextsAndChoices() {
        PayCertificationfeeActivity fee = Robolectric.buildActivity(PayCertificationfeeActivity.class).setup().get();
        assertTrue(text(fee, R.id.tv_pay_remark).contains("审核费用100元"));
        // The price is shown with one decimal place.
        assertEquals("共100.0元", text(fee, R.id.tv_pay_price));
        for (int id : new int[]{R.id.tv_pay_weixin, R.id.tv_pay_alipay, R.id.btn_pay_commit, R.id.btn_pay_later}) {
            assertEquals(View.VISIBLE, fee.findViewById(id).getVisibility());
            fee.findViewById(id).performClick();
            // Running the looper after each click lets any posted work happen before the final
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null means no click queued a started activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(fee.isFinishing());
    }

    private static String text(PayCertificationfeeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the withdrawal flow from the wallet screen and checks the driver's record on the local
 * server after each path. A withdrawal goes wallet, WithdrawAty, amount, payout chooser popup, an
 * account screen started for a result, then a confirm popup. The tests relay that result by hand:
 * they build the account screen from the recorded intent and feed its result code and intent back
 * through receiveResult. setUp logs one driver in and copies the withdrawClose setting into shared
 * prefs, and user() reads that same driver's record.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** Withdraw to a bank card or to an Alipay account bound on the way; the amount rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The same phone is read back by user(), so balance checks see this driver.
        TestApp.login(server, "13800000001");
        // as SplashActivity stores the server's setting ("open": the chooser offers card, Alipay and WeChat)
        SharedPrefsUtils.putSharedValue(app, "withdrawClose", server.data().getAsJsonObject("settings").get("withdrawClose").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void amountIsWithdrawnToAChosenBankCard() throws Exception {
        WithdrawAty withdraw = openFromWallet();
        type(withdraw, "50");
        click(withdraw, R.id.immediate_withdrawal);
        // wx_mode is the option that starts MyBankCardAty for a result here.
        chooser().getContentView().findViewById(R.id.wx_mode).performClick();

        Intent pick = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        MyBankCardAty cards = Robolectric.buildActivity(MyBankCardAty.class, pick).setup().get();
        ListView list = cards.findViewById(R.id.lv_bank_card);
        // Waits for both bound cards to arrive from the server before picking.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second card, whose number appears in the confirm text below.
        shadowOf(list).performItemClick(1);
        shadowOf(withdraw).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());

        // The confirm text is the two strings joined around the card number with no separator.
        confirm(withdraw, app.getString(R.string.dialog_wenxintishi) + "6217001234567894567" + app.getString(R.string.ma_yinhangka));
        TestApp.idleUntil(() -> app.getString(R.string.ptdj_withdraw_success).equals(ShadowToast.getTextOfLatestToast()));
        // Both fields drop by the 50 withdrawn: put_balance 300.00 becomes 250.00, and balance
        // 356.50 becomes 306.50, matching the Alipay test's 356.50 - 20 = 336.50.
        assertEquals("306.50", user().get("balance").getAsString());
        assertEquals("250.00", user().get("put_balance").getAsString());
    }

    @Test
    public void amountIsWithdrawnToAnAlipayAccountBoundInTheChooser() throws Exception {
        WithdrawAty withdraw = openFromWallet();
        type(withdraw, "20");
        click(withdraw, R.id.immediate_withdrawal);
        chooser().getContentView().findViewById(R.id.alipay).performClick();

        Intent accounts = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        WithdrawManageAty manage = Robolectric.buildActivity(WithdrawManageAty.class, accounts).setup().get();
        // The first tap binds through the sign-in; once bound, the second tap below returns the
        // account as the result.
        click(manage, R.id.band_alipay);
        TestApp.idleUntil(() -> !user().get("ali_userid").getAsString().isEmpty());
        String alipayUser = user().get("ali_userid").getAsString();
        TestApp.idleUntil(() -> ((TextView) manage.findViewById(R.id.alipay_info)).getText().toString().endsWith(user().get("ali_nickname").getAsString()));
        click(manage, R.id.band_alipay);
        // The "tixian" extra carries the bound ali_userid back to WithdrawAty.
        assertEquals(alipayUser, shadowOf(manage).getResultIntent().getStringExtra("tixian"));
        shadowOf(withdraw).receiveResult(accounts, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());

        confirm(withdraw, app.getString(R.string.tixianzhifubao));
        // The amount typed as "20" is shown with two decimals in the toast.
        TestApp.idleUntil(() -> "Withdrawal of 20.00 to Alipay submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("336.50", user().get("balance").getAsString());
        assertEquals("280.00", user().get("put_balance").getAsString());
    }

    @Test
    public void blankZeroOrNonNumericAmountIsRefused() throws Exception {
        WithdrawAty withdraw = openFromWallet();
        // A blank amount gives shuru_tixianjine; "0" parses but gives tixianshibai; "." does not
        // parse and gives shuru_tixianjine again.
        click(withdraw, R.id.immediate_withdrawal);
        assertEquals(app.getString(R.string.shuru_tixianjine), ShadowToast.getTextOfLatestToast());
        type(withdraw, "0");
        click(withdraw, R.id.immediate_withdrawal);
        assertEquals(app.getString(R.string.tixianshibai), ShadowToast.getTextOfLatestToast());
        type(withdraw, ".");
        click(withdraw, R.id.immediate_withdrawal);
        assertEquals(app.getString(R.string.shuru_tixianjine), ShadowToast.getTextOfLatestToast());

        // nothing withdrawable: any amount is refused
        Intent empty = new Intent(app, WithdrawAty.class).putExtra("amount", 0.0);
        WithdrawAty none = Robolectric.buildActivity(WithdrawAty.class, empty).setup().get();
        type(none, "10");
        click(none, R.id.immediate_withdrawal);
        assertEquals(app.getString(R.string.shuru_tixianjine), ShadowToast.getTextOfLatestToast());

        // No popup ever opened and put_balance is still 300.00, so none of the refused taps
        // reached the chooser or the server.
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertEquals("300.00", user().get("put_balance").getAsString());
    }

    /** The withdrawal screen as the wallet's withdraw button opens it. */
    private WithdrawAty openFromWallet() throws Exception {
        BalenceAty wallet = Robolectric.buildActivity(BalenceAty.class).setup().get();
        // tv_withdraw is enabled only once the wallet data has loaded, so clicking earlier would
        // do nothing.
        TestApp.idleUntil(wallet.findViewById(R.id.tv_withdraw)::isEnabled);
        click(wallet, R.id.tv_withdraw);
        // Built from the wallet's own intent so WithdrawAty gets the same extras as in the app.
        return Robolectric.buildActivity(WithdrawAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** A tap; the looper then runs so ButterKnife takes the next tap. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the field, so each call sets the whole amount.
     */
    private static void type(Activity activity, String amount) {
        ((EditText) activity.findViewById(R.id.tv_money)).setText(amount);
    }

    /** The payout chooser popup, once shown. */
    private PopupWindow chooser() throws Exception {
        TestApp.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Checks the confirm popup's text and confirms. */
    private void confirm(WithdrawAty withdraw, String text) throws Exception {
        // The chooser may still be the latest popup, so the wait holds until the latest one has
        // too_confirm and is showing.
        TestApp.idleUntil(() -> shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.too_confirm) != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertEquals(text, ((TextView) dialog.getContentView().findViewById(R.id.credit_amount)).getText().toString());
        dialog.getContentView().findViewById(R.id.too_confirm).performClick();
    }

    private JsonObject user() {
        return server.driverByPhone("13800000001").getAsJsonObject("user");
    }
}

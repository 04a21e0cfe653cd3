/*
 * Tests WithdrawManageAty, the payout accounts screen, against the local server's record of one
 * logged-in driver. Binding goes through each service's sign-in and is checked in three places:
 * the row label, the server record and App.getCachedUser. Unbinding goes through a popup whose
 * question is checked. When the screen is opened from WithdrawAty it returns a tapped account as
 * its result; the second test shows a bound WeChat account is refused there.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** Payout accounts from the wallet: Alipay and WeChat are bound through their sign-ins and unbound. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawManageAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        // Stores the server's withdrawClose value the way the splash does, so this screen offers
        // its payout rows.
        SharedPrefsUtils.putSharedValue(app, "withdrawClose", server.data().getAsJsonObject("settings").get("withdrawClose").getAsString());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void alipayAndWeChatAreBoundAndUnbound() throws Exception {
        BalenceAty wallet = Robolectric.buildActivity(BalenceAty.class).setup().get();
        TestApp.idleUntil(wallet.findViewById(R.id.tv_withdraw)::isEnabled);
        // tv_withdraw_account opens the accounts screen; it is clicked only after the wallet data
        // loaded.
        wallet.findViewById(R.id.tv_withdraw_account).performClick();
        WithdrawManageAty accounts = Robolectric.buildActivity(WithdrawManageAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView alipay = accounts.findViewById(R.id.alipay_info);
        TextView weChat = accounts.findViewById(R.id.wx_info);
        // An unbound row shows just the bind label.
        assertEquals(app.getString(R.string.bind), alipay.getText().toString());

        click(accounts, R.id.band_alipay);
        // Both halves are needed: the server record must have a nickname, and the label must show
        // weishengfu_name followed by it.
        TestApp.idleUntil(() -> !user().get("ali_nickname").getAsString().isEmpty()
                && alipay.getText().toString().equals(app.getString(R.string.weishengfu_name) + user().get("ali_nickname").getAsString()));
        assertEquals(user().get("ali_userid").getAsString(), App.getCachedUser().getAli_userid());
        click(accounts, R.id.bind_wx);
        TestApp.idleUntil(() -> !user().get("wx_nickname").getAsString().isEmpty()
                && weChat.getText().toString().equals(app.getString(R.string.weixin_name) + user().get("wx_nickname").getAsString()));
        assertEquals(app.getString(R.string.bindsuccess), ShadowToast.getTextOfLatestToast());

        // The two rows use different popup questions, passed in so the helper can check each.
        unbind(accounts, R.id.band_alipay, R.string.queding_tuichudenglu);
        TestApp.idleUntil(() -> alipay.getText().toString().equals(app.getString(R.string.bind)));
        assertEquals("", user().get("ali_userid").getAsString());
        unbind(accounts, R.id.bind_wx, R.string.queding_jiechubangding);
        TestApp.idleUntil(() -> weChat.getText().toString().equals(app.getString(R.string.bind)));
        assertEquals("", user().get("wx_openid").getAsString());
        // The cached user is cleared as well as the server record.
        assertEquals("", App.getCachedUser().getWx_openid());
    }

    @Test
    public void boundWeChatIsNotReturnedAsAPayoutAccount() throws Exception {
        // The "from" extra of "WithdrawAty" puts the screen in pick mode, where a tap on a bound
        // row tries to return it.
        Intent fromWithdraw = new Intent(app, WithdrawManageAty.class).putExtra("from", "WithdrawAty");
        WithdrawManageAty accounts = Robolectric.buildActivity(WithdrawManageAty.class, fromWithdraw).setup().get();
        click(accounts, R.id.bind_wx);
        TestApp.idleUntil(() -> app.getString(R.string.bindsuccess).equals(ShadowToast.getTextOfLatestToast()));
        click(accounts, R.id.bind_wx);
        // In pick mode a bound WeChat account gives the tixian_1 toast, sets no result and shows
        // no popup.
        assertEquals(app.getString(R.string.tixian_1), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(accounts).getResultIntent());
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    /** Taps a bound account and confirms the unbind popup, checking its question. */
    private void unbind(WithdrawManageAty accounts, int row, int question) throws Exception {
        click(accounts, row);
        // Waits for the popup to be shown, not just created, before reading its text.
        TestApp.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        TextView yes = dialog.getContentView().findViewById(R.id.unbind);
        assertEquals(app.getString(question), yes.getText().toString());
        yes.performClick();
    }

    /** A tap; the looper then runs so ButterKnife takes the next tap. */
    private static void click(WithdrawManageAty activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject user() {
        return server.driverByPhone("13800000001").getAsJsonObject("user");
    }
}

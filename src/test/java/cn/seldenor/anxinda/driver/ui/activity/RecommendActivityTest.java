package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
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

    /** J31: the share text and the driver's invitation link come from the server; sharing to WeChat reports success. */
    @Test
    public void inviteSharesTheServersTextAndLink() throws Exception {
        server.data().getAsJsonObject("recommend").addProperty("share_title", "Earn with every friend");
        RecommendActivity a = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        a.findViewById(R.id.recommend_btn_share).performClick();
        TestApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).endsWith("invite/1001"));

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Earn with every friend\nJoin me as a driver and earn a bonus on your first trips.\n"
                + server.base() + "invite/1001", shadowOf(board).getTitle().toString());
        assertEquals("WEIXIN", shadowOf(board).getItems()[0].toString());
        shadowOf(board).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Logs in driver 13800000001, whose invitation link ends in invite/1001, and checks the invite
 * screen. The share test changes the server's share title before the screen is built. It then
 * checks that the share dialog's title joins that title, the share text and the link, and that the
 * first share target reports success. The page test opens the invitation web screen, checks the
 * URL it loads, and fetches that URL over HTTP from the server to check the page content.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.ui.StrokeshareActivity;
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

    /** The share text and the driver's invitation link come from the server; sharing to WeChat reports success. */
    @Test
    public void inviteSharesTheServersTextAndLink() throws Exception {
        // The title is changed before the screen is built, so it must come from a request made
        // after this point.
        server.data().getAsJsonObject("recommend").addProperty("share_title", "Earn with every friend");
        RecommendActivity a = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        a.findViewById(R.id.recommend_btn_share).performClick();
        // The wait is for a dialog whose title ends with the driver's link, not just any dialog.
        TestApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).endsWith("invite/1001"));

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The three parts are joined with newlines, and the link is the server's base address
        // followed by invite/1001.
        assertEquals("Earn with every friend\nJoin me as a driver and earn a bonus on your first trips.\n"
                + server.base() + "invite/1001", shadowOf(board).getTitle().toString());
        assertEquals("WEIXIN", shadowOf(board).getItems()[0].toString());
        shadowOf(board).clickOnItem(0);
        // Running the looper lets the share result show its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The invitation page: the driver's link opens in the web screen, and the server serves the page behind it. */
    @Test
    public void invitePageShowsTheLinkThatIsShared() throws Exception {
        RecommendActivity a = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        a.findViewById(R.id.tv_invite).performClick();
        // peek waits without removing the intent, so getNextStartedActivity can take it on the
        // next line.
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StrokeshareActivity.class.getName(), intent.getComponent().getClassName());
        StrokeshareActivity page = Robolectric.buildActivity(StrokeshareActivity.class, intent).setup().get();
        // The last URL loaded by the web view is the link the driver shares.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.base() + "invite/1001", url);
        // A real HTTP request to the test server; try-with-resources closes the stream even if the
        // assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Invited by Li Wei"));
        }
    }
}

/*
 * Robolectric tests for the settings screen and the screens it opens, each against a local test
 * server logged in as driver 13800000001, or 13800000003 in one test. open() clicks an entry,
 * checks which activity was started and builds it from that intent. page() builds AboutAty from
 * the next started intent and returns the heading of the page its WebView loaded from the server.
 * The language tests pick a wheel item in the picker dialog, then check which home screen restarts
 * and the strings on newly built screens. Other tests cover feedback, the update download and the
 * font scale applied when App attaches its base context.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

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
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.pickview.lib.WheelView;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picking 简体中文 in the language picker restarts the home screen, and the screens now show Chinese. */
    @Test
    public void languageChangesTheStrings() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Before any choice, the label follows the system and the strings are English.
        assertEquals("Follow system", text(a, R.id.tv_languageName));
        assertEquals("Log out", text(a, R.id.setting_group_exit));

        click(a.findViewById(R.id.setting_group_Language));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The wheel is found by walking the dialog's view tree, because the dialog offers no
        // direct handle to it.
        WheelView wheel = findWheel(picker.getWindow().getDecorView());
        // Item 1 is 简体中文, as the asserts below show.
        wheel.setCurrentItem(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        // This driver's home is MainActivity, which restarts while Settings finishes.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The preference holds the string resource id of the chosen language's name, not the wheel
        // index.
        assertEquals(R.string.con_cn, SharedPrefsUtils.getValue(app, "Language", 0));

        // A Settings screen built afterwards shows the Chinese name and strings.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("简体中文", text(again, R.id.tv_languageName));
        assertEquals("退出登录", text(again, R.id.setting_group_exit));

        // a saved name that no longer resolves (an update renumbered the strings) leaves the label empty
        SharedPrefsUtils.putSharedValue(app, "Language", 1);
        // The value 1 matches none of the language names' ids.
        assertEquals("", text(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.tv_languageName));
    }

    /** A driver whose home is MainMainActivity (not on the express service) is taken back to it. */
    @Test
    public void languageChangeReopensTheOtherHome() {
        // Logging in as the second driver replaces the session set up in setUp.
        TestApp.login(server, "13800000003");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.setting_group_Language));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the home screen that reopens is checked here, not the strings.
        findWheel(picker.getWindow().getDecorView()).setCurrentItem(3);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MainMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** After picking हिन्दी, a screen other than Settings shows Hindi too. */
    @Test
    public void hindiReachesOtherScreens() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.setting_group_Language));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 2 is हिन्दी.
        findWheel(picker.getWindow().getDecorView()).setCurrentItem(2);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AboutUsActivity about = open(again, R.id.setting_group_about, AboutUsActivity.class);
        // About Us is reached through a newly built Settings screen, showing that the choice
        // reaches screens created after it.
        assertEquals("सुरक्षा निर्देश", ((TextView) about.findViewById(R.id.tv_agreement)).getText().toString());
    }

    /** The screen the entry with this id opens, built from the intent Settings started. */
    private <T extends Activity> T open(SettingActivity a, int id, Class<T> type) {
        click(a.findViewById(id));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The web page the started AboutAty loads: its address on the server and the page's heading. */
    private String page(Activity from) throws Exception {
        // Reads the next intent started from the given activity, so call it right after the click
        // that starts AboutAty.
        Intent intent = shadowOf(from).getNextStartedActivity();
        AboutAty about = Robolectric.buildActivity(AboutAty.class, intent).setup().get();
        String url = shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must point at the test server, and the URL itself serves as the assert message.
        assertTrue(url, url.startsWith(server.base()));
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Returns the text between the first <h1> and </h1>: "<h1>About us</h1>" gives "About
            // us", and the +4 skips the opening tag.
            return html.substring(html.indexOf("<h1>") + 4, html.indexOf("</h1>"));
        }
    }

    /** The invoice notice, help (legal terms), about and the order-popup guide open their pages on the server. */
    @Test
    public void entriesOpenTheirPages() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The invoice entry starts AboutAty straight from Settings.
        click(a.findViewById(R.id.setting_group_send));
        assertEquals("Electronic invoice notice", page(a));

        LegalTermsActivity legal = open(a, R.id.setting_group_help, LegalTermsActivity.class);
        click(legal.findViewById(R.id.tv_ridesharing_protocol));
        assertEquals("Ridesharing agreement", page(legal));

        AboutUsActivity about = open(a, R.id.setting_group_about, AboutUsActivity.class);
        click(about.findViewById(R.id.tv_join));
        assertEquals("About us", page(about));

        PopupOrderGuideActivity guide = open(a, R.id.setting_group_openNews, PopupOrderGuideActivity.class);
        // The guide's WebView is the third child of its container.
        WebView web = (WebView) ((ViewGroup) guide.findViewById(R.id.activity_popup_order_guide_container))
                .getChildAt(2);
        // This page loads inside the guide screen rather than through AboutAty, so its full URL is
        // compared.
        assertEquals(server.base() + "api/content/app/page?id=41", shadowOf(web).getLastLoadedUrl());
    }

    /** The user guide from Settings opens its pages on the server. */
    @Test
    public void userGuideOpensItsPages() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserGuideActivity guide = open(a, R.id.setting_group_guide, UserGuideActivity.class);
        // tv_taxi opens the fare-rules page.
        click(guide.findViewById(R.id.tv_taxi));
        assertEquals("Fare rules", page(guide));
    }

    /** The order pop-up entry shows the guide popup: its link opens the guide, "set" the overlay permission. */
    @Test
    public void orderPopupGuideOffersTheGuideAndTheSetting() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This entry shows a popup window, not a new screen.
        click(a.findViewById(R.id.setting_group_popup));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        TextView link = popup.findViewById(R.id.pop_guide);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertEquals(PopupOrderGuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(popup.findViewById(R.id.pop_to_set));
        // The set button opens the system overlay-permission settings.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Feedback from Settings: an empty text is refused on the screen, a text reaches the server. */
    @Test
    public void feedbackIsSent() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedBackActivity f = open(a, R.id.setting_group_connection, FeedBackActivity.class);
        EditText content = f.findViewById(R.id.et_feedback);
        // Whitespace alone is refused as empty, on the screen itself.
        content.setText("   ");
        click(f.findViewById(R.id.tv_feedback_submit));
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());

        content.setText("The map could zoom in closer at pick-up points.");
        click(f.findViewById(R.id.tv_feedback_submit));
        TestApp.idleUntil(f::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JsonArray kept = server.data().getAsJsonArray("feedback");
        // Exactly one stored entry shows that the blank text was never sent.
        assertEquals(1, kept.size());
        assertEquals("The map could zoom in closer at pick-up points.", kept.get(0).getAsJsonObject().get("content").getAsString());
        // The entry carries uid 1001, the logged-in driver.
        assertEquals(1001, kept.get(0).getAsJsonObject().get("uid").getAsInt());
    }

    /** The update check answers "latest" for the same version, and offers and downloads a newer one. */
    @Test
    public void updateCheckAnswers() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.setting_group_agreement));
        // The seeded version matches the app's own, so the check reports the latest version.
        TestApp.idleUntil(() -> "You already have the latest version".equals(ShadowToast.getTextOfLatestToast()));

        // Raising version_code to 2 on the server makes the next check offer version 1.1.0.
        server.data().getAsJsonObject("version").addProperty("version_code", 2);
        server.data().getAsJsonObject("version").addProperty("version", "1.1.0");
        click(a.findViewById(R.id.setting_group_agreement));
        // Waits for a dialog with the update title, because another dialog may still be the latest
        // one when the wait begins.
        TestApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "New version available".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(update).getMessage().toString().startsWith("New version: 1.1.0"));

        // update: the package downloads with its progress shown, then the installer opens
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        // The download dialog takes the place of the offer, and its view holds the progress text
        // and the install button.
        View download = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The download is done once the install button shows and an activity was started; progress
        // then reads 100% and the started intent carries the APK MIME type.
        TestApp.idleUntil(() -> download.findViewById(R.id.but_install_apk).getVisibility() == View.VISIBLE
                && shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100%", ((TextView) download.findViewById(R.id.download_apk_progress)).getText().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    /** A font size picked on the slider is saved, and at the next start every new screen uses it. */
    @Test
    public void fontSizeAppliedAtNextStart() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Baseline text size at the default scale.
        float standard = ((TextView) a.findViewById(R.id.setting_group_exit)).getTextSize();
        FontSizeActivity f = open(a, R.id.setting_group_textsize, FontSizeActivity.class);
        View slider = f.findViewById(R.id.fsv_font_size);
        // Touches 3/7 of the way along the slider at half its height; the step under that point
        // saves 1.25.
        float x = slider.getWidth() * 3 / 7f, y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        click(f.findViewById(R.id.tv_font_save));
        assertTrue(f.isFinishing());
        // Saved as a float under the key 字体大小调整.
        assertEquals(1.25f, (float) SharedPrefsUtils.getValue(app, "字体大小调整", 0f), 0);

        // the next start: a new App is attached to its base context, then a screen opens
        Method attach = App.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(new App(), app.getBaseContext());
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // New screens get fontScale 1.25 and text 1.25 times the baseline size, within half a
        // pixel.
        assertEquals(1.25f, next.getResources().getConfiguration().fontScale, 0);
        assertEquals(standard * 1.25f, ((TextView) next.findViewById(R.id.setting_group_exit)).getTextSize(), 0.5f);
    }

    /**
     * Depth-first search of the view tree that returns the first WheelView it finds, or null if
     * there is none.
     */
    private static WheelView findWheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WheelView w = findWheel(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}

/*
 * Checks the popup that offers a nearby order to a driver who takes orders by grabbing.
 * OnlineDriver prepares the server and the speech engine, brings MainActivity online, and waits
 * for started screens by class. The test builds the offer screen from the started intent and
 * checks its texts and the spoken announcement. It then grabs the order, checks that the trip
 * screen opens, and builds a second offer screen from the same intent to check the server's
 * refusal. main is assigned inside the test, and tearDown relies on it.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static cn.seldenor.anxinda.driver.OnlineDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.PopupWindow;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class PopGrabOrderActivityTest {
    private StandinServer server;
    /**
     * The running home screen, kept so that tearDown can stop and destroy it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        OnlineDriver.prepare(server);
        // The speech engine is set up before any screen starts, so the popup's speech can be read
        // back through speechEngine().
        OnlineDriver.newSpeechEngine();
        // the driver takes orders by grabbing (order mode 0), so the nearby list is polled
        server.driverByPhone("13800000001").getAsJsonObject("user").getAsJsonObject("order_mode").addProperty("order_type", 0);
    }

    @After
    public void tearDown() {
        // The test has already paused main, so tearDown only stops and destroys it.
        main.stop().destroy();
        server.stop();
    }

    /**
     * With the app in the background the nearby orders are polled and the nearest is offered; grabbing it
     * opens the trip with the server's stroke, grabbing it again shows the server's error and closes the offer.
     */
    @Test
    public void backgroundOfferIsGrabbedOnceThenRefused() throws Exception {
        main = OnlineDriver.goOnline();
        // Pausing puts the app in the background, which makes polling the nearby orders lead to
        // the offer screen.
        main.pause();
        Intent offer = OnlineDriver.started(PopGrabOrderActivity.class);
        PopGrabOrderActivity popup = Robolectric.buildActivity(PopGrabOrderActivity.class, offer).setup().get();
        assertEquals("Tianhe Sports Center", ((TextView) popup.findViewById(R.id.textOrigin)).getText().toString());
        assertEquals("Baiyun Airport", ((TextView) popup.findViewById(R.id.textDestination)).getText().toString());
        // the trip is 32,000 m: shown and spoken in km
        String km = "32.00" + popup.getString(R.string.unit_km);
        String detail = ((TextView) popup.findViewById(R.id.text_detail)).getText().toString();
        assertTrue(detail, detail.contains(popup.getString(R.string.journey_has_kilometer) + km));
        TextToSpeech tts = OnlineDriver.speechEngine();
        // until polls until exactly one utterance has been recorded.
        until(() -> shadowOf(tts).getSpokenTextList().size() == 1);
        assertTrue(shadowOf(tts).getSpokenTextList().get(0).endsWith(popup.getString(R.string.tts_journey) + km));

        // Old started intents are cleared, so the next started() returns the screen opened by the
        // grab.
        OnlineDriver.drainStarted();
        popup.findViewById(R.id.button_grab).performClick();
        // getIntExtra returns 0 when the extra is missing, and that would fail the comparison
        // below.
        int strokeId = OnlineDriver.started(ExpressbusOrderDetailActivity.class).getIntExtra("strokeId", 0);
        // The trip must carry the stroke the server recorded for order 5001, the order offered
        // here.
        assertEquals(strokeId, OnlineDriver.strokeOf(server, 5001));

        // The same offer intent is used again, so the second grab targets an order that is already
        // taken.
        PopGrabOrderActivity again = Robolectric.buildActivity(PopGrabOrderActivity.class, offer).setup().get();
        again.findViewById(R.id.button_grab).performClick();
        // The popup is created before it shows, so the wait also requires isShowing.
        until(() -> shadowOf(again.getApplication()).getLatestPopupWindow() != null
                && shadowOf(again.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow result = shadowOf(again.getApplication()).getLatestPopupWindow();
        assertEquals("The order has been taken by another driver",
                ((TextView) result.getContentView().findViewById(R.id.dialog_msg)).getText().toString());
        // Closing the result popup finishes the offer screen.
        result.getContentView().findViewById(R.id.button_close).performClick();
        assertTrue(again.isFinishing());
    }
}

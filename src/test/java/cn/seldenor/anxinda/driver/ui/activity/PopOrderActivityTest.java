/*
 * Checks that an order sent by dispatch reaches an online driver. OnlineDriver brings MainActivity
 * online and waits for the PopOrderActivity intent, from which the popup is built. The test checks
 * the popup's texts, which load asynchronously, and its single spoken announcement. It then takes
 * the order and checks that the trip screen opens with the server's stroke and that the server
 * assigns the order to driver 1001.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static cn.seldenor.anxinda.driver.OnlineDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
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
public class PopOrderActivityTest {
    private StandinServer server;
    /**
     * Assigned in the test and left resumed, which is why tearDown pauses it before stopping and
     * destroying it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        OnlineDriver.prepare(server);
        OnlineDriver.newSpeechEngine();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
    }

    /** The dispatch stand-in hands the waiting order to the online driver; the popup shows and speaks it, taking it opens the trip. */
    @Test
    public void dispatchedOrderIsShownSpokenAndTaken() throws Exception {
        main = OnlineDriver.goOnline();
        Intent push = OnlineDriver.started(PopOrderActivity.class);
        // The pushed intent names order 5003; the popup is built from that intent.
        assertEquals(5003, push.getIntExtra("orderId", 0));
        PopOrderActivity popup = Robolectric.buildActivity(PopOrderActivity.class, push).setup().get();
        TextView origin = popup.findViewById(R.id.activity_dialog_layout_origin_text);
        // The origin text fills in after the screen is created, so the test waits for it before
        // reading the other fields.
        until(() -> "Zhujiang New Town".equals(origin.getText().toString()));
        assertEquals("Guangzhou South Station",
                ((TextView) popup.findViewById(R.id.activity_dialog_layout_destination_text)).getText().toString());
        // the pick-up is 1,209 m from the driver's fix
        String detail = ((TextView) popup.findViewById(R.id.activity_dialog_layout_detail_text)).getText().toString();
        // 1,209 m is 1.209 km, which is shown rounded to two decimals as "1.21".
        assertTrue(detail, detail.endsWith(popup.getString(R.string.go_to_accept_order) + "1.21" + popup.getString(R.string.unit_km)));
        TextToSpeech tts = OnlineDriver.speechEngine();
        until(() -> shadowOf(tts).getSpokenTextList().size() == 1);
        String spoken = shadowOf(tts).getSpokenTextList().get(0);
        assertTrue(spoken, spoken.contains("Zhujiang New Town") && spoken.contains("Guangzhou South Station"));

        // Clearing old started intents makes sure the trip intent below comes from taking the
        // order.
        OnlineDriver.drainStarted();
        popup.findViewById(R.id.activity_dialog_layout_action_text).performClick();
        Intent trip = OnlineDriver.started(ExpressbusOrderDetailActivity.class);
        // The trip must carry the stroke the server recorded for order 5003.
        assertEquals(OnlineDriver.strokeOf(server, 5003), trip.getIntExtra("strokeId", 0));
        assertTrue(popup.isFinishing());
        // The third entry of the server's orders array, which this test treats as order 5003, must
        // now belong to driver 1001.
        assertEquals(1001, server.data().getAsJsonArray("orders").get(2).getAsJsonObject().get("driver_id").getAsInt());
    }
}

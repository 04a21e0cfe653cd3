/*
 * Opens a finished trip's rating screen, follows its complain or appeal button to the next screen,
 * fills in and submits the form there, and reads the result from the server's order object. setUp
 * finds that order inside the server data by reference, so whatever the server stores on it is
 * visible to the asserts. Each test starts its own server, logs in, and stops the server in
 * tearDown.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.ui.AppealAty;
import cn.seldenor.ezcx.client.apublic.ui.ComplainAty;
import cn.seldenor.ezcx.expressbus.R;
import standin.server.StandinServer;

/** Complain about the passenger of a finished trip, or appeal its order, from the trip's rating screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpressbusEvaluateFinishAtyTest {
    private StandinServer server;
    private Application app;
    /** Driver 1001's finished trip 6901: order 4901 of passenger 3005, paid (status 4). */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // Scans every trip; if none has id 6901, order stays null and the asserts on it fail.
        for (JsonElement e : server.data().getAsJsonArray("strokes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 6901) {
                order = e.getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The finished trip as My trips opens it, then the screen its view with this id starts. */
    private Intent open(int id) throws InterruptedException {
        Intent intent = new Intent(app, ExpressbusEvaluateFinishAty.class).putExtra("mStrokeId", 6901).putExtra("type", 10);
        ExpressbusEvaluateFinishAty trip = Robolectric.buildActivity(ExpressbusEvaluateFinishAty.class, intent).setup().get();
        // Waits until the trip's addresses have loaded, so the ids put into the next screen's
        // intent come from the loaded order.
        TestApp.idleUntil(() -> "Baiyun Airport".equals(((TextView) trip.findViewById(R.id.tv_start_address)).getText().toString()));
        trip.findViewById(id).performClick();
        // Null if the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Takes the latest dialog to be the loading dialog the click shows, and waits until it closes,
     * meaning the request has been answered; if the click showed no dialog, an older dialog or
     * null would be waited on instead.
     */
    private static void commit(android.app.Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestApp.idleUntil(() -> !loading.isShowing());
    }

    @Test
    public void complaintAboutThePassengerIsKeptOnTheOrder() throws Exception {
        // The intent carries the passenger and order ids of the finished order: 3005 and 4901.
        Intent intent = open(R.id.tv_complain);
        assertEquals(ComplainAty.class.getName(), intent.getComponent().getClassName());
        assertEquals(3005, intent.getIntExtra("user_id", 0));
        assertEquals(4901, intent.getIntExtra("order_id", 0));
        ComplainAty complain = Robolectric.buildActivity(ComplainAty.class, intent).setup().get();

        // the first reason is left as it is; without a description the server refuses it and the screen stays
        commit(complain, R.id.tv_complain_commit);
        // The refused commit leaves the screen open and adds no reports list to the order.
        assertFalse(complain.isFinishing());
        assertFalse(order.has("reports"));

        ((EditText) complain.findViewById(R.id.et_complain_remark)).setText("Kept us waiting 20 minutes");
        commit(complain, R.id.tv_complain_commit);
        assertTrue(complain.isFinishing());
        JsonObject report = order.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(3005, report.get("user_id").getAsInt());
        assertEquals("Kept us waiting 20 minutes", report.get("text").getAsString());
        // The stored label is the text of the first reason, which was never changed.
        assertEquals(complain.getString(R.string.complain_driver_one), report.get("label").getAsString());
    }

    @Test
    public void appealOfTheOrderIsKeptOnTheOrder() throws Exception {
        Intent intent = open(R.id.tv_appeal);
        assertEquals(AppealAty.class.getName(), intent.getComponent().getClassName());
        AppealAty appeal = Robolectric.buildActivity(AppealAty.class, intent).setup().get();
        // The third option is stored as appeal_id 3.
        appeal.findViewById(R.id.rb_appeal_three).performClick();
        ((EditText) appeal.findViewById(R.id.et_appeal_remark)).setText("The pick-up point was on the other side");
        commit(appeal, R.id.tv_appeal_commit);
        // Runs what the main looper has queued after the dialog closed, so finishing and the
        // success toast have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appeal.isFinishing());
        assertEquals(appeal.getString(R.string.appeal_success), ShadowToast.getTextOfLatestToast());
        JsonObject report = order.getAsJsonArray("reports").get(0).getAsJsonObject();
        // The paid order's status 4 is copied into the appeal record.
        assertEquals(4, report.get("order_status").getAsInt());
        assertEquals(3, report.get("appeal_id").getAsInt());
        assertEquals("The pick-up point was on the other side", report.get("desc").getAsString());
    }
}

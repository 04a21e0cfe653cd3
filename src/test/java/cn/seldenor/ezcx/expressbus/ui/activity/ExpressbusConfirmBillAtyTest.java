/*
 * Drives the driver's bill screen for an order that has reached its destination: three extra fees
 * are typed and committed, and the server's order JSON is then checked for the new status, the fee
 * breakdown and the total. Each test starts its own server and logs in before the activity is
 * built, and stops the server afterwards. The main path follows the started intents on to the
 * waiting-for-payment screen and then its price detail screen.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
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

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.expressbus.R;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressbusConfirmBillAtyTest {
    private StandinServer server;
    private Application app;
    /**
     * The first order of the first trip, held by reference inside the server's data, so edits in
     * setUp shape what the screen loads and the asserts read what the server wrote.
     */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // arrived at the destination: the fare is the offer price
        order = ExpressbusOrderDetailActivityTest.order(server);
        order.addProperty("stroke_status", 130);
        order.addProperty("transaction_price", 28.5);
        // The base price matches the transaction price so the detail screens can add up: 28.5 + 15
        // + 0 + 8.5 = 52.
        order.getAsJsonObject("price_details").addProperty("base_price", 28.5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, but it does not wait for the
     * bill to load.
     */
    private ExpressbusConfirmBillAty openBill(int strokeId) throws InterruptedException {
        Intent intent = new Intent(app, ExpressbusConfirmBillAty.class).putExtra("order_id", 5101).putExtra("mStrokeId", strokeId);
        return Robolectric.buildActivity(ExpressbusConfirmBillAty.class, intent).setup().get();
    }

    private ExpressbusConfirmBillAty openBill() throws InterruptedException {
        ExpressbusConfirmBillAty a = openBill(7001);
        // The fare reaching this text shows the server's answer has arrived; committing fees
        // before that point would not act on the loaded order.
        TestApp.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_cancel_desc)).getText().toString().contains("28.5"));
        return a;
    }

    /**
     * Fills all three fields and commits; passing an empty string leaves a field blank.
     */
    private static void fees(ExpressbusConfirmBillAty a, String toll, String highway, String parking) {
        ((EditText) a.findViewById(R.id.et_toll_charge)).setText(toll);
        ((EditText) a.findViewById(R.id.et_highway_toll_fee)).setText(highway);
        ((EditText) a.findViewById(R.id.et_parking_fee)).setText(parking);
        a.findViewById(R.id.tv_commit).performClick();
    }

    /**
     * Pops the next intent started from the application and asserts its screen, so a later call
     * sees only the intent after it.
     */
    private Intent next(Class<?> screen) throws InterruptedException {
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void confirmBillAwaitPaymentAndPriceDetail() throws Exception {
        ExpressbusConfirmBillAty bill = openBill();

        // blank fees count as 0
        fees(bill, "15", "", "8.5");
        // Traced: the toll field's 15 lands in luqiao_fee, the blank highway field becomes
        // toll_fee 0, parking stays 8.5, and the status moves from 130 to 133.
        Intent await = next(ExpressbusAwaitEvaluateAty.class);
        assertEquals(133, order.get("stroke_status").getAsInt());
        assertEquals(15, order.getAsJsonObject("price_details").get("luqiao_fee").getAsDouble(), 0);
        assertEquals(0, order.getAsJsonObject("price_details").get("toll_fee").getAsDouble(), 0);
        assertEquals(8.5, order.getAsJsonObject("price_details").get("parking_fee").getAsDouble(), 0);

        ExpressbusAwaitEvaluateAty wait = Robolectric.buildActivity(ExpressbusAwaitEvaluateAty.class, await).setup().get();
        // 52.0 is the fare of 28.5 plus the 23.5 in fees.
        TestApp.idleUntil(() -> ((TextView) wait.findViewById(R.id.route_price)).getText().toString().contains("52.0"));
        assertEquals(wait.getString(R.string.waiting_for_passenger_payment),
                ((TextView) wait.findViewById(R.id.tv_price_remark)).getText().toString());

        wait.findViewById(R.id.route_detailed).performClick();
        // Taken from the waiting screen itself, since the detail screen is started by that
        // activity.
        Intent detail = shadowOf(wait).getNextStartedActivity();
        ExpressbusPriceDetailAty price = Robolectric.buildActivity(ExpressbusPriceDetailAty.class, detail).setup().get();
        // The detail screen shows amounts with two decimals, so 52 appears as "52.00" and 8.5 as
        // "8.50".
        TestApp.idleUntil(() -> "52.00".equals(((TextView) price.findViewById(R.id.fare_total)).getText().toString()));
        assertEquals("15.00", ((TextView) price.findViewById(R.id.toll_charge)).getText().toString());
        assertEquals("8.50", ((TextView) price.findViewById(R.id.parking_fee)).getText().toString());
    }

    /** Each fee over 1000 is refused with the message of its field; 1000 itself passes. */
    @Test
    public void feesOverOneThousandAreRefused() throws Exception {
        ExpressbusConfirmBillAty bill = openBill();
        // Fields map to messages as follows: toll to remark_three, highway toll to remark_one,
        // parking to remark_two.
        fees(bill, "1000.01", "", "");
        assertEquals(bill.getString(R.string.additional_charge_remark_three), ShadowToast.getTextOfLatestToast());
        fees(bill, "", "1000.5", "");
        assertEquals(bill.getString(R.string.additional_charge_remark_one), ShadowToast.getTextOfLatestToast());
        fees(bill, "", "", "2000");
        assertEquals(bill.getString(R.string.additional_charge_remark_two), ShadowToast.getTextOfLatestToast());
        // A wait whose condition already holds, giving queued work from the three refused commits
        // its turn before checking that no screen started and the status is still 130.
        TestApp.idleUntil(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(130, order.get("stroke_status").getAsInt());

        fees(bill, "1000", "1000", "1000");
        next(ExpressbusAwaitEvaluateAty.class);
        // With 1000 in each field the total is 28.5 + 3 × 1000 = 3028.5.
        assertEquals(3028.5, order.get("transaction_price").getAsDouble(), 0.001);
    }

    /** The trip could not be loaded: the server's message, then the bill asks to go back and try again. */
    @Test
    public void missingOrderAsksToTryAgain() throws Exception {
        // The server has no trip 7999, so it answers with its own message, and the later commit is
        // refused because no order was loaded.
        ExpressbusConfirmBillAty bill = openBill(7999);
        TestApp.idleUntil(() -> "no such trip".equals(ShadowToast.getTextOfLatestToast()));
        fees(bill, "", "", "");
        assertEquals(bill.getString(R.string.please_return_to_try_again), ShadowToast.getTextOfLatestToast());
    }
}

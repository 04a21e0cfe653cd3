package cn.seldenor.ezcx.expressbus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressbusEvaluatingAtyTest {
    private StandinServer server;
    private Application app;
    /**
     * The server's live order record, shared with every request the screens make during a test.
     */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // the bill is confirmed
        order = ExpressbusOrderDetailActivityTest.order(server);
        order.addProperty("stroke_status", 133);
        // The price that openRating waits for on the await screen.
        order.addProperty("transaction_price", 30.5);
        // Epoch seconds as strings; the trip runs 1765701600 - 1765700700 = 900 s.
        order.addProperty("start_time", "1765700700");
        order.addProperty("end_time", "1765701600");
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test begins with a fresh one.
        server.stop();
    }

    /**
     * Waits for a started activity, then removes it from the queue so the next call sees the one
     * after it, and fails on a different screen class.
     */
    private Intent next(Class<?> screen) throws InterruptedException {
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The await screen of the billed order, then its rate button. */
    private ExpressbusEvaluatingAty openRating() throws Exception {
        // Order 5101 of stroke 7001, the seeded order that setUp edited.
        Intent intent = new Intent(app, ExpressbusAwaitEvaluateAty.class).putExtra("order_id", 5101).putExtra("mStrokeId", 7001);
        ExpressbusAwaitEvaluateAty await = Robolectric.buildActivity(ExpressbusAwaitEvaluateAty.class, intent).setup().get();
        // The price shows only once the order has loaded, so the rate click is not made too early.
        TestApp.idleUntil(() -> ((TextView) await.findViewById(R.id.route_price)).getText().toString().contains("30.5"));
        await.findViewById(R.id.btn_evaluate_commit).performClick();
        // Robolectric does not launch the started screen itself, so it is built here from the
        // intent the click queued.
        return Robolectric.buildActivity(ExpressbusEvaluatingAty.class, next(ExpressbusEvaluatingAty.class)).setup().get();
    }

    /** The stroke's list has no such order: fee detail and rating open nothing. */
    @Test
    public void anOrderNotInTheStrokeOpensNothing() throws Exception {
        // Stroke 7001 has no order 5999.
        Intent intent = new Intent(app, ExpressbusAwaitEvaluateAty.class).putExtra("order_id", 5999).putExtra("mStrokeId", 7001);
        ExpressbusAwaitEvaluateAty await = Robolectric.buildActivity(ExpressbusAwaitEvaluateAty.class, intent).setup().get();
        // The later button's continue_to_order label marks that the load has finished without
        // finding the order.
        TestApp.idleUntil(() -> await.getString(R.string.continue_to_order)
                .equals(((TextView) await.findViewById(R.id.btn_evaluate_later)).getText().toString()));
        await.findViewById(R.id.route_detailed).performClick();
        await.findViewById(R.id.btn_evaluate_commit).performClick();
        // Neither click queued a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(await.isFinishing());
    }

    @Test
    public void untouchedBarShowsAndSendsFiveStars() throws Exception {
        ExpressbusEvaluatingAty rate = openRating();
        // The bar's children are the five star ImageViews.
        ViewGroup bar = rate.findViewById(R.id.driver_xin);
        for (int i = 0; i < 5; i++) {
            assertEquals(android.R.drawable.btn_star_big_on, shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        rate.findViewById(R.id.btn_evaluate_commit).performClick();
        next(ExpressbusEvaluateFinishAty.class);
        // With no star clicked, the sent rank stays at the full 5.
        assertEquals(5, order.getAsJsonObject("my_comment").get("rank").getAsInt());
    }

    @Test
    public void rateThePassengerThenTheFinishScreens() throws Exception {
        ExpressbusEvaluatingAty rate = openRating();
        assertEquals("0003", ((TextView) rate.findViewById(R.id.iv_name)).getText().toString());
        ((ViewGroup) rate.findViewById(R.id.driver_xin)).getChildAt(3).performClick();
        // Child 3 is the fourth star, so the remark shows the four-star label.
        assertEquals(rate.getString(R.string.evaluating_four), ((TextView) rate.findViewById(R.id.xin_remark)).getText().toString());
        ((EditText) rate.findViewById(R.id.et_evaluate_remark)).setText("On time and polite");
        rate.findViewById(R.id.btn_evaluate_commit).performClick();

        Intent finish = next(ExpressbusEvaluateFinishAty.class);
        JsonObject comment = order.getAsJsonObject("my_comment");
        // Index 3 plus one gives rank 4.
        assertEquals(4, comment.get("rank").getAsInt());
        assertEquals("On time and polite", comment.get("content").getAsString());
        // Sending the comment moves the order from 133 to 140.
        assertEquals(140, order.get("stroke_status").getAsInt());

        // The finish screen loads the comment from the server, hence the wait below.
        ExpressbusEvaluateFinishAty done = Robolectric.buildActivity(ExpressbusEvaluateFinishAty.class, finish).setup().get();
        TestApp.idleUntil(() -> "On time and polite".equals(
                ((TextView) done.findViewById(R.id.evaluating_passenger_remark)).getText().toString()));
        assertEquals(View.VISIBLE, done.findViewById(R.id.yipingjia).getVisibility());
        assertEquals(done.getString(R.string.continue_to_order),
                ((TextView) done.findViewById(R.id.btn_evaluate_commit)).getText().toString());

        ((HeadLayout) done.findViewById(R.id.hl_head)).getRightTextView().performClick();
        // The header's right text opens the finished-trip screen for stroke 7001.
        Intent route = shadowOf(done).getNextStartedActivity();
        assertEquals(ExpressbusOrderFinishActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(7001, route.getIntExtra("strokeId", 0));
    }
}

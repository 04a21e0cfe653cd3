package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluateFinishAty;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import standin.server.StandinServer;

/**
 * The trip history, newest first; an under-way trip opens its passengers' order, a finished one its ratings.
 * Seeded for driver 1001: finished trips 6901 (today), 6902 (yesterday, pooled), 6903 (a week ago) and the
 * accepted trip 7001 (a year ago).
 */
@RunWith(RobolectricTestRunner.class)
public class MyRouteAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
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

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 20 ms of looper time lets the scroll and the layout run before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tripsNewestFirstAndWhatATapOpens() throws Exception {
        // the passenger of trip 7001 is aboard
        JsonObject order = server.data().getAsJsonArray("strokes").get(0).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        // This test uses only two states: 110, where a tap opens the order, and 130, where it does
        // not.
        order.addProperty("stroke_status", 110);

        Intent intent = new Intent(app, MyRouteAty.class).putExtra("service_type", 2);
        ActivityController<MyRouteAty> controller = Robolectric.buildActivity(MyRouteAty.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_order);
        // Wait for all 6 rows; the adapter is set before the trips arrive.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);

        View today = row(list, 0);
        assertEquals("Baiyun Airport", text(today, R.id.orde_starttex));
        assertEquals("Completed", text(today, R.id.orde_statustex));
        assertEquals("Express bus·Carpool", text(row(list, 1), R.id.orde_type));
        // Row 3 is trip 7001, as the strokeId check below confirms.
        View underway = row(list, 3);
        assertEquals("Tianhe Sports Center", text(underway, R.id.orde_starttex));
        assertEquals("In progress", text(underway, R.id.orde_statustex));

        // under way: the passengers are loaded, the order in service opens
        underway.performClick();
        // The tap first fetches the passengers, so the start is waited for.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpressbusOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7001, detail.getIntExtra("strokeId", 0));

        // finished and rated: its ratings
        row(list, 0).performClick();
        Intent rated = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpressbusEvaluateFinishAty.class.getName(), rated.getComponent().getClassName());
        assertEquals(6901, rated.getIntExtra("mStrokeId", 0));

        // under way with no passenger in service any more: nothing opens, not the order found before
        order.addProperty("stroke_status", 130);
        row(list, 3).performClick();
        // A loading dialog shows during the fetch. Only once it closes is "nothing started"
        // meaningful.
        TestApp.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

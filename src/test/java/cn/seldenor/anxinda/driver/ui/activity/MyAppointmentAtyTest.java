/*
 * Checks the list of the driver's booked orders against the server's seeded strokes. open builds
 * the screen, waits for the list adapter and idles briefly so the rows are laid out. booked
 * reaches into the server data to read or change one booked order. The test checks the first row's
 * time, start and end, then sets both orders to status 8 and reopens the screen to see the empty
 * notice.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** The driver's booked (appointment) express orders not yet done. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentAtyTest {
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

    private MyAppointmentAty open() throws InterruptedException {
        MyAppointmentAty aty = Robolectric.buildActivity(MyAppointmentAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_appointment);
        // The adapter is set only after the server replies; the extra 20 ms of looper time lets
        // the RecyclerView lay out its rows, because getChildCount counts only attached rows.
        TestApp.idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return aty;
    }

    @Test
    public void bookedOrdersOfTheDriverAreListed() throws Exception {
        // the seed's two booked orders (trips 7002 and 7003)
        MyAppointmentAty aty = open();
        assertEquals(View.GONE, aty.findViewById(R.id.tv_appointment_empty).getVisibility());
        RecyclerView list = aty.findViewById(R.id.rv_appointment);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        // appointment_time is stored in seconds, so it is multiplied by 1000 to get milliseconds
        // and formatted as HH:mm in the JVM's default time zone before being matched in the row
        // text.
        String at = new SimpleDateFormat("HH:mm").format(new Date(1000L * booked(0).get("appointment_time").getAsLong()));
        assertTrue(((TextView) row.findViewById(R.id.ts_tv_time)).getText().toString().contains(at));
        assertEquals("Guangzhou East Station", ((TextView) row.findViewById(R.id.ts_start)).getText().toString());
        assertEquals("Baiyun Airport", ((TextView) row.findViewById(R.id.ts_end)).getText().toString());
        assertEquals("Canton Tower", ((TextView) list.getChildAt(1).findViewById(R.id.ts_start)).getText().toString());

        // both cancelled: none left
        booked(0).addProperty("order_status", 8);
        booked(1).addProperty("order_status", 8);
        // A new activity is built so that the list is fetched again with the changed statuses.
        aty = open();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_appointment_empty).getVisibility());
    }

    /** The booked order of the seed's stroke at this place after trip 7001. */
    private JsonObject booked(int i) {
        // Strokes are indexed from 0 and index 0 is trip 7001, so i = 0 reads stroke 1 and i = 1
        // reads stroke 2, each time taking that stroke's first order.
        return server.data().getAsJsonArray("strokes").get(1 + i).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
    }
}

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

import java.time.Duration;
import java.util.Calendar;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** J30: the driver's booked (appointment) express orders not yet done; none at first. */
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
        TestApp.idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return aty;
    }

    @Test
    public void bookedOrdersOfTheDriverAreListed() throws Exception {
        MyAppointmentAty aty = open();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_appointment_empty).getVisibility());

        // the passenger of trip 7001 booked it for tomorrow 10:00
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        JsonObject order = server.data().getAsJsonArray("strokes").get(0).getAsJsonObject()
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        order.addProperty("is_appointment", 1);
        order.addProperty("appointment_time", at.getTimeInMillis() / 1000);

        aty = open();
        assertEquals(View.GONE, aty.findViewById(R.id.tv_appointment_empty).getVisibility());
        RecyclerView list = aty.findViewById(R.id.rv_appointment);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.ts_tv_time)).getText().toString().contains("10:00"));
        assertEquals("Tianhe Sports Center", ((TextView) row.findViewById(R.id.ts_start)).getText().toString());
        assertEquals("Canton Tower", ((TextView) row.findViewById(R.id.ts_end)).getText().toString());
    }
}

/*
 * Opens the car list for service type 2 as driver 13800000001 and checks the rows of both seeded
 * cars. Each row gives a label joining brand, model, colour and class, the stored plate, and the
 * kind of service the car is certified for. The list fills only after the server replies, so the
 * test waits for the adapter. It then idles 20 ms so both rows are laid out before getChildCount
 * and getChildAt read them.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** The driver's cars. Seeded for driver 1001: a white Toyota Corolla (express) and a black BYD Han (premium). */
@RunWith(RobolectricTestRunner.class)
public class MyCarAtyTest {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void carsAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarAty.class).putExtra("service_type", 2);
        MyCarAty aty = Robolectric.buildActivity(MyCarAty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.rv_car);
        TestApp.idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        assertEquals(View.GONE, aty.findViewById(R.id.tv_car_empty).getVisibility());
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // The label is brand and model followed by colour and class in parentheses, with the
        // spacing exactly as asserted.
        assertEquals("Toyota Corolla( White  Economy )", text(first, R.id.tv_car));
        assertEquals("粤A12345", text(first, R.id.tv_carone));
        assertEquals("Certified express vehicle", text(first, R.id.tv_chuang));
        View second = list.getChildAt(1);
        assertEquals("BYD Han( Black  Comfortable )", text(second, R.id.tv_car));
        assertEquals("Certified specialtrain vehicle", text(second, R.id.tv_chuang));
    }
}

package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/**
 * Income and order figures and chart by day, week and month, with the previous and next periods.
 * Seeded for driver 1001 (billed express trips): today 09:00-ish one order of 36.50 over 12.5 km in 30 min;
 * yesterday ending in the 18th hour two pooled orders of 20.00 and 15.00, one complained about; a week ago 58.00.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentStatisticalAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;
    private AssessmentStatisticalAty aty;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    /** Taps and waits until the income figure reads as expected (day: "Today's income", "This week's income"...). */
    private void tapAndWait(int id, String income, String label) throws InterruptedException {
        aty.findViewById(id).performClick();
        // The income text is the wait condition because the figures load from the server
        // asynchronously.
        TestApp.idleUntil(() -> text(R.id.tv_amount_water).equals(income + "\n" + label));
        // The main looper is drained once more, so other views updated after the income text are
        // settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The income line's point at x. */
    private float income(int x) {
        List<Entry> entries = ((LineChart) aty.findViewById(R.id.chart)).getLineData().getDataSets().get(0).getEntries();
        // x is the entry index: the hour for a day, 0..6 from Monday for a week, and day of month
        // minus 1 for a month.
        return entries.get(x).getY();
    }

    @Test
    public void dayWeekAndMonthFiguresAndCharts() throws Exception {
        // service_type 2 is the type the seeded trips are counted under.
        Intent intent = new Intent(app, AssessmentStatisticalAty.class).putExtra("service_type", 2);
        aty = Robolectric.buildActivity(AssessmentStatisticalAty.class, intent).setup().get();
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Wednesday gives (4 + 5) % 7 = 2, and
        // Sunday gives 6.
        int weekday = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;   // Monday 0
        // this week: today, and yesterday unless today is a Monday
        TestApp.idleUntil(() -> text(R.id.tv_amount_water).startsWith((weekday == 0 ? "36.5" : "71.5") + "\n"));
        // The week chart has one point per weekday, so the point at index weekday is today's.
        assertEquals(7, ((LineChart) aty.findViewById(R.id.chart)).getLineData().getDataSets().get(0).getEntries().size());
        assertEquals(36.5f, income(weekday), 0.001);

        tapAndWait(R.id.ll_day, "36.5", "Today's income");
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_day_line).getVisibility());
        assertEquals("1\nOrders today", text(R.id.tv_order_number));
        assertEquals("12.50KM\nMileage today", text(R.id.tv_mileage));
        assertEquals("30.00m\nOnline time today", text(R.id.tv_time));
        assertEquals("5.0 points\nService points today", text(R.id.tv_service));
        assertEquals(36.5f, income(9), 0.001);   // the hour ending at 10

        // One day back is yesterday: 20.00 + 15.00 = 35.0. The label still reads "Today's income".
        tapAndWait(R.id.iv_left, "35.0", "Today's income");
        assertEquals("2\nOrders today", text(R.id.tv_order_number));
        assertEquals("1 orders\nComplaints today", text(R.id.tv_complaint_num));
        assertEquals(35f, income(18), 0.001);

        tapAndWait(R.id.iv_right, "36.5", "Today's income");
        String today = text(R.id.tv_current_date);
        // no day after today
        aty.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date text is unchanged, which proves the tap past today was ignored.
        assertEquals(today, text(R.id.tv_current_date));

        tapAndWait(R.id.ll_week, weekday == 0 ? "36.5" : "71.5", "This week's income");
        // Under an hour is shown in minutes, otherwise hours with two decimals. 3,900 s / 3,600 =
        // 1.083, shown as "1.08h".
        assertEquals(weekday == 0 ? "30.00m" : "1.08h", text(R.id.tv_time).split("\n")[0]);   // 1,800 s or 3,900 s
        // On a Monday the previous week holds yesterday's 35.0 plus the 58.0 from a week ago,
        // 93.0. On any other day it holds only the 58.0.
        tapAndWait(R.id.iv_left, weekday == 0 ? "93.0" : "58.0", "This week's income");
        assertEquals(weekday == 0 ? "1.25h" : "40.00m", text(R.id.tv_time).split("\n")[0]);   // 4,500 s or 2,400 s
        // The order from a week ago lands on the same weekday index as today.
        assertEquals(58f, income(weekday), 0.001);

        // The month figure starts from today's 36.5 and adds yesterday's 35.00 and the 58.00 only
        // when each falls in this month. On the 3rd this gives 36.5 + 35.0 = 71.5. Mid-month it
        // gives 129.5.
        double month = 36.5;
        for (int[] daysAgo : new int[][]{{1, 3500}, {7, 5800}}) {
            Calendar then = Calendar.getInstance();
            then.add(Calendar.DATE, -daysAgo[0]);
            month += then.get(Calendar.MONTH) == now.get(Calendar.MONTH) ? daysAgo[1] / 100.0 : 0;
        }
        // String.valueOf must match the screen text exactly, e.g. "71.5" or "129.5".
        tapAndWait(R.id.ll_month, String.valueOf(month), "This month's income");
        assertEquals(36.5f, income(now.get(Calendar.DAY_OF_MONTH) - 1), 0.001);
    }
}

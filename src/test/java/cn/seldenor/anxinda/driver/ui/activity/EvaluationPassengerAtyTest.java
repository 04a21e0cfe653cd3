package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/**
 * The driver's ratings of his passengers by day, week and month. Seeded for driver 1001: today (ending in
 * the 10th hour) one passenger rated 5; yesterday (18th hour) one rated 4 and one not rated; a week ago one rated 3.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationPassengerAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;
    private EvaluationPassengerAty aty;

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

    /** Taps (0: none) and waits for the chart of so many points, the average rating and the count of rated orders. */
    private void tapAndWait(int id, int points, String average, int count) throws InterruptedException {
        if (id != 0) {
            aty.findViewById(id).performClick();
        }
        LineChart chart = aty.findViewById(R.id.evaluation_chart);
        // The chart and both labels may update at different times, so wait for all three. Each
        // label is the figure, a newline, then its caption.
        TestApp.idleUntil(() -> chart.getLineData() != null && chart.getLineData().getDataSets().get(0).getEntries().size() == points
                && text(R.id.tv_amount_water).startsWith(average + "\n")
                && text(R.id.tv_order_number).startsWith(count + "\n"));
    }

    /** The point at x of the rating line (0) or the count line (1). */
    private float point(int line, int x) {
        return ((LineChart) aty.findViewById(R.id.evaluation_chart)).getLineData().getDataSets().get(line).getEntries().get(x).getY();
    }

    @Test
    public void ratingsByDayWeekAndMonth() throws Exception {
        Intent intent = new Intent(app, EvaluationPassengerAty.class).putExtra("service_type", 2);
        aty = Robolectric.buildActivity(EvaluationPassengerAty.class, intent).setup().get();
        Calendar now = Calendar.getInstance();
        // On a Monday yesterday falls in the week before, so this week holds only today's 5. On
        // other days it holds the 5 and the 4, which average 4.5 over 2 rated orders.
        boolean monday = now.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        tapAndWait(0, 7, monday ? "5.0" : "4.5", monday ? 1 : 2);

        tapAndWait(R.id.ll_day, 24, "5.0", 1);
        // On the day chart x is the hour index, so today's order ending in the 10th hour sits at
        // 9.
        assertEquals(5f, point(0, 9), 0.001);
        tapAndWait(R.id.iv_left, 24, "4.0", 1);
        assertEquals(4f, point(0, 18), 0.001);
        // The count line counts only rated orders, so the unrated order of that hour adds nothing.
        assertEquals(1f, point(1, 18), 0.001);

        tapAndWait(R.id.ll_week, 7, monday ? "5.0" : "4.5", monday ? 1 : 2);
        // On a Monday last week holds yesterday's 4 and the week-old 3, which average 3.5 over 2.
        // On other days it holds only the 3.
        tapAndWait(R.id.iv_left, 7, monday ? "3.5" : "3.0", monday ? 2 : 1);

        int sum = 5;
        int n = 1;
        // Each pair is {days ago, rating}, and only ratings in the current month count. On the 5th
        // that gives sum 12 and n 3. On the 1st only today's 5 remains.
        for (int[] daysAgo : new int[][]{{1, 4}, {7, 3}}) {
            Calendar then = Calendar.getInstance();
            then.add(Calendar.DATE, -daysAgo[0]);
            if (then.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                sum += daysAgo[1];
                n++;
            }
        }
        // The average is rounded to two decimals and printed as a double, so 12/3 gives "4.0". The
        // month chart has one point per day.
        tapAndWait(R.id.ll_month, now.getActualMaximum(Calendar.DAY_OF_MONTH), String.valueOf(Math.round(sum * 100.0 / n) / 100.0), n);
        // Today's point is at day of month minus one.
        assertEquals(5f, point(0, now.get(Calendar.DAY_OF_MONTH) - 1), 0.001);
    }
}

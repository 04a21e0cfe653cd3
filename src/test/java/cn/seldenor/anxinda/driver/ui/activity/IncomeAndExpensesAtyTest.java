package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.thirdlibrary.pickview.lib.WheelView;
import standin.server.StandinServer;

/**
 * Income and expense tabs, paged by pulling up, filtered by the month picker, and a record's detail.
 * Seeded for driver 1001: 6 income records and 1 withdrawal this month, 1 income and 1 fee 40 days ago; 5 to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeAndExpensesAtyTest {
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

    @Test
    public void tabsPageFilterByMonthAndOpenARecord() throws Exception {
        BalenceAty wallet = Robolectric.buildActivity(BalenceAty.class).setup().get();
        wallet.findViewById(R.id.tv_income_expenses).performClick();
        // The wallet's click only records the intent. The test builds the income screen from that
        // intent.
        IncomeAndExpensesAty aty = Robolectric.buildActivity(IncomeAndExpensesAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = aty.findViewById(R.id.viewpager);
        RecyclerView income = aty.incomeList;
        // The income tab has 7 records: the first page shows 5 and a pull-up loads the other 2.
        TestApp.idleUntil(() -> count(income) == 5);
        pullUp(aty.incomeRefresh, income);
        TestApp.idleUntil(() -> count(income) == 7);

        // a record's detail
        TestApp.idleUntil(() -> income.getChildCount() > 0);
        // The first row's price must match the price on the detail screen it opens.
        View row = income.getChildAt(0);
        // A touch down/up at the row's centre goes through the list, the way a user taps it.
        tap(income, row);
        Intent detail = shadowOf(app).getNextStartedActivity();
        IncomeDetailedAty shown = Robolectric.buildActivity(IncomeDetailedAty.class, detail).setup().get();
        assertEquals(((TextView) row.findViewById(R.id.tx_price)).getText().toString(),
                ((TextView) shown.findViewById(R.id.income_detailed_price)).getText().toString());

        // this month only, after paging: page 1 replaces the list, and paging goes on from there
        pickMonth(aty, new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()));
        // This month has 6 income records: 5 on the first page, then 1 more.
        TestApp.idleUntil(() -> count(income) == 5);
        pullUp(aty.incomeRefresh, income);
        TestApp.idleUntil(() -> count(income) == 6);

        pager.setCurrentItem(1);
        // The month filter carries over to the expense tab. Of the withdrawal and the fee, only
        // this month's withdrawal shows.
        TestApp.idleUntil(() -> count(aty.expenseList) == 1);
        // the picker's first month (a year back) has no expenses: the list empties
        pickMonth(aty, null);
        TestApp.idleUntil(() -> count(aty.expenseList) == 0);
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for 0 cannot pass before the first load.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Opens the month popup from the title bar's calendar and confirms a month (null: the first one). */
    private void pickMonth(IncomeAndExpensesAty aty, String month) throws Exception {
        aty.findViewById(R.id.iv_right).performClick();
        TestApp.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        WheelView wheel = popup.getContentView().findViewById(R.id.wheel_view_year);
        // The month is chosen by its index among the wheel's displayed "yyyy-MM" values.
        wheel.setValue(month == null ? 0 : java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(month));
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end, then drags it up past the refresh layout's threshold (a load-more). */
    private static void pullUp(View refresh, RecyclerView list) {
        // The load-more drag only counts once the list is at its end.
        list.scrollToPosition(count(list) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The drag is 200 dp in pixels, e.g. 200 px at density 1. It runs from dy + 10 up to 10.
        float dy = 200 * refresh.getResources().getDisplayMetrics().density;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, dy + 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 20 ms apart at one spot, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}

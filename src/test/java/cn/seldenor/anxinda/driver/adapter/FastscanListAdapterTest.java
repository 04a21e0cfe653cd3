/*
 * Checks that FastscanListAdapter.convert fills one passenger row from a
 * FastScanListBean.DataBean, then that a second convert on the same holder swaps the gender icon
 * and the pay-status text and colour. The row is built by hand from bare views that carry the
 * adapter's ids, so no layout is inflated. The adapter's context is set inside an anonymous
 * subclass. The default time zone is pinned for the formatted time and restored after each test.
 */
package cn.seldenor.anxinda.driver.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.FastScanListBean;
import de.hdodenhof.circleimageview.CircleImageView;

@RunWith(RobolectricTestRunner.class)
public class FastscanListAdapterTest {
    /**
     * Captured when the test instance is built, so restoreZone can put back whatever zone was in
     * force before; without it the Shanghai setting would carry into later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A passenger row: name, gender icon, last four digits, pay status in its colour, time with seats, route, price. */
    @Test
    public void bindsPassengerRow() {
        // The receipt time is read as epoch seconds, and 1700000000 is 22:13 UTC. At UTC+8 that
        // becomes 06:13 on the following day, which is the 11-15 asserted below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        final Context app = RuntimeEnvironment.getApplication();
        FastscanListAdapter adapter = new FastscanListAdapter() {
            {
                // The adapter's context field is assigned to the application from inside the
                // anonymous subclass, before convert first runs.
                context = app;
            }
        };
        FastScanListBean.DataBean bean = new FastScanListBean.DataBean();
        bean.setUser_name("Li");
        bean.setGender(1);
        bean.setMobile("13800000001");
        bean.setPay_status(0);
        bean.setReceipt_time("1700000000");
        bean.setSeat_num(3);
        bean.setOrigin("A");
        bean.setDestination("B");
        bean.setPrice(12.5);
        // The holder wraps the hand-built row, so each getView call below finds a child by its id.
        RecyclerViewHolder holder = new RecyclerViewHolder(row(app));

        adapter.convert(holder, bean);

        assertEquals("Li", text(holder, R.id.fastscanlist_nametex));
        assertEquals(2131493150, shadowOf(((ImageView) holder.getView(R.id.fastscanlist_nametex2)).getDrawable()).getCreatedFromResId());
        // Only the last four digits of the mobile follow the prefix string: 13800000001 gives
        // 0001.
        assertEquals(app.getString(2131624213) + "0001", text(holder, R.id.fastscanlist_photo));
        assertEquals(app.getString(2131624483), text(holder, R.id.fastscanlist_statustex));
        assertEquals(app.getResources().getColor(2131099791), ((TextView) holder.getView(R.id.fastscanlist_statustex)).getCurrentTextColor());
        // Time and seat count share one view: the formatted time, two spaces, the seat count 3,
        // then a suffix string.
        assertEquals("11-15 06:13  3" + app.getString(2131624505), text(holder, R.id.ts_tv_time));
        assertEquals("A", text(holder, R.id.ts_start));
        assertEquals("B", text(holder, R.id.ts_end));
        // The price 12.5 is shown after a yuan sign as it stands, not padded to two decimals.
        assertEquals("¥12.5", text(holder, R.id.fastscanlist_moneytexs));

        // Rebinding the same holder checks that convert overwrites the earlier icon, text and
        // colour, not only that it sets them on a first bind.
        bean.setGender(2);
        bean.setPay_status(1);
        adapter.convert(holder, bean);
        assertEquals(2131492966, shadowOf(((ImageView) holder.getView(R.id.fastscanlist_nametex2)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(2131623983), text(holder, R.id.fastscanlist_statustex));
        assertEquals(app.getResources().getColor(2131099809), ((TextView) holder.getView(R.id.fastscanlist_statustex)).getCurrentTextColor());
    }

    /**
     * Builds a row holding every id the adapter looks up: a CircleImageView avatar, a plain
     * ImageView for the gender icon and TextViews for the rest.
     */
    private static View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        View avatar = new CircleImageView(context);
        avatar.setId(R.id.fastscanlist_flv);
        row.addView(avatar);
        View icon = new ImageView(context);
        icon.setId(R.id.fastscanlist_nametex2);
        row.addView(icon);
        for (int id : new int[]{R.id.fastscanlist_nametex, R.id.fastscanlist_photo, R.id.fastscanlist_statustex,
                R.id.ts_tv_time, R.id.ts_start, R.id.ts_end, R.id.fastscanlist_moneytexs}) {
            View text = new TextView(context);
            text.setId(id);
            row.addView(text);
        }
        return row;
    }

    /**
     * Reads a TextView's text by id through the holder; a ClassCastException here means the id was
     * given a view that is not a TextView.
     */
    private static String text(RecyclerViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }
}

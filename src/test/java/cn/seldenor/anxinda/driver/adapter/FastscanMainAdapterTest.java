/*
 * Checks FastscanMainAdapter.convert on a hand-built row: the seat count and name go into text
 * views, and the not-paid marker's visibility follows pay_status. The adapter's context is set
 * through an anonymous subclass. The same holder is bound twice so the marker can be seen
 * switching from shown to gone.
 */
package cn.seldenor.anxinda.driver.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.FastscanBean;

@RunWith(RobolectricTestRunner.class)
public class FastscanMainAdapterTest {

    /** A passenger's seats and name; the not-paid marker shows only while pay status is 0. */
    @Test
    public void bindsSeatsNameAndNotPaidMarker() {
        final Context app = RuntimeEnvironment.getApplication();
        FastscanMainAdapter adapter = new FastscanMainAdapter() {
            {
                context = app;
            }
        };
        // Plain views with the adapter's ids take the place of an inflated layout: the avatar is
        // an ImageView and the other three are TextViews.
        LinearLayout row = new LinearLayout(app);
        View avatar = new ImageView(app);
        avatar.setId(R.id.fastscan_drawe);
        row.addView(avatar);
        for (int id : new int[]{R.id.fastscan_type, R.id.fastscan_nopeoplediss, R.id.fastscan_runneyeren}) {
            View text = new TextView(app);
            text.setId(id);
            row.addView(text);
        }
        RecyclerViewHolder holder = new RecyclerViewHolder(row);
        FastscanBean.DataBean.UserDataBean bean = new FastscanBean.DataBean.UserDataBean();
        bean.setSeat_num(2);
        bean.setUser_name("Wang");
        bean.setPay_status(0);

        adapter.convert(holder, bean);
        // The integer seat count 2 must appear as the text 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.fastscan_type)).getText().toString());
        assertEquals("Wang", ((TextView) row.findViewById(R.id.fastscan_runneyeren)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fastscan_nopeoplediss).getVisibility());

        // Rebinding the same holder with pay_status 1 shows that convert also hides the marker,
        // not only shows it.
        bean.setPay_status(1);
        adapter.convert(holder, bean);
        assertEquals(View.GONE, row.findViewById(R.id.fastscan_nopeoplediss).getVisibility());
    }
}

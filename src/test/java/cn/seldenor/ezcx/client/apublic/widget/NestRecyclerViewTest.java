/*
 * Gives NestRecyclerView an adapter of ten 30 px rows and measures it under an AT_MOST 90 px
 * height. It expects the full 300 px instead of the 90 px cap, and nested scrolling turned off so
 * that scrolling is left to the parent.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestRecyclerViewTest {

    /** Given a bounded height, the list still measures its whole content and leaves scrolling to the parent. */
    @Test
    public void measuresWholeContent() {
        // The attribute set is null, as when the view is built in code.
        NestRecyclerView list = new NestRecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });

        // AT_MOST 90 would normally cap the height at 90; the expected 10 * 30 = 300 shows that
        // the list measures past the bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.AT_MOST));

        assertEquals(10 * 30, list.getMeasuredHeight());
        assertFalse(list.isNestedScrollingEnabled());
    }
}

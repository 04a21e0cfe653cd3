/*
 * Measures NoScrollGridView with two columns and seven 40 px cells under an unspecified height, as
 * inside a scrolling parent, and expects the height of every row.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoScrollGridViewTest {

    /** Inside a scrolling parent (height unspecified) the grid measures all its rows, not just the first. */
    @Test
    public void measuresEveryRow() {
        NoScrollGridView grid = new NoScrollGridView(RuntimeEnvironment.getApplication());
        grid.setNumColumns(2);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 7;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(parent.getContext());
                // AbsListView.LayoutParams is the params type the grid's children use.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return cell;
            }
        });

        // UNSPECIFIED is the height mode a scrolling parent passes to its child, which is the case
        // this grid is measured in.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Seven items in two columns round up to four rows, giving 4 * 40 = 160 px.
        assertEquals(4 * 40, grid.getMeasuredHeight());
    }
}

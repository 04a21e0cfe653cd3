/*
 * Checks TextListAdapter: it reports no rows until setData gives it a context and strings, then
 * one row per string, whose text view shows that string. The view id comes from the support design
 * library's R, as the import shows.
 */
package cn.seldenor.anxinda.driver.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextListAdapterTest {

    /** No rows before setData; then one cell_text_item row per string, showing it. */
    @Test
    public void showsOneRowPerString() {
        Context app = RuntimeEnvironment.getApplication();
        TextListAdapter adapter = new TextListAdapter();
        assertEquals(0, adapter.getCount());

        adapter.setData(app, Arrays.asList("Beijing", "Shanghai"));

        assertEquals(2, adapter.getCount());
        // A null convertView makes getView create the row itself; position 1 maps to the second
        // string, Shanghai.
        View row = adapter.getView(1, null, new LinearLayout(app));
        assertEquals("Shanghai", ((TextView) row.findViewById(R.id.image)).getText().toString());
    }
}

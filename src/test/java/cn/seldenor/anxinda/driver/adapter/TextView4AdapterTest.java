/*
 * Checks two row binders that follow one pattern: convert writes an item's name and colours it
 * #FF606C when the item is marked as chosen, otherwise #656a73. TextView4Adapter also paints a
 * GradientDrawable circle with the item's colour value. A second bind with a malformed value shows
 * that the circle keeps the paint from the bind before it. Rows are built by hand with the
 * adapter's ids, and items come from Gson or from a constructor.
 */
package cn.seldenor.anxinda.driver.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ColorBean;

@RunWith(RobolectricTestRunner.class)
public class TextView4AdapterTest {

    /** A body colour row: its name, its circle painted with a valid #rrggbb value only, the chosen one highlighted. */
    @Test
    public void paintsCircleAndHighlightsChoice() {
        Context app = RuntimeEnvironment.getApplication();
        TextView4Adapter adapter = new TextView4Adapter(app, null, 0);
        LinearLayout row = new LinearLayout(app);
        TextView circle = new TextView(app);
        circle.setId(R.id.item_color_circle_tvt);
        // The assertions read the colour back from this GradientDrawable, so the circle must start
        // with one as its background.
        circle.setBackground(new GradientDrawable());
        row.addView(circle);
        TextView name = new TextView(app);
        name.setId(R.id.item_color_tvt);
        row.addView(name);
        RecyclerViewHolder holder = new RecyclerViewHolder(row);
        Gson gson = new Gson();

        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings; colorClick
        // true marks this item as the chosen one.
        adapter.convert(holder, gson.fromJson("{name:'Red',value:'#FF0000',colorClick:true}", ColorBean.DataBean.class));
        assertEquals("Red", name.getText().toString());
        assertEquals(Color.RED, ((GradientDrawable) circle.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#FF606C"), name.getCurrentTextColor());

        // The value #00,0FF is not a valid #rrggbb string, so the circle keeps Color.RED from the
        // previous bind. colorClick is absent, so the item is not chosen and the name turns grey.
        adapter.convert(holder, gson.fromJson("{name:'Odd',value:'#00,0FF'}", ColorBean.DataBean.class));
        assertEquals(Color.RED, ((GradientDrawable) circle.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#656a73"), name.getCurrentTextColor());
    }

    /** TextView3Adapter: a car model row shows the name, highlighted when selected. */
    @Test
    public void carModelHighlightsSelection() {
        Context app = RuntimeEnvironment.getApplication();
        TextView3Adapter adapter = new TextView3Adapter(app, null, 0);
        TextView name = new TextView(app);
        name.setId(R.id.mycar_brandten_tvt);
        LinearLayout row = new LinearLayout(app);
        row.addView(name);
        RecyclerViewHolder holder = new RecyclerViewHolder(row);

        // The last constructor argument is the selection flag: true here gives the highlight
        // colour, and false in the next bind gives grey.
        adapter.convert(holder, new CartypeBean.DataBean.VehiclesBean("A", "", "Audi A4", 1, true));
        assertEquals("Audi A4", name.getText().toString());
        assertEquals(Color.parseColor("#FF606C"), name.getCurrentTextColor());
        adapter.convert(holder, new CartypeBean.DataBean.VehiclesBean("A", "", "Audi A6", 2, false));
        assertEquals(Color.parseColor("#656a73"), name.getCurrentTextColor());
    }
}

/*
 * Lays out MyView at 100 px wide around a 300 px child, scrolls it by hand, and records the
 * listener callbacks in the order they arrive.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyViewTest {

    /** Scrolling a 300 px strip in a 100 px view reports the middle as scrolling and each edge as reached. */
    @Test
    public void reportsEdgesAndScrolling() {
        MyView view = new MyView(RuntimeEnvironment.getApplication());
        View strip = new View(RuntimeEnvironment.getApplication());
        strip.setMinimumWidth(300);
        // A 300 px child in a 100 px view gives scroll offsets from 0 to 300 - 100 = 200.
        view.addView(strip, new ViewGroup.LayoutParams(300, 50));
        final List<String> events = new ArrayList<>();
        view.setOnScrollListener(new MyView.OnScrollListener() {
            @Override
            public void onScrollToStart() {
                events.add("start");
            }

            @Override
            public void onScrollToEnd() {
                events.add("end");
            }

            @Override
            public void onScrolling() {
                events.add("scrolling");
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        // Measuring and laying out first gives the child its width before any scrolling.
        view.layout(0, 0, 100, 50);

        // An offset of 120 lies between the edges, so it reports scrolling; 200 then reaches the
        // end and 0 reaches the start.
        view.scrollTo(120, 0);
        view.scrollTo(200, 0);
        view.scrollTo(0, 0);

        assertEquals("[scrolling, end, start]", events.toString());
    }
}

// Stand-in for MPAndroidChart (shrunk name of OnChartValueSelectedListener): a(Entry, Highlight) and a() are onValueSelected/onNothingSelected.
package c.c.a.a.f;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public interface d_2 extends OnChartValueSelectedListener {
    void a(Entry e, c.c.a.a.d.d_2 h);

    void a();

    @Override
    default void onValueSelected(Entry e, Highlight h) {
        a(e, h);
    }

    @Override
    default void onNothingSelected() {
        a();
    }
}

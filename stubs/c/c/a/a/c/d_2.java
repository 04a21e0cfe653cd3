// Stand-in for MPAndroidChart (shrunk name of IAxisValueFormatter): a(float, AxisBase) is getFormattedValue; formatters written either way work on the axes.
package c.c.a.a.c;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public interface d_2 extends IAxisValueFormatter {
    String a(float value, AxisBase axis);

    @Override
    default String getFormattedValue(float value, AxisBase axis) {
        return a(value, axis);
    }
}

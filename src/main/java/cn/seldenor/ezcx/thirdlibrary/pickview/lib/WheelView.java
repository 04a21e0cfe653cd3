/*
 * NumberPicker that shows an adapter's items as labels over values 0 to count minus 1, so an
 * item's index and the picker value are the same number.
 */
package cn.seldenor.ezcx.thirdlibrary.pickview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import cn.seldenor.ezcx.thirdlibrary.picker.adapter.ArrayWheelAdapter;

/**
 * 滚轮选择控件，显示 ArrayWheelAdapter 的条目。
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        // 先清空旧的显示值，避免新旧数量不一致
        setDisplayedValues(null);
        setMinValue(0);
        // Three items give a range of 0 to 2. An empty list gives 0 to 0 with no labels, so the
        // picker shows the number 0.
        setMaxValue(Math.max(values.length - 1, 0));
        setDisplayedValues(values.length == 0 ? null : values);
        // Keeps the inner text field from taking focus, so labels cannot be typed over.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setTextSize(float size) {
        // The size is taken in sp and converted to the pixels the parent expects, e.g. 16 at a
        // scaledDensity of 2 gives 32.
        super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }
}

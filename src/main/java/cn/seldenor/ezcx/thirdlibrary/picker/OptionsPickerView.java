/*
 * Same picker under a second name; it adds only a constructor.
 */
package cn.seldenor.ezcx.thirdlibrary.picker;

import android.app.Activity;

/**
 * 条件选择器（与 OptionsPicker 相同）。
 */
public class OptionsPickerView<T> extends OptionsPicker<T> {

    public OptionsPickerView(Activity activity) {
        super(activity);
    }
}

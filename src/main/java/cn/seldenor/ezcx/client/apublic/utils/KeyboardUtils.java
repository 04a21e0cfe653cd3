/*
 * Hides the soft keyboard and sets how the current window reacts to it.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so there is always a window token when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * true: 键盘弹出时平移窗口(地图页不被压缩); false: 恢复默认
     */
    public static void setSoftInputAdjust(Activity activity, boolean pan) {
        // Both setters pass a single flag to setSoftInputMode, which replaces the whole mode. The
        // adjust setting and the state setting therefore overwrite each other, and the last call
        // wins.
        activity.getWindow().setSoftInputMode(pan ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    /**
     * false: 页面打开时总是隐藏键盘
     */
    public static void setEnabled(Activity activity, boolean enabled) {
        activity.getWindow().setSoftInputMode(enabled ? WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}

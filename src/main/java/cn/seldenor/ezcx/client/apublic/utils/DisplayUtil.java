/*
 * Converts dp and sp values to pixels using the display density.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;

/**
 * dp/sp 与像素换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds the result: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so sp values grow with the system text
        // size.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 字号(sp)转像素,供 AbsoluteSizeSpan 使用
     */
    public static int toPx(Context context, int textSize) {
        return sp2px(context, textSize);
    }
}

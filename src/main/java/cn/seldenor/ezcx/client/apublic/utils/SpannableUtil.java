/*
 * Returns text in which given substrings get a color, an absolute size or a click handler. Each
 * method finds the substrings with indexOf, starting at the end of the previous match, so matchStr
 * must be listed in the order the substrings appear in allStr. A plain input must be a String and
 * is wrapped in a new builder. A spanned input must be a SpannableStringBuilder and is changed in
 * place. applySpans and applyColorAndTextSize route to the int or float variant with a type code:
 * 1 for color, 2 for size, 3 for both.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 为字符串或字符换添加不同的颜色
 */

public class SpannableUtil {

    /**
     * 根据不同的Type 设置字符串颜色大小等
     * type=1 只设置字符串颜色
     * type=2 只设置字符串大小
     * 其他Type 返回null
     */
    public static SpannableStringBuilder applySpans(Context context, int type, int tSize,
                                              CharSequence allStr, String... matchStr) {
        // For type 1, tSize is passed on as the color resource id and the size is 0. For type 2 it
        // becomes the size and the color is 0.
        if (type == 1) {
            return applySpansByType(context, type, tSize, 0, allStr, matchStr);
        } else if (type == 2) {
            return applySpansByType(context, type, 0, tSize, allStr, matchStr);
        }
        return null;
    }

    /**
     * 设置字符串颜色和大小
     */
    public static SpannableStringBuilder applyColorAndTextSize(Context context, int color, float textSize,
                                              CharSequence allStr, String... matchStr) {
        // Always type 3 on the float variant, so textSize is used directly as a pixel size, with
        // no DisplayUtil conversion.
        return applySpansByTypeFloat(context, 3, color, textSize, allStr, matchStr);
    }

    /**
     * 根据Type设置字符串的颜色大小等
     * @param context 上下文
     * @param type 设置颜色，大小，字号的Type
     * @param color 颜色
     * @param textSize 字号
     * @param allStr 需要处理的总字符串
     * @param matchStr 需要设置颜色或其他的字符串
     */
    public static SpannableStringBuilder applySpansByType(Context context, int type, int color, int textSize,
                                              CharSequence allStr, String... matchStr) {
        int beginIndex;
        int endIndex = 0;
        String str;
        SpannableStringBuilder ssb;
        // Non-spanned input is cast to String, so any other CharSequence type fails here.
        if (!(allStr instanceof Spanned)) {
            ssb = new SpannableStringBuilder(allStr);
            str = (String) allStr;
        } else {
            ssb = (SpannableStringBuilder) allStr;
            str = ssb.toString();
        }
        for (int i = 0; i < matchStr.length; i++) {
            // Example: allStr "a3b5" with matches "3" and "5". "3" is found at 1 and endIndex
            // becomes 2. The search for "5" then starts at 2 and finds it at 3, giving the range 3
            // to 4.
            beginIndex = str.indexOf(matchStr[i], endIndex);
            endIndex = beginIndex + matchStr[i].length();
            if (type == 1) {
                //设置颜色
                ssb.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(color)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (type == 2) {
                //设置字号
                ssb.setSpan(new AbsoluteSizeSpan(DisplayUtil.toPx(context.getApplicationContext(), textSize)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (type == 3) {
                //设置颜色
                ssb.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(color)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字号
                ssb.setSpan(new AbsoluteSizeSpan(DisplayUtil.toPx(context.getApplicationContext(), textSize)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * 根据Type设置字符串的颜色大小等
     * @param context 上下文
     * @param type 设置颜色，大小，字号的Type
     * @param color 颜色
     * @param textSize 字号
     * @param allStr 需要处理的总字符串
     * @param matchStr 需要设置颜色或其他的字符串
     */
    public static SpannableStringBuilder applySpansByTypeFloat(Context context, int type, int color, float textSize,
                                              CharSequence allStr, String... matchStr) {
        int beginIndex;
        int endIndex = 0;
        SpannableStringBuilder ssb;
        String str;
        if (!(allStr instanceof Spanned)) {
            ssb = new SpannableStringBuilder(allStr);
            str = (String) allStr;
        } else {
            ssb = (SpannableStringBuilder) allStr;
            str = ssb.toString();
        }
        for (int i = 0; i < matchStr.length; i++) {
            beginIndex = str.indexOf(matchStr[i], endIndex);
            endIndex = beginIndex + matchStr[i].length();
            if (type == 1) {
                //设置颜色
                ssb.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(color)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (type == 2) {
                //设置字号
                ssb.setSpan(new AbsoluteSizeSpan((int) textSize),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (type == 3) {
                //设置颜色
                ssb.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(color)),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字号
                ssb.setSpan(new AbsoluteSizeSpan((int) textSize),
                        beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * 设置TextView中的字符串可以点击
     *
     * @param context  上下文
     * @param color    指定的字体颜色
     * @param textView 设置对象
     * @param allStr   总字符串
     * @param matchStr 需要设置颜色跟超链接的字符串
     */
    public static SpannableStringBuilder applyClickableSpan(final Context context, final int color, TextView textView,
                                                      ClickableSpan clickableSpan, CharSequence allStr,
                                                      String... matchStr) {
        // Matches are found the same way as in applySpansByType. Every range gets its own wrapper
        // around the single clickableSpan, plus a span that sets the color.
        WeakReference<TextView> weakReference = new WeakReference<>(textView);
        int beginIndex;
        int endIndex = 0;
        SpannableStringBuilder ssb;
        String str;
        if (!(allStr instanceof Spanned)) {
            ssb = new SpannableStringBuilder(allStr);
            str = (String) allStr;
        } else {
            ssb = (SpannableStringBuilder) allStr;
            str = ssb.toString();
        }
        for (int i = 0; i < matchStr.length; i++) {
            beginIndex = str.indexOf(matchStr[i], endIndex);
            endIndex = beginIndex + matchStr[i].length();
            //设置点击事件
            final ClickableSpan targetSpan = clickableSpan;
            // A fresh wrapper for each range is needed because calling setSpan again with the same
            // span object moves it instead of adding a second range.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    targetSpan.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    targetSpan.updateDrawState(ds);
                }
            }, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置取消下划线
            ssb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getApplicationContext().getResources().getColor(color));
                    ds.setUnderlineText(false);
                }
            }, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //设置TextView可以响应点击事件
        weakReference.get().setMovementMethod(LinkMovementMethod.getInstance());
        return ssb;
    }
}

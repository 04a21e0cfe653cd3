/*
 * Subclass of the support-library divider decoration that only adds a constructor taking a
 * drawable resource.
 */
package cn.seldenor.ezcx.client.apublic.common.decoration;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 列表分割线：默认用主题的 listDivider，也可指定 drawable
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        // The drawable must resolve, since the support class's setDrawable throws on a null
        // drawable.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}

/*
 * Linear layout manager whose canScrollVertically always returns false, because scrollEnabled
 * starts false and nothing here sets it. The constructors only forward to LinearLayoutManager, and
 * horizontal scrolling is left as inherited.
 */
package cn.seldenor.ezcx.client.apublic.common.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NotSlideLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = false;

    public NotSlideLinearLayoutManager(Context context) {
        super(context);
    }

    public NotSlideLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NotSlideLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

/*
 * Grid layout manager that reports it cannot scroll vertically. scrollEnabled starts false and
 * nothing here changes it, so canScrollVertically always returns false. The constructors only
 * forward to GridLayoutManager, and horizontal scrolling keeps the inherited behaviour.
 */
package cn.seldenor.ezcx.client.apublic.common.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NotSlideGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = false;

    public NotSlideGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NotSlideGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NotSlideGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

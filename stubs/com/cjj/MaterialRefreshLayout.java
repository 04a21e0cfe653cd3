// Stand-in for MaterialRefreshLayout: a FrameLayout around a list; pulling down at the top starts a refresh, pulling up at the bottom (when load-more is on) starts a load-more, until the matching finish call.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws no refresh header, footer or progress circle and never moves the list while it is pulled;
 * it only measures the pull and calls the listener when the finger lifts.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final float trigger;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Only clears the flag; no header animates away.
     */
    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content == null) {
                return false;
            }
            return (dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && loadMore && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_UP || listener == null || refreshing || loadingMore) {
            return true;
        }
        float dy = ev.getY() - downY;
        if (dy >= trigger) {
            refreshing = true;
            listener.onRefresh(this);
        } else if (-dy >= trigger && loadMore) {
            loadingMore = true;
            listener.onRefreshLoadMore(this);
        }
        return true;
    }
}

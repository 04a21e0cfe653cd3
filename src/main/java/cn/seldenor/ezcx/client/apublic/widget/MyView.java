/*
 * A horizontal scroll view that tells a listener, on each scroll change, whether the content sits
 * at its left edge, its right edge or in between.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyView extends HorizontalScrollView {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This assumes at least one child; a missing child throws on the first scroll. Without a
        // listener, edges are not checked.
        if (scrollListener == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }
        // Edges are measured on the last child; its left equal to the scroll offset means the
        // start is showing.
        View contentView = getChildAt(getChildCount() - 1);
        int distance = contentView.getLeft() - getScrollX();
        if (distance == 0) {
            scrollListener.onScrollToStart();
        } else if((contentView.getRight() - (getWidth() + getScrollX())) == 0){
            scrollListener.onScrollToEnd();
        }else{
            scrollListener.onScrolling();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private OnScrollListener scrollListener;

    //滚动监听
    public interface OnScrollListener {
        /**
         * 滚动到开始边缘
         */
        void onScrollToStart();

        /**
         * 滚动到结束边缘
         */
        void onScrollToEnd();

        /**
         * 滚动中
         */
        void onScrolling();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }
}

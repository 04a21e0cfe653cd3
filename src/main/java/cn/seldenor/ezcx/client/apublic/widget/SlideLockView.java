/*
 * Lets the user drag the first child to the right with ViewDragHelper. On release the child either
 * settles at endPoint and the listener is notified, or it animates back to startPoint. Touch
 * events reach the helper through onInterceptTouchEvent and onTouchEvent, and computeScroll keeps
 * the settle animation running frame by frame.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * 向右滑动的解锁控件，滑过终点附近松手时回调释放监听，否则回到起始位置
 */
public class SlideLockView extends LinearLayout {

    private int viewWidth;
    /**
     * Raw left position proposed during the drag, before clamping, so it may be negative.
     */
    private int dragX;

    // 子View的起始位置和终点位置
    private Point startPoint = new Point();
    private Point endPoint = new Point();
    private ViewDragHelper.Callback mCallBack = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured, not only childView.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            dragX = left;
            // Clamping at zero blocks dragging past the parent's left edge.
            return Math.max(0, left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            viewWidth = releasedChild.getMeasuredWidth();

            // The threshold is 160 pixels short of a full child width: with a 600 px child,
            // releasing with dragX above 440 settles at the end.
            if (dragX > viewWidth - 160) {
                // 滑动到终点位置
                dragHelper.settleCapturedViewAt(endPoint.x, endPoint.y);
                // invalidate() starts the computeScroll loop that drives the settle animation.
                invalidate();
                // 释放监听
                if (releaseListener != null)
                    releaseListener.onReleased();
            } else {
                settleToStart();
            }

            super.onViewReleased(releasedChild, xvel, yvel);
        }
    };
    // 初始化ViewDragHelper
    private ViewDragHelper dragHelper = ViewDragHelper.create(this, 1.0f, mCallBack);
    private View childView;
    private OnReleasedListener releaseListener;

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 相当于Scroller的computeScrollOffset()
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold at least one child, or childView stays null and onLayout fails.
        childView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 记录起始位置和终点位置
        startPoint.x = childView.getLeft();
        startPoint.y = childView.getTop();
        // The end x is the child's right edge, so settling there moves the child one full width to
        // the right.
        endPoint.x = childView.getRight();
        endPoint.y = childView.getTop();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnReleasedListener(OnReleasedListener listener) {
        this.releaseListener = listener;
    }

    /**
     * 回归到初始位置方法
     */
    public void settleToStart() {
        // ViewDragHelper throws IllegalStateException when settleCapturedViewAt runs outside
        // onViewReleased. Setting its private mReleaseInProgress flag by reflection lets this
        // method be called from anywhere. A reflection failure is only printed, and then the child
        // is not moved.
        Class<? extends ViewDragHelper> aClass = dragHelper.getClass();
        try {
            Field mReleaseInProgress = aClass.getDeclaredField("mReleaseInProgress");
            mReleaseInProgress.setAccessible(true);//防止后边出现java.lang.IllegalAccessException异常
            boolean mReleaseInProgress1=mReleaseInProgress.getBoolean(dragHelper);
            if (!mReleaseInProgress1){
                mReleaseInProgress.set(dragHelper,true);
            }
            dragHelper.settleCapturedViewAt(startPoint.x, startPoint.y);
            invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnReleasedListener {
        void onReleased();
    }
}

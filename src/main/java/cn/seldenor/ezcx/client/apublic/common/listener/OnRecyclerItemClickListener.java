/*
 * Turns raw touch events on a RecyclerView into item click and long-click callbacks. Every
 * MotionEvent the RecyclerView offers is fed to a GestureDetectorCompat. Its inner listener
 * hit-tests the tap or long press against the RecyclerView given to the constructor and passes the
 * matching ViewHolder to the subclass's onItemClick or onItemLongClick.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView rv;
    /**
     * Built once for each listener, it keeps gesture state across events, so it must see the whole
     * sequence from down to up.
     */
    private GestureDetectorCompat detector;

    public OnRecyclerItemClickListener(RecyclerView rv) {
        this.rv = rv;
        detector = new GestureDetectorCompat(rv.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false never takes over the gesture, so the RecyclerView still scrolls and its
        // children still get touches while the detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class GestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on empty space between or after items finds no child, and then no callback
            // fires.
            View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
            if (childViewUnder != null) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(childViewUnder);
                onItemClick(vh);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
            if (childViewUnder != null) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(childViewUnder);
                onItemLongClick(vh);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}

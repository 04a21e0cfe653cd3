// Stand-in for MPAndroidChart (shrunk name of OnChartGestureListener): gesture start/end take b_2.a_2 and a(me1, me2, vx, vy) is onChartFling.
package c.c.a.a.f;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public interface c_2 extends OnChartGestureListener {
    void a(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void b(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    @Override
    default void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        a(me, b_2.a_2.valueOf(lastPerformedGesture.name()));
    }

    @Override
    default void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        b(me, b_2.a_2.valueOf(lastPerformedGesture.name()));
    }

    @Override
    default void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        a(me1, me2, velocityX, velocityY);
    }
}

// Stand-in for MPAndroidChart: holds the gesture kinds reported to OnChartGestureListener.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener extends c.c.a.a.f.b_2 {
    /**
     * Only three kinds exist here. MPAndroidChart also reports zooms, rotate, double tap, long
     * press and fling.
     */
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }
}

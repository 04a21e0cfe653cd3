// Stand-in for MPAndroidChart: holds the gesture kinds reported to OnChartGestureListener.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture {
        /**
         * The library lists more gestures.
         */
        NONE, DRAG, SINGLE_TAP
    }
}

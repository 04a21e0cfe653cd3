// Stand-in for MPAndroidChart (shrunk name of ChartTouchListener): holds the gesture kinds (a_2 = ChartGesture).
package c.c.a.a.f;

public abstract class b_2 {
    public enum a_2 {
        NONE, DRAG, SINGLE_TAP
    }
}

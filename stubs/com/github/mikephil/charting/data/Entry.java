// Stand-in for MPAndroidChart: one point (x, y) with attached data; a() is getX, c() is getY.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    /**
     * Has no getter here, whereas MPAndroidChart's Entry returns it from getData().
     */
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    /** getX */
    public float a() {
        return x;
    }

    /** getY */
    public float c() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}

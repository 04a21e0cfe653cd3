// Stand-in for MPAndroidChart: one point (x, y) with attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    /**
     * Never read back; the library offers getData().
     */
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}

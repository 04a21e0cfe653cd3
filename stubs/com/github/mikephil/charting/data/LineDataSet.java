// Stand-in for MPAndroidChart: the entries of one line with its look (width, colours, circles, values) and the Y axis it is drawn against.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Holds one line's entries, label, look and Y axis.
 */
public class LineDataSet {
    final List<Entry> entries;
    final String label;
    float lineWidth = 1f;
    float circleRadius = 4f;
    int color = Color.rgb(140, 234, 255);
    int circleColor = Color.rgb(140, 234, 255);
    int highlightColor = Color.rgb(255, 187, 115);
    int fillAlpha = 85;
    boolean drawValues = true;
    boolean drawCircles = true;
    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Kept as given; MPAndroidChart clamps line width to 0–10.
        lineWidth = width;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // Kept as given; MPAndroidChart ignores radii below 1.
        circleRadius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getHighLightColor() {
        return highlightColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }
}

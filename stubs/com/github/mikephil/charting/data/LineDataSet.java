// Stand-in for MPAndroidChart: the entries of one line with its look (width, colours, circles, values) and the Y axis it is drawn against.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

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

    /** setLineWidth (dp) */
    public void c(float width) {
        // Stored as given here, whereas MPAndroidChart clamps the line width to 0 to 10 dp.
        lineWidth = width;
    }

    /** setCircleRadius (dp) */
    public void d(float radius) {
        circleRadius = radius;
    }

    /** setColor */
    public void g(int color) {
        this.color = color;
    }

    /** setCircleColor */
    public void i(int color) {
        circleColor = color;
    }

    /** setHighLightColor */
    public void j(int color) {
        highlightColor = color;
    }

    /** setFillAlpha */
    public void h(int alpha) {
        fillAlpha = alpha;
    }

    /** setDrawValues */
    public void a(boolean enabled) {
        drawValues = enabled;
    }

    /** setDrawCircles */
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    public void a(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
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

// Stand-in for MPAndroidChart: the settings an axis holds (shrunk setter names as the app calls them) and label formatting.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    boolean enabled = true;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean granularityEnabled;
    float granularity = 1f;
    boolean drawLimitLinesBehindData;
    boolean centerAxisLabels;
    float spaceMin;
    int textColor = Color.BLACK;
    float textSize = 10f;
    Typeface typeface;
    int gridColor = Color.GRAY;
    float[] gridDash;
    float gridDashPhase;
    float yOffset = 5f;
    int labelCount = 6;
    boolean forceLabels;
    float axisMinimum = Float.NaN;
    float axisMaximum = Float.NaN;
    IAxisValueFormatter valueFormatter;

    /** setEnabled */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** setDrawGridLines */
    public void c(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void e(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setGranularityEnabled */
    public void f(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** setGranularity: the smallest step between labels when they are not forced. */
    public void f(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    /** setDrawLimitLinesBehindData */
    public void d(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    /** setCenterAxisLabels */
    public void b(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /** setSpaceMin */
    public void b(float space) {
        spaceMin = space;
    }

    /** setTextColor */
    public void a(int color) {
        textColor = color;
    }

    /** setTextSize (dp) */
    public void a(float size) {
        textSize = size;
    }

    public void a(Typeface tf) {
        typeface = tf;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    /** setGridColor */
    public void c(int color) {
        gridColor = color;
    }

    /** enableGridDashedLine(lineLength, spaceLength, phase) */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength};
        gridDashPhase = phase;
    }

    /** setYOffset (dp): moves the labels off their grid line. */
    public void c(float offset) {
        yOffset = offset;
    }

    /** setAxisMaximum */
    public void d(float max) {
        axisMaximum = max;
    }

    /** setAxisMinimum */
    public void e(float min) {
        axisMinimum = min;
    }

    public void a(c.c.a.a.c.d_2 formatter) {
        valueFormatter = formatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** setLabelCount(count, force): force spaces exactly count labels evenly over the range. */
    public void a(int count, boolean force) {
        setLabelCount(count, force);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The values to label between min and max. */
    public float[] labelValues(float min, float max) {
        float range = max - min;
        float step = range / (labelCount - 1);
        // Labels that are not forced are spread evenly without rounding to a neat step, unlike
        // MPAndroidChart, which rounds the interval to a round number.
        if (forceLabels || !granularityEnabled || step >= granularity) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        int count = (int) Math.floor(range / granularity) + 1;
        float first = (float) Math.ceil(min / granularity) * granularity;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = first + granularity * i;
        }
        return values;
    }

    Paint labelPaint(float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize * density);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    Paint gridPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gridColor);
        paint.setStyle(Paint.Style.STROKE);
        if (gridDash != null) {
            paint.setPathEffect(new DashPathEffect(gridDash, gridDashPhase));
        }
        return paint;
    }
}

// Stand-in for MPAndroidChart: the settings an axis holds and label formatting.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Holds an axis's settings and derives from them the label values, label text and paints that the
 * XAxis and YAxis stubs draw with.
 */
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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** The smallest step between labels when they are not forced. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength};
        gridDashPhase = phase;
    }

    /** In dp: moves the labels off their grid line. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** With force set, exactly count labels are spaced evenly over the range. */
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
        // Unforced labels here begin at min with an even step and fall back to granularity
        // multiples only when that step is too small; MPAndroidChart instead rounds the step to a
        // significant value and starts labels at a multiple of it.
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

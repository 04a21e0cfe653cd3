// Stand-in for MPAndroidChart: a Y axis (left or right of the chart).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class YAxis extends AxisBase {
    final AxisDependency dependency;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    /** The bounds of this axis: the set minimum/maximum, else those of the data. */
    public float[] range(float dataMin, float dataMax) {
        float min = Float.isNaN(axisMinimum) ? (dataMin == Float.MAX_VALUE ? 0 : dataMin) : axisMinimum;
        float max = Float.isNaN(axisMaximum) ? (dataMax == -Float.MAX_VALUE ? min + 1 : dataMax) : axisMaximum;
        return new float[]{min, max > min ? max : min + 1};
    }

    /** The width the labels need beside the chart. */
    public float labelWidth(float min, float max, float density) {
        if (!enabled) {
            return 0;
        }
        Paint paint = labelPaint(density);
        float width = 0;
        for (float v : labelValues(min, max)) {
            width = Math.max(width, paint.measureText(getFormattedLabel(v)));
        }
        return width + 5 * density;
    }

    /** Grid lines, axis line and labels of this axis, beside the content area. */
    public void draw(Canvas canvas, RectF content, float min, float max, float density) {
        if (!enabled) {
            return;
        }
        boolean left = dependency == AxisDependency.LEFT;
        Paint grid = gridPaint();
        Paint text = labelPaint(density);
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - 5 * density : content.right + 5 * density;
        for (float v : labelValues(min, max)) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            if (drawGridLines) {
                canvas.drawLine(content.left, y, content.right, y, grid);
            }
            canvas.drawText(getFormattedLabel(v), labelX, y + text.getTextSize() / 2.5f + yOffset * density, text);
        }
        if (drawAxisLine) {
            Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);
            axis.setColor(gridColor);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, axis);
        }
    }
}

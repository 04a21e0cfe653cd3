// Stand-in for MPAndroidChart: the X axis (position and label rotation on top of the common axis settings).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Measures and draws the X axis labels, grid and axis line at the top or bottom of the content
 * area.
 */
public class XAxis extends AxisBase {
    XAxisPosition position = XAxisPosition.TOP;
    float labelRotation;

    /**
     * Only two positions exist here; MPAndroidChart also offers BOTH_SIDED, TOP_INSIDE and
     * BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** In degrees. */
    public void setLabelRotationAngle(float angle) {
        labelRotation = angle;
    }

    /** The height the (possibly rotated) labels need under or over the chart. */
    public float labelHeight(float min, float max, float density) {
        if (!enabled) {
            return 0;
        }
        Paint paint = labelPaint(density);
        double angle = Math.toRadians(labelRotation);
        float height = 0;
        for (float v : labelValues(min, max)) {
            float w = paint.measureText(getFormattedLabel(v));
            height = Math.max(height, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(paint.getTextSize() * Math.cos(angle))));
        }
        return height + yOffset * density;
    }

    /** Grid lines, axis line and labels of this axis, under or over the content area. */
    public void draw(Canvas canvas, RectF content, float min, float max, float density) {
        if (!enabled) {
            return;
        }
        boolean bottom = position == XAxisPosition.BOTTOM;
        Paint grid = gridPaint();
        Paint text = labelPaint(density);
        text.setTextAlign(labelRotation == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float edge = bottom ? content.bottom : content.top;
        for (float v : labelValues(min, max)) {
            float x = content.left + (v - min) / (max - min) * content.width();
            if (drawGridLines) {
                canvas.drawLine(x, content.top, x, content.bottom, grid);
            }
            float y = bottom ? edge + yOffset * density + text.getTextSize() : edge - yOffset * density;
            int saved = canvas.save();
            canvas.rotate(-labelRotation, x, y - text.getTextSize() / 2);
            canvas.drawText(getFormattedLabel(v), x, y, text);
            canvas.restoreToCount(saved);
        }
        if (drawAxisLine) {
            Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);
            axis.setColor(gridColor);
            canvas.drawLine(content.left, edge, content.right, edge, axis);
        }
    }
}

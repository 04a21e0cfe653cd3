// Stand-in for MPAndroidChart: the legend's settings (form, text, placement).
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stores legend settings and draws one coloured form plus label per set in a single row along the
 * chosen edge.
 */
public class Legend {
    LegendForm form = LegendForm.SQUARE;
    Typeface typeface;
    float textSize = 10f;
    boolean wordWrap;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setWordWrapEnabled(boolean enabled) {
        // Word wrap is stored but draw never reads it, so entries always stay on one row;
        // MPAndroidChart wraps them.
        wordWrap = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public float height(float density) {
        return textSize * density * 1.8f;
    }

    /** One form in the set's colour and its label per data set, in a row at the chosen edge. */
    public void draw(Canvas canvas, List<LineDataSet> sets, int width, int height, float density) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(textSize * density);
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
        shape.setStrokeWidth(3 * density);
        float formSize = 8 * density;
        float gap = 6 * density;
        float total = 0;
        for (LineDataSet set : sets) {
            total += formSize + gap + text.measureText(set.getLabel()) + 2 * gap;
        }
        float x = horizontalAlignment == LegendHorizontalAlignment.LEFT ? gap : width - total;
        float centerY = verticalAlignment == LegendVerticalAlignment.BOTTOM ? height - height(density) / 2 : height(density) / 2;
        for (LineDataSet set : sets) {
            shape.setColor(set.getColor());
            if (form == LegendForm.LINE) {
                canvas.drawLine(x, centerY, x + formSize, centerY, shape);
            } else {
                canvas.drawRect(x, centerY - formSize / 2, x + formSize, centerY + formSize / 2, shape);
            }
            x += formSize + gap;
            canvas.drawText(set.getLabel(), x, centerY + text.getTextSize() / 3, text);
            x += text.measureText(set.getLabel()) + 2 * gap;
        }
    }
}

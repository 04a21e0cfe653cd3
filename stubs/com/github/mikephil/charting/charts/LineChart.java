// Stand-in for MPAndroidChart: a small line chart View that draws its data sets against the left/right Y axes with labels, legend, highlight and marker; a tap highlights the nearest point.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Extends View directly and keeps no viewport, so the drag, scale, X-scale and pinch-zoom switches
 * never pan or zoom the plot, unlike the library chart.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final float density;
    private LineData data;
    private MarkerView marker;
    private Highlight[] highlights;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    /** Share of the x range drawn so far (animateX). */
    private float phaseX = 1f;
    /** Where the last layout put the plot, in view pixels. */
    private final RectF content = new RectF();
    private float xMin, xMax;
    private final float[][] yRanges = new float[2][];
    private float downX, downY;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The lines grow from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /** null clears the highlight. */
    public void highlightValues(Highlight[] values) {
        highlights = values;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlights = null;
        notifyDataSetChanged();
    }

    public LineData getLineData() {
        return data;
    }

    /** Recomputes the bounds from the data. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Drops the data and the highlight. */
    public void clear() {
        data = null;
        highlights = null;
        invalidate();
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Works out the plot area and the axis ranges for the current size and data. */
    private void computeLayout() {
        xMin = data.getXMin();
        xMax = data.getXMax() > xMin ? data.getXMax() : xMin + 1;
        yRanges[0] = axisLeft.range(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        yRanges[1] = axisRight.range(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
        float pad = 10 * density;
        float xLabels = xAxis.labelHeight(xMin, xMax, density);
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean legendAtBottom = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float top = pad + (xAtBottom ? 0 : xLabels) + (legendAtBottom ? 0 : legend.height(density));
        float bottom = getHeight() - pad - (xAtBottom ? xLabels : 0) - (legendAtBottom ? legend.height(density) : 0);
        content.set(pad + axisLeft.labelWidth(yRanges[0][0], yRanges[0][1], density), top,
                getWidth() - pad - axisRight.labelWidth(yRanges[1][0], yRanges[1][1], density), bottom);
    }

    private float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y, YAxis.AxisDependency axis) {
        float[] range = yRanges[axis.ordinal()];
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.rgb(247, 189, 51));
            text.setTextSize(12 * density);
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        computeLayout();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, background);
        }
        if (drawBorders) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.BLACK);
            canvas.drawRect(content, border);
        }
        xAxis.draw(canvas, content, xMin, xMax, density);
        axisLeft.draw(canvas, content, yRanges[0][0], yRanges[0][1], density);
        axisRight.draw(canvas, content, yRanges[1][0], yRanges[1][1], density);
        float xLimit = xMin + (xMax - xMin) * phaseX;
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, xLimit);
        }
        drawHighlights(canvas);
        legend.draw(canvas, data.getDataSets(), getWidth(), getHeight(), density);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(8 * density);
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 10 * density, getHeight() - 10 * density, text);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, float xLimit) {
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(set.getColor());
        line.setStrokeWidth(set.getLineWidth() * density);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(set.getCircleColor());
        Paint value = new Paint(Paint.ANTI_ALIAS_FLAG);
        value.setColor(data.getValueTextColor());
        value.setTextSize(data.getValueTextSize() * density);
        value.setTextAlign(Paint.Align.CENTER);
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.getEntries()) {
            if (e.getX() > xLimit) {
                break;
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), set.getAxisDependency());
            if (first) {
                path.moveTo(px, py);
                first = false;
            } else {
                path.lineTo(px, py);
            }
        }
        canvas.drawPath(path, line);
        for (Entry e : set.getEntries()) {
            if (e.getX() > xLimit) {
                break;
            }
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY(), set.getAxisDependency());
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(px, py, set.getCircleRadius() * density, circle);
            }
            if (set.isDrawValuesEnabled()) {
                String text = e.getY() == (long) e.getY() ? String.valueOf((long) e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, px, py - 5 * density, value);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (highlights == null) {
            return;
        }
        for (Highlight h : highlights) {
            if (h == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) {
                continue;
            }
            LineDataSet set = data.getDataSets().get(h.getDataSetIndex());
            Entry entry = entryForX(set, h.getX());
            if (entry == null) {
                continue;
            }
            float px = toPixelX(entry.getX());
            float py = toPixelY(entry.getY(), set.getAxisDependency());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(set.getHighLightColor());
            // Draws only the vertical highlight line, where the library's line data sets also draw
            // a horizontal one by default.
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            if (marker != null) {
                marker.refreshContent(entry, h);
                marker.draw(canvas, px, py);
            }
        }
    }

    private static Entry entryForX(LineDataSet set, float x) {
        Entry nearest = null;
        for (Entry e : set.getEntries()) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        return nearest;
    }

    /** The highlight for the point nearest to a touch, or null when there is none. */
    private Highlight highlightAt(float touchX, float touchY) {
        // Picks the point nearest in pixels across every set with no distance limit, so any tap on
        // a chart with data selects a point, whereas the library leaves touches beyond its maximum
        // highlight distance unselected.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = data.getDataSets().get(i);
            for (Entry e : set.getEntries()) {
                float dx = toPixelX(e.getX()) - touchX;
                float dy = toPixelY(e.getY(), set.getAxisDependency()) - touchY;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Reports only touch-down, drag, single tap and gesture end; the library also sends double
        // tap, long press, fling and scale to OnChartGestureListener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastGesture = ChartTouchListener.ChartGesture.NONE;
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, lastGesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A drag only passes onChartTranslate the offset from the touch-down point, and
                // the chart itself does not move as the library's does.
                if (dragEnabled && (lastGesture == ChartTouchListener.ChartGesture.DRAG || Math.hypot(dx, dy) > slop)) {
                    lastGesture = ChartTouchListener.ChartGesture.DRAG;
                    if (gestureListener != null) {
                        gestureListener.onChartTranslate(event, dx, dy);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (lastGesture == ChartTouchListener.ChartGesture.NONE) {
                    lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (gestureListener != null) {
                        gestureListener.onChartSingleTapped(event);
                    }
                    tapAt(event.getX(), event.getY());
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, lastGesture);
                }
                return true;
            default:
                return true;
        }
    }

    private void tapAt(float x, float y) {
        Highlight h = hasData() ? highlightAt(x, y) : null;
        boolean same = h != null && highlights != null && highlights.length == 1 && highlights[0] != null
                && highlights[0].getX() == h.getX() && highlights[0].getDataSetIndex() == h.getDataSetIndex();
        if (h == null || same) {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlightValues(new Highlight[]{h});
        if (selectionListener != null) {
            LineDataSet set = data.getDataSets().get(h.getDataSetIndex());
            selectionListener.onValueSelected(entryForX(set, h.getX()), h);
        }
    }
}

/*
 * Draws a horizontal slider of evenly spaced ticks with a draggable circle, used to pick a font
 * size step. The constructor reads XML attributes and builds the paints. onSizeChanged then lays
 * out totalCount+1 tick points, which onDraw and the touch handling both read, so drawing depends
 * on a size pass having filled the list first. While dragging, the circle follows the finger; on
 * release it snaps to the nearest tick, stores that index in selectedIndex and reports it to the
 * listener.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体大小设置
 *
 */

public class FontSizeView extends View {
    /**
     * 线的颜色
     */
    private int defaultLineColor=Color.rgb(0x21,0x21,0x21);
    /**
     * 按钮上的数字总数 默认5
     */
    private int defaultTotalCount=5;
    /**
     * 圆的颜色
     */
    private int defaultCircleColor=Color.WHITE;

    /**
     * 默认位置索引为1
     */
    private int defaultPosition=1;



    /**
     * Pixel distance between neighbouring ticks, set in onSizeChanged; half of it is the snap
     * tolerance in findPointNear.
     */
    private  int itemSpacing;
    /**
     * Number of gaps between ticks, so the slider shows totalCount+1 ticks. An XML value replaces
     * this 7, and defaultTotalCount is only the fallback passed to getInteger.
     */
    private int totalCount=7;
    private int lineColor=Color.BLACK;
    private int textColor=Color.BLACK;
    /**
     * Label sizes in sp, converted to pixels when the text paints are built.
     */
    private int smallSize=14;
    private int standardSize=16;
    private int bigSize=28;
    private int circleColor=Color.WHITE;

    /**
     * Centre x of the circle: the raw finger x while dragging, and a tick x after a snapping
     * release.
     */
    private float circleX=0;
    /**
     * Tick centres from left to right, rebuilt on every size change. Index 0 carries the small
     * label, index 1 the standard label and the last tick the big one.
     */
    private List<Point> points=new ArrayList<>();
    private float centerY;
    private  int viewWidth;
    private  int viewHeight;
    private int circleRadius;
    private int lineWidth;
    private int defaultLineWidth;
    private int defaultCircleRadius;
    /**
     * 画笔
     */
    private Paint linePaint;
    private Paint smallTextPaint;
    private Paint bigTextPaint;
    private Paint standardTextPaint;
    private Paint circlePaint;
    private float smallTextWidth;
    private float bigTextWidth;
    private float standardTextWidth;
    /**
     * Index of the tick chosen by the last successful snap; it starts at 0 and only findPointNear
     * changes it.
     */
    private int selectedIndex;
    /**
     * 设置改变监听
     */
    private OnPositionChangeListener changeListener;

    public FontSizeView(Context context) {
        this(context,null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);

    }

    /**
     * Attributes are applied before any paint is built, so XML colours, widths and sizes reach the
     * paints. Only attributes present in the XML are visited, so unset fields keep their initial
     * values.
     */
    private void initAttributes(Context context,AttributeSet attrs) {
        defaultLineWidth = DisplayUtil.dip2px(context, 2f);
        defaultCircleRadius = DisplayUtil.dip2px(context,35f );
        circleRadius=defaultCircleRadius;
        lineWidth=DisplayUtil.dip2px(context,1f );


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            applyAttribute(attr,a);
        }
        a.recycle();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);
        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setColor(textColor);
        smallTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallTextPaint.setTextSize(DisplayUtil.sp2px(context,smallSize));
        // Label widths are measured once here and halved in onDraw to centre each label over its
        // tick.
        smallTextWidth = smallTextPaint.measureText("A");
        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setColor(textColor);
        bigTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bigTextPaint.setTextSize(DisplayUtil.sp2px(context,bigSize));
        bigTextWidth = bigTextPaint.measureText("A");
        standardTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        standardTextPaint.setColor(textColor);
        standardTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        standardTextPaint.setTextSize(DisplayUtil.sp2px(context,standardSize));
        standardTextWidth = standardTextPaint.measureText(getContext()
                .getString(R.string.standard));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        // The shadow set on circlePaint below depends on this software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);//关闭硬件加速
        circlePaint.setShadowLayer(2,0,0,Color.rgb(0x21,0x21,0x21));



    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels sit 50 px above the track. Reading points.get(1) needs at least two ticks, so
        // totalCount must be 1 or more, and onSizeChanged must have run.
        canvas.drawText("A",points.get(0).x-smallTextWidth/2,viewHeight/2-50,smallTextPaint);
        canvas.drawText(getContext().getString(R.string.standard),points.get(1).x-standardTextWidth/2,viewHeight/2-50,standardTextPaint);
        canvas.drawText("A",points.get(points.size()-1).x-bigTextWidth/2,viewHeight/2-50,bigTextPaint);
        canvas.drawLine(points.get(0).x,viewHeight/2,points.get(points.size()-1).x,viewHeight/2,linePaint);
        for (Point point : points) {
            canvas.drawLine(point.x+1,viewHeight/2-20,point.x+1,viewHeight/2+20,linePaint);
        }
        // Keeps the whole circle inside the view when the finger drags past an edge; with a 70 px
        // radius, a touch at x 10 draws the circle centred at 70.
        if (circleX<circleRadius) {
            circleX=circleRadius;
        }
        if (circleX>viewWidth-circleRadius) {
            circleX=viewWidth-circleRadius;
        }
        canvas.drawCircle(circleX+1,centerY,circleRadius,circlePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight=h;
        viewWidth=w;
        centerY=viewHeight/2;
        // Example: width 1000 px, radius 70 px and totalCount 7 give (1000-140)/7 = 122 after
        // integer division. Ticks then fall at 70, 192, … 924, and the leftover pixels stay right
        // of the last tick.
        itemSpacing=(w-circleRadius*2)/totalCount;
        // Cleared first so that a second size pass does not append a second set of ticks.
        points.clear();
        for (int i = 0; i <= totalCount; i++) {
            points.add(new Point(circleRadius +itemSpacing*i,viewHeight/2));
        }
        // The circle starts on the defaultPosition tick, x 192 in the example above; an index
        // above totalCount throws here.
        circleX= points.get(defaultPosition).x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including the final one, first moves the circle to the finger's x.
        circleX =event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release past either end counts as the end tick. If the release point is not
                // within half a spacing of any tick, the listener receives the previous selectedIndex.
                circleX=Math.max(points.get(0).x,Math.min(circleX,points.get(points.size()-1).x));
                // findPointNear sets selectedIndex as a side effect, which is why the next line
                // reads selectedIndex rather than nearPoint.
                Point nearPoint = findPointNear(circleX);
                if (nearPoint!=null) {
                    circleX =points.get(selectedIndex).x;
                    invalidate();
                }
                if (changeListener!=null) {
                    changeListener.onPositionChanged(selectedIndex);
                }
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    public void setChangeCallbackListener(OnPositionChangeListener listener){
        this.changeListener=listener;
    }

    /**
     * Stores the index and notifies the listener at once. The circle's x is derived from
     * defaultPosition in onSizeChanged.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        if (changeListener!=null) {
            changeListener.onPositionChanged(this.defaultPosition);
        }
        invalidate();

    }

    /**
     * Each branch maps one styleable index to a field; an index with no branch is ignored.
     */
    private void applyAttribute(int attr, TypedArray a) {
        if (attr== R.styleable.FontSizeView_lineColor) {
            lineColor=a.getColor(attr, defaultLineColor);
        }else if(attr== R.styleable.FontSizeView_circleColor) {
            circleColor = a.getColor(attr, defaultCircleColor);
        }else if(attr== R.styleable.FontSizeView_lineWidth) {
            lineWidth=a.getDimensionPixelSize(attr,defaultLineWidth);
        }else if(attr== R.styleable.FontSizeView_circleRadius) {
            circleRadius=a.getDimensionPixelSize(attr,defaultCircleRadius);
        }else if(attr== R.styleable.FontSizeView_totalCount) {
            totalCount=a.getInteger(attr,defaultTotalCount);
        }else if(attr== R.styleable.FontSizeView_textFontColor) {
            textColor=a.getColor(attr,textColor);
        }else if(attr== R.styleable.FontSizeView_smallSize) {
            smallSize=a.getInteger(attr,smallSize);
        }else if(attr== R.styleable.FontSizeView_standerSize) {
            standardSize=a.getInteger(attr,standardSize);
        }else if(attr== R.styleable.FontSizeView_bigSize) {
            bigSize=a.getInteger(attr,bigSize);
        }else if(attr== R.styleable.FontSizeView_defaultPosition) {
            defaultPosition=a.getInteger(attr,defaultPosition);
        }

    }

    /**
     * Scans ticks left to right and returns the first one within half a spacing. With spacing 122
     * the bound is 61: x 250 picks 192 (distance 58), while x 253 is exactly 61 from both 192 and
     * 314 and matches neither.
     */
    private Point findPointNear(float x){
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (Math.abs(point.x-x)<itemSpacing/2) {
                selectedIndex=i;
                return point;
            }
        }
        return null;
    }

    /**
     * 监听位置发生改变的回调接口
     */
    public interface OnPositionChangeListener{
        /**
         * index is a position in the tick list, from 0 to totalCount.
         */
        void onPositionChanged(int index);
    }
}

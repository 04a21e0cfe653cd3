/*
 * An edit text that draws a bordered row of maxLength cells with one filled dot per entered
 * character, instead of its own text. Attributes are read once in the constructor. onDraw
 * recomputes the cell width from the current view width, then draws the border, the dividers and
 * the dots in that order. All three steps use one shared paint, and each step sets the colour,
 * width or style it needs.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import cn.seldenor.ezcx.client.apublic.R;

/**
 * 密码输入框
 */

public class PasswordEditText extends AppCompatEditText {

    /**
     * 最大长度
     */
    private int maxLength = 6;
    /**
     * 格子颜色 默认灰色#d1d2d6
     */
    private int borderColor = Color.parseColor("#d1d2d6");
    /**
     * 格子大小
     */
    private int borderWidth = 1;
    /**
     * 格子圆角
     */
    private int cornerRadius = 0;
    /**
     * 格子间距线颜色 默认 灰色#d1d2d6
     */
    private int divisionLineColor = borderColor;
    /**
     * 格子间距线大小
     */
    private int divisionLineSize = 1;

    /**
     * 密码颜色
     */
    private int passwordColor = divisionLineColor;

    /**
     * 密码圆点半径
     */
    private int passwordRadius = 4;


    /**
     * Shared by the three draw steps; drawPasswordDots leaves it in FILL style, and drawBorder
     * sets STROKE again on the next frame.
     */
    private Paint paint;
    /**
     * 单个格子的宽度（根据大小自动调整）
     */
    private int blockWidth;


    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // The paint exists before attributes are read. Dimension attributes fall back to the dp
        // defaults converted to pixels.
        initAttributes(context,attrs);
        //设置输入类型为密码
        setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        //隐藏光标
        setCursorVisible(false);
    }

    private void initPaint() {
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //防抖动
        paint.setDither(true);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // getDimension returns pixels, truncated here to int; a default of 4 dp at density 2
        // becomes 8 px.
        divisionLineSize= (int) array.getDimension(R.styleable.PasswordEditText_divisionLineSize,
                dpToPx(divisionLineSize));
        passwordRadius= (int) array.getDimension(R.styleable.PasswordEditText_passwordRadius,
                dpToPx(passwordRadius));
        borderWidth= (int) array.getDimension(R.styleable.PasswordEditText_bgSize,
                dpToPx(borderWidth));
        cornerRadius= (int) array.getDimension(R.styleable.PasswordEditText_bgCorner,
                0);
        borderColor=array.getColor(R.styleable.PasswordEditText_bgColor,borderColor);
        divisionLineColor=array.getColor(R.styleable.PasswordEditText_divisionLineColor, divisionLineColor);
        // Without a passwordColor attribute, the dots take the division line colour already
        // resolved on the line above.
        passwordColor=array.getColor(R.styleable.PasswordEditText_passwordColor, divisionLineColor);

        array.recycle();

    }


    /**
     * Converts dp to pixels using the display density and truncates; 1 dp at density 2.75 gives 2.
     */
    private int dpToPx(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,getResources().getDisplayMetrics());
    }

    /**
     * super.onDraw is not called, so the typed characters and any hint are not painted; only the
     * cells and dots appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //根据输入框组件大小动态设置格子宽度
        blockWidth = (getWidth() - (maxLength - 1) * divisionLineSize) / maxLength;
        // Cell width example: width 600, maxLength 6 and a 3 px divider give (600 - 15) / 6 = 97
        // px. The steps below all read this value.
        drawBorder(canvas);
        drawDivisionLines(canvas);
        drawPasswordDots(canvas);
    }

    /**
     * 画输入框
     */
    private void drawBorder(Canvas canvas) {
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);

        // Insetting by the stroke width keeps the whole stroke inside the view, because a stroke
        // straddles the rectangle's edge.
        RectF rectF = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        if (cornerRadius == 0) {
            canvas.drawRect(rectF, paint);
        } else {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }

    /**
     * 画间距线
     */
    private void drawDivisionLines(Canvas canvas) {
        paint.setStrokeWidth(divisionLineSize);
        paint.setColor(divisionLineColor);

        //依次在合适位置画间距线，起始已在drawBorder绘制，所以从第一根开始画
        for (int i = 0; i < maxLength - 1; i++) {
            // With border 3, cell 97 and divider 3, the first divider lands at 3 + 97 + 3 = 103.
            float x = borderWidth + blockWidth * (i + 1) + divisionLineSize * (i + 1);
            canvas.drawLine(x, borderWidth, x, getHeight() - borderWidth, paint);
        }
    }

    /**
     * 画位数
     */
    private void drawPasswordDots(Canvas canvas) {
        // One dot is drawn for each character of the current text.
        int textLength = getText().length();

        //设置为填充
        paint.setColor(passwordColor);
        paint.setStyle(Paint.Style.FILL);

        //依次在每个框画中心点
        for (int i = 0; i < textLength; i++) {
            // Cell i starts at borderWidth + i*(cell + divider), and the dot sits at its middle.
            // With border 3, cell 97 and divider 3, the first dot is at 3 + 0 + 48 = 51, since
            // 97/2 truncates.
            float cx = borderWidth + i * (blockWidth + divisionLineSize) + blockWidth / 2;
            float cy = getHeight() / 2;
            canvas.drawCircle(cx,cy,passwordRadius,paint);
        }
    }


    public void setOnPasswordCompleteListener(OnPasswordCompleteListener onPasswordCompleteListener){

    }



    public interface OnPasswordCompleteListener {

    }

}

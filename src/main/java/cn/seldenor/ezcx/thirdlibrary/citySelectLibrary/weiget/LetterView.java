/*
 * Draws the strings given to setB in equal vertical slots and maps touches to a slot index. chosen
 * holds the highlighted slot, or -1 when there is none, and is shared by drawing and touch
 * handling.
 */
package cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条，触摸到的字母回调给 LetterChangeListener。
 */
public class LetterView extends View {

    private String[] b = {};
    private LetterChangeListener listener;
    private int chosen = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterView(Context context) {
        super(context);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setB(String[] letters) {
        this.b = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.length == 0) {
            return;
        }
        // This is integer division: a height of 520 with 26 strings gives 20-pixel slots, a text
        // size of 14, and baselines at 20, 40 and so on up to 520.
        int singleHeight = getHeight() / b.length;
        paint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
            float x = getWidth() / 2f - paint.measureText(b[i]) / 2;
            canvas.drawText(b[i], x, singleHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (b.length == 0 || getHeight() == 0) {
            return true;
        }
        // For example, y 100 on a 520-pixel view with 26 strings gives 100/520*26 = 5, the sixth
        // string. The cast truncates toward zero, so a touch slightly above the top still maps to
        // 0.
        int index = (int) (event.getY() / getHeight() * b.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (index != chosen && index >= 0 && index < b.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(b[index]);
            }
        }
        invalidate();
        return true;
    }

    public interface LetterChangeListener {
        void onTouchingLetterChanged(String s);
    }
}

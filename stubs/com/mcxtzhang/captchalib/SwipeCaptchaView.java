// Stand-in for SwipeCaptcha: an ImageView with a notch cut at a random place; the piece slides with the swipe value and matchCaptcha() checks it lands on the notch.
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * Cuts a square notch from the view's own image at a random spot right of the start, draws the cut
 * piece at the swipe offset, and reports success when the swipe lands within 8 dp of the notch.
 * The notch is placed lazily once the view has a size, and a resize or resetCaptcha picks a new
 * one.
 */
public class SwipeCaptchaView extends ImageView {
    private final Random random = new Random();
    private final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tolerance;
    private OnCaptchaMatchCallback callback;
    private int notchSize;
    /** -1 until the view has a size and the notch is placed. */
    private int notchX = -1;
    private int notchY;
    private int swipeValue;
    private Bitmap piece;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tolerance = 8 * context.getResources().getDisplayMetrics().density;
        notchPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /** Places a new notch and puts the piece back at the start. */
    public void resetCaptcha() {
        notchX = -1;
        swipeValue = 0;
        piece = null;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public int getMaxSwipeValue() {
        placeNotch();
        return Math.max(0, getWidth() - notchSize);
    }

    public void matchCaptcha() {
        placeNotch();
        if (callback == null) {
            return;
        }
        if (notchX >= 0 && Math.abs(swipeValue - notchX) <= tolerance) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    private void placeNotch() {
        int w = getWidth();
        int h = getHeight();
        if (notchX >= 0 || w < 4 || h < 4) {
            return;
        }
        notchSize = Math.min(w, h) / 4;
        // The notch stays off the starting column, so the piece always has to be moved.
        int minX = Math.max(notchSize * 2, w / 3);
        notchX = minX + random.nextInt(Math.max(1, w - notchSize - minX));
        notchY = random.nextInt(Math.max(1, h - notchSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        placeNotch();
        if (notchX < 0) {
            super.onDraw(canvas);
            return;
        }
        if (piece == null) {
            Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            super.onDraw(new Canvas(whole));
            piece = Bitmap.createBitmap(whole, notchX, notchY, notchSize, notchSize);
        }
        super.onDraw(canvas);
        canvas.drawRect(notchX, notchY, notchX + notchSize, notchY + notchSize, notchPaint);
        canvas.drawBitmap(piece, swipeValue, notchY, null);
        canvas.drawRect(swipeValue, notchY, swipeValue + notchSize, notchY + notchSize, borderPaint);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView captchaView);

        void matchFailed(SwipeCaptchaView captchaView);
    }
}

// Stand-in for XLHRatingBar: a row of five stars, countSelected of them lit at start (layout attribute); once a listener is set, tapping a star selects that many and tells it.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        setCountSelected(count);
                        listener.onChange(count);
                    }
                }
            });
            addView(star);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XLHRatingBar);
        setCountSelected(a.getInt(R.styleable.XLHRatingBar_countSelected, 0));
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setCountSelected(int countSelected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /** a(int) is the shrunk name of onChange(int); either may be overridden. */
    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}

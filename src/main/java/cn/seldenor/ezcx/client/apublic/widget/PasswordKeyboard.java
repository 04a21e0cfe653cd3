/*
 * A keypad grid inflated from layout_password_keyboard that reports key taps to one listener. The
 * constructor inflates the keys into this grid and registers this view as the click handler on
 * every leaf view. onClick treats a text view with text as a number key and an image view as
 * delete.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.widget.GridLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;

public class PasswordKeyboard extends GridLayout implements View.OnClickListener {

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_password_keyboard, this);
        setChildViewOnclick(this);
    }

    /**
     * Recurses into nested groups so keys inside containers also get the handler; the groups
     * themselves get none.
     */
    private void setChildViewOnclick(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setChildViewOnclick((ViewGroup) child);
            } else {
                child.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Text views are tested first, so any TextView subclass counts as a number key; one with
        // empty text sends nothing.
        if (v instanceof TextView) {
            String number = ((TextView) v).getText().toString();
            if (!TextUtils.isEmpty(number)) {
                if (keyListener != null) {
                    keyListener.onNumberClick(number);
                }
            }
        } else if (v instanceof ImageView) {
            if (keyListener != null) {
                keyListener.onDeleteClick();
            }
        }
    }

    private OnPasswordKeyListener keyListener;

    /**
     * Until a listener is set, taps are ignored.
     */
    public void setOnPasswordKeyClickListener(OnPasswordKeyListener keyClickListener) {
        keyListener = keyClickListener;
    }

    public interface OnPasswordKeyListener {
        void onNumberClick(String number);

        void onDeleteClick();
    }
}

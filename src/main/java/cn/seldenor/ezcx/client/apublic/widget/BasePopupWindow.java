/*
 * Wraps PopupWindow in a chained setup: setters store the layout resource, height, gravity and
 * target view, and show() inflates the layout once, applies the stored settings, sets the activity
 * window's alpha and then displays the popup. The popup goes through showAsDropDown when
 * anchorView is non-null, otherwise through showAtLocation on the stored target view. dismiss()
 * resets the window alpha to 1 before closing.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    protected Activity activity;
    private View contentView;
    private int layoutRes;
    /**
     * Both default to MATCH_PARENT and reach the popup only inside inflate().
     */
    private int popupWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private View anchorView;
    private Drawable background = new ColorDrawable(Color.TRANSPARENT);
    private int animationStyle = -1;
    private boolean outsideTouchable = true;
    private boolean contentInflated;
    private int gravity = Gravity.BOTTOM;
    private int xOffset;
    private int yOffset;
    private View decorView;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup; 1 leaves it opaque.
     */
    protected void setWindowAlpha(Activity mContext, float bgAlpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * Replaces the view handed to showAtLocation, which starts as the activity's decor view.
     */
    public BasePopupWindow setAnchorView(View anchor) {
        decorView = anchor;
        return this;
    }

    public BasePopupWindow setPopupHeight(int height) {
        popupHeight = height;
        return this;
    }

    public BasePopupWindow setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BasePopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    private float dimAlpha = 1.0f;

    /**
     * The first call inflates and then calls itself again, which now takes the inflated branch.
     */
    public void show() {
        if (contentInflated) {
            setWindowAlpha(activity, dimAlpha);
            if (anchorView != null)
                showAsDropDown(anchorView, xOffset, yOffset);
            else {
                // showAtLocation is posted to the decor view's queue, so it runs later on the main
                // thread after the current message finishes.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        showAtLocation(decorView, gravity, xOffset, yOffset);
                    }
                });
            }
        } else {
            inflate();
            show();
        }
    }

    public BasePopupWindow inflate() {
        // The guard makes the setup run once, so setters called after the first inflate no longer
        // reach the popup.
        if (!contentInflated) {
            contentView = View.inflate(activity, layoutRes, null);
            setContentView(contentView);
            setWidth(popupWidth);
            setHeight(popupHeight);
            setBackgroundDrawable(background);
            setAnimationStyle(animationStyle);
            setFocusable(true);
            setOutsideTouchable(outsideTouchable);
            contentInflated = true;
        }
        return this;
    }

}

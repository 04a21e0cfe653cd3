/*
 * Builds a title bar by inflating layout_head into this frame: a back image on the left, a title,
 * and an optional image and text on the right. The constructor reads the XML attributes into
 * fields, then calls initView. initView looks up the child views, wires their clicks to the
 * optional listeners and pushes the attribute values through the public setters, so every setter
 * relies on initView having run. A back tap goes to the back listener if one is set; otherwise it
 * finishes the hosting Activity.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;

public class HeadLayout extends FrameLayout {

    private Drawable leftImg;
    private Drawable rightImg;
    private String title;
    private String rightText;
    private int bgColor;
    private int titleColor;
    private int rightTextColor;
    private Context context;

    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadLayout);
        // The try/finally recycles the TypedArray even if reading an attribute throws.
        try {
            // Get Resources
            leftImg = a.getDrawable(R.styleable.HeadLayout_head_left_img);
            rightImg = a.getDrawable(R.styleable.HeadLayout_head_right_img);
            title = a.getString(R.styleable.HeadLayout_head_title);
            rightText = a.getString(R.styleable.HeadLayout_head_right_text);
            // Colours default to 0 and initView treats 0 as unset, so a colour whose value is 0 is
            // never applied.
            bgColor = a.getInt(R.styleable.HeadLayout_head_bg_color, 0);
            titleColor = a.getInt(R.styleable.HeadLayout_head_title_color, 0);
            rightTextColor = a.getInt(R.styleable.HeadLayout_head_right_text_color, 0);
        } finally {
            a.recycle();
        }
        initView();
    }

    /**
     * A null drawable leaves the current image as it is; this setter does not change the back
     * image's visibility.
     */
    public void setLeftImg(Drawable drawable) {
        if (drawable != null) {
            leftImageView.setImageDrawable(drawable);
        }
    }

    /**
     * Besides setting the image, this forces the right image view visible; null changes nothing.
     */
    public void setRightImg(Drawable drawable) {
        if (drawable != null) {
            rightImageView.setImageDrawable(drawable);
            rightImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * The drawable is resolved through the passed context's resources, not the context stored in
     * this view.
     */
    public void setRightImgRes(Context context, int drawable) {
        setRightImg(context.getResources().getDrawable(drawable));
    }

    public void setTitle(String title) {
        if (title != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * As with setRightImg, non-null text also makes the right text view visible.
     */
    public void setRightText(String text) {
        if (text != null) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        }
    }

    /**
     * Exposes the right text view so callers can adjust it beyond what the setters cover.
     */
    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setBackClickListener(OnBackClickListener onBackClickListener) {
        backClickListener = onBackClickListener;
    }

    public void setBackVisibility(boolean isBackVisible) {
        leftImageView.setVisibility(isBackVisible ? VISIBLE : GONE);
    }

    public void setRightTextVisibility(boolean rightTextVisibility) {
        rightTextView.setVisibility(rightTextVisibility ? VISIBLE : GONE);
    }

    public void setOnRightImgClickListener(OnRightImgClickListener onRightImgClickListener) {
        this.rightImgClickListener = onRightImgClickListener;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
        this.rightTextClickListener = onRightTextClickListener;
    }

    /**
     * Initialize the control
     */
    private void initView() {
        // Inflating with this as root attaches the layout's views to this frame, so the returned
        // view is this layout itself.
        View view = View.inflate(context, R.layout.layout_head, this);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_head);
        leftImageView = (ImageView) view.findViewById(R.id.iv_back);
        rightImageView = (ImageView) view.findViewById(R.id.iv_right);
        titleTextView = (TextView) view.findViewById(R.id.tv_title);
        rightTextView = (TextView) view.findViewById(R.id.tv_right);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                } else {
                    // Without a listener, the back tap only acts when the stored context is an
                    // Activity; in any other context it does nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImgClickListener != null) {
                    rightImgClickListener.onRightImgClick();
                }
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightTextClickListener != null) {
                    rightTextClickListener.onRightTextClick();
                }
            }
        });

        // A value of 0 keeps whatever the inflated layout defines.
        if (bgColor != 0) {
            frameLayout.setBackgroundColor(bgColor);
        }
        if (titleColor != 0) {
            titleTextView.setTextColor(titleColor);
        }
        if (rightTextColor != 0) {
            rightTextView.setTextColor(rightTextColor);
        }
        // Content goes through the same setters callers use, so null attributes leave the layout's
        // defaults in place.
        setLeftImg(leftImg);
        setRightImg(rightImg);
        setTitle(title);
        setRightText(rightText);
    }

    /**
     * Assigned in initView during construction and never reassigned.
     */
    private ImageView leftImageView, rightImageView;
    private TextView rightTextView, titleTextView;

    /**
     * Each may be null; every click handler checks before calling.
     */
    private OnBackClickListener backClickListener;
    private OnRightImgClickListener rightImgClickListener;
    private OnRightTextClickListener rightTextClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightImgClickListener {
        void onRightImgClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }
}

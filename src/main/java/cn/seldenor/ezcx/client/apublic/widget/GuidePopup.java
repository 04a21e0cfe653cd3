/*
 * Builds a guide popup from a fixed layout and passes its taps to one GuideActionListener. A set
 * button and a clickable span inside the guide text each call the listener when one is attached,
 * and a close button dismisses the popup. The constructor calls setLayoutRes, inflate and
 * initViews in that order; initViews reads getContentView, so it has to run last. The click
 * handlers read the listener field at tap time, so a listener attached after construction still
 * receives the taps.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

public class GuidePopup extends BasePopupWindow {

    /**
     * Null until setOnClickListener is called; both handlers check for null, so taps before that
     * do nothing.
     */
    private GuideActionListener listener;

    public GuidePopup(Activity activity) {
        super(activity);
        setLayoutRes(R.layout.pop_the_guide_to_order);
        inflate();
        initViews();
    }

    private void initViews() {
        View contentView = getContentView();
        contentView.findViewById(R.id.pop_to_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSetClick();
                }
            }
        });
        TextView pop_guide = (TextView) contentView.findViewById(R.id.pop_guide);

        // The displayed text is the two strings joined. The array passes only the second string,
        // with the span and colorAccent, to SpannableUtil as the part to decorate.
        pop_guide.setText(SpannableUtil.applyClickableSpan(activity, R.color.colorAccent,pop_guide,new ClickableSpan(){

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onGuideClick();
                }
            }
        },activity.getResources().getString(R.string.click_to_see_guide) + activity.getResources().getString(R.string.the_guide_to_popup_order),
                new String[]{activity.getResources().getString(R.string.the_guide_to_popup_order)}));

        contentView.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(GuidePopup.GuideActionListener guideActionListener1) {
        listener = guideActionListener1;
    }

    public interface GuideActionListener {
        void onSetClick();

        void onGuideClick();
    }
}

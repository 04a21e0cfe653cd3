/*
 * Full-screen activity that offers a new order to the driver. Each intent, first in onCreate and
 * then in onNewIntent, resets the state, reads serviceType and the parcelable order, queues a
 * spoken summary, and fills in the labels. A 12-second countdown shows the remaining seconds on
 * the grab button and closes the page unless grab was tapped. Tapping grab marks the order grabbed
 * and asks GrabOrderPresenter to grab it. openOrderDetail and showResultPopup are public entry
 * points for the grab outcome, and dismissing the result popup finishes the activity. onDestroy
 * cancels the timer and clears the presenter.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.GrabOrderPresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderListBean;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TimeFormatUtil;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;

public class PopGrabOrderActivity extends Activity {
    /**
     * Fetched from the TtsController singleton on the first handleIntent call; enqueue adds a text
     * to its speech queue.
     */
    protected TtsController messageDialog;
    private GrabOrderPresenter grabPresenter;
    private CountDownTimer countDownTimer;
    private TextView appointmentTimeText;
    private TextView detailText;
    private TextView appointmentLabel;
    private TextView originText;
    private TextView destinationText;
    private RelativeLayout appointmentGroup;
    private TextView grabButton;
    private ImageView closeButton;
    /**
     * Reused for two texts in showOrder: it is emptied before the spoken summary and again before
     * the detail text.
     */
    private StringBuilder contentBuilder;
    private BasePopupWindow resultPopup;
    private int serviceType;
    /**
     * Reset for each new order and set when grab is tapped. It stops onFinish from closing the
     * page and switches the button label.
     */
    private boolean orderGrabbed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the offer turn the screen on, show above the lock screen, and keep the screen on
        // while it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_pop_grab_order);

        // Must come before handleIntent, because showOrder writes to these views.
        bindViews();
        handleIntent(getIntent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (grabPresenter != null) {
            grabPresenter.clear();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logEmpty();

        // A newer order delivered to this same instance replaces the current one; handleIntent
        // cancels the old countdown first.
        handleIntent(intent);
    }

    private void bindViews() {
        appointmentTimeText = (TextView) findViewById(R.id.textTime);
        originText = (TextView) findViewById(R.id.textOrigin);
        destinationText = (TextView) findViewById(R.id.textDestination);
        appointmentLabel = (TextView) findViewById(R.id.text_appointment);
        detailText = (TextView) findViewById(R.id.text_detail);
        appointmentGroup = (RelativeLayout) findViewById(R.id.group_appointment);
        grabButton = (TextView) findViewById(R.id.button_grab);
        closeButton = (ImageView) findViewById(R.id.button_close);
    }

    protected void handleIntent(Intent intent) {
        if (messageDialog == null) {
            messageDialog = TtsController.getInstance(getApplicationContext());
        }

        if (grabPresenter == null) {
            grabPresenter = new GrabOrderPresenter();
            grabPresenter.attachView(this);
        }

        // Without this cancel, the previous order's timer would keep running, and its onFinish
        // could close the page that now shows the new order.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        orderGrabbed = false;

        // Defaults to 0 when the extra is missing. 0 matches neither detail branch below, so
        // detailText keeps whatever text it had before.
        serviceType = intent.getIntExtra("serviceType", 0);
        // The order must be present, because showOrder reads from it without a check.
        OrderListBean.DataBean.OrdersBean order = intent.getParcelableExtra("dataBean");
        showOrder(order);
    }

    private void showOrder(final OrderListBean.DataBean.OrdersBean order) {
        if (contentBuilder == null) {
            contentBuilder = new StringBuilder();
        }

        contentBuilder.delete(0, contentBuilder.length());
        // getDistance is a numeric string that is divided by 1000 before the km unit is added. For
        // example "3456" becomes 3.456 before formatTwoDecimals. A non-numeric string makes
        // parseDouble throw NumberFormatException.
        contentBuilder.append(getString(R.string.tts_receive_new_order))
                .append(getString(order.getIs_appointment() == 0 ? R.string.immediate_order : R.string.advance_order))
                .append(getString(R.string.order_type)).append(getString(R.string.tts_comma))
                .append(getString(R.string.tts_origin)).append(order.getOrigin()).append(getString(R.string.tts_comma))
                .append(getString(R.string.tts_destination)).append(order.getDestination())
                .append(getString(R.string.tts_journey))
                .append(StringHelper.formatTwoDecimals(Double.parseDouble(order.getDistance()) / 1000))
                .append(getString(R.string.unit_km));

        messageDialog.enqueue(contentBuilder.toString());

        // app界面上方订单类型标签
        if (order.getIs_appointment() == 0) {
            // An is_appointment of 0 hides the appointment-time group; any other value shows it.
            appointmentGroup.setVisibility(View.GONE);
            appointmentLabel.setText(getString(R.string.immediate_order_of));
        } else {
            appointmentGroup.setVisibility(View.VISIBLE);
            appointmentLabel.setText(getString(R.string.advance_order_of));
        }

        contentBuilder.delete(0, contentBuilder.length());
        // Service types 2, 3 and 4 get a price line, the trip distance and the distance to the
        // origin. Type 12 gets the same lines without the price and is set as plain text.
        if (serviceType == 2 || serviceType == 3
                || serviceType == 4) {

            contentBuilder.append(getString(R.string.journey_price)).append(order.getOffer_price()).append(getString(R.string.yuan)).append("\n")
                    .append(getString(R.string.journey_has_kilometer))
                    .append(StringHelper.formatTwoDecimals(Double.parseDouble(order.getDistance()) / 1000))// 起点到终点距离/千米
                    .append(getString(R.string.unit_km))
                    .append(getString(R.string.tts_comma)).append(getString(R.string.dist_to_origin))
                    .append(StringHelper.formatTwoDecimals(Double.parseDouble(order.getOffer_distance()) / 1000))
                    .append(getString(R.string.unit_km));

            // The thank fee is appended only when it is nonzero.
            if (order.getThank_fee() != 0) {
                contentBuilder.append(getString(R.string.tts_comma)).append(getString(R.string.tips_price))
                        .append(order.getThank_fee()).append(getString(R.string.yuan));
            }

            // The full detail text and the offer price string are passed in, together with a red
            // color and a dimension-based text size.
            detailText.setText(SpannableUtil.applyColorAndTextSize(getApplicationContext(), R.color.red_ff0000,
                    getResources().getDimension(R.dimen.standard_width75),
                    contentBuilder.toString(),
                    order.getOffer_price()));
        } else if (serviceType == 12) {
            contentBuilder.append(getString(R.string.journey_has_kilometer))
                    .append(StringHelper.formatTwoDecimals(Double.parseDouble(order.getDistance()) / 1000))// 起点到终点距离/千米
                    .append(getString(R.string.unit_km))
                    .append(getString(R.string.tts_comma)).append(getString(R.string.dist_to_origin))
                    .append(StringHelper.formatTwoDecimals(Double.parseDouble(order.getOffer_distance()) / 1000))
                    .append(getString(R.string.unit_km));

            if (order.getThank_fee() != 0) {
                contentBuilder.append(getString(R.string.tts_comma)).append(getString(R.string.tips_price))
                        .append(order.getThank_fee()).append(getString(R.string.yuan));
            }
            detailText.setText(contentBuilder.toString());
        }

        // Formatted even for immediate orders, whose appointment group is hidden.
        appointmentTimeText.setText(TimeFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm", order.getAppointment_time()));
        originText.setText(order.getOrigin());
        destinationText.setText(order.getDestination());

        // The listeners are replaced on every showOrder and capture the current order, so a tap
        // always grabs the latest order's id.
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request, so the next tick shows the pick-off label and onFinish
                // no longer closes the page.
                orderGrabbed = true;
                grabPresenter.grabOrder(order.getOrder_id(), serviceType);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The timer runs for 12000 ms and ticks every 1000 ms. The label uses integer division, so
        // for example a millisUntilFinished of 8700 shows "8s".
        countDownTimer = new CountDownTimer(12 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!orderGrabbed) {
                    grabButton.setText(getString(R.string.grab_order) + "\n" + millisUntilFinished / 1000 + "s");
                } else {
                    grabButton.setText(R.string.pick_off_order);
                }
            }

            @Override
            public void onFinish() {
                // Once grabbed, the page stays open after the countdown ends, waiting for the
                // result.
                if (!orderGrabbed) {
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    public void openOrderDetail(int orderID) {
        // Only serviceType 2 opens a detail page; every other type does nothing here.
        if (serviceType == 2) {
            ExpressbusOrderDetailActivity.start2(PopGrabOrderActivity.this, orderID);
        }
    }

    /**
     * 根据抢单结果,显示弹窗
     *
     * @param message Dialog msg.
     */
    public void showResultPopup(String message) {
        // Built once and then reused. The dismiss listener sets the field back to null, so any
        // later call would build it again.
        if (resultPopup == null) {

            resultPopup = new BasePopupWindow(this)
                    .setLayoutRes(R.layout.pop_notice)
                    .setGravity(Gravity.CENTER)
                    .inflate();
            // The close button only dismisses the popup; the dismiss listener below then finishes
            // the activity.
            resultPopup.getContentView().findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultPopup.dismiss();
                }
            });
            resultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resultPopup = null;
                    finish();
                }
            });
        }

        // A null or empty message leaves the text the layout already has.
        if (!TextUtils.isEmpty(message)) {
            TextView msg = (TextView) (resultPopup.getContentView().findViewById(R.id.dialog_msg));
            msg.setText(message);
        }

        resultPopup.show();
    }
}

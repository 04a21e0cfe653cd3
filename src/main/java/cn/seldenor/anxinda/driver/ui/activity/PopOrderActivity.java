/*
 * Shows a full-screen alert for a newly arrived order, even over the lock screen, and reads it
 * aloud. Each launch or new intent goes through handleIntent, which lazily creates the speech
 * player and presenter, cancels any running countdown and asks the presenter to look the order up
 * with the stored driver position. showOrder then fills the card, picks labels from the order's
 * friendshake and appointment flags and the service type, wires the accept and close buttons and
 * queues a spoken summary. The countdown timer and the reused message builder are the state these
 * calls share.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.OrderPresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TimeFormatUtil;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusStrokeOrderActivity;

/**
 *  新订单弹窗
 */
public class PopOrderActivity extends Activity {
    /**
     * Obtained once from the shared TtsController instance and reused for every order shown by
     * this activity instance.
     */
    protected TtsController voicePlayer;
    private OrderPresenter presenter;
    private TextView timeText, originText, destinationText, statusText, detailText, actionText;
    private RelativeLayout appointmentLayout;
    /**
     * Reused for the on-screen detail text and then for the spoken message; it is emptied before
     * each use.
     */
    private StringBuilder messageBuilder;
    /**
     * Taken from the latest intent; it picks the detail layout and decides whether the accept
     * button opens another page.
     */
    private int serviceType;
    private ImageView closeButton;
    /**
     * Started only for friendshake orders; it is cancelled and dropped when a new intent arrives
     * and on destroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the alert turn the screen on, keep it on and appear above the keyguard
        // without the driver unlocking first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_order_dialog_layout);
        initViews();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logEmpty();
        // When an existing instance receives another order intent, it is handled exactly as in
        // onCreate, replacing the order on screen.
        this.handleIntent(intent);
    }

    private void initViews() {
        timeText = findViewById(R.id.activity_dialog_layout_time_text);
        originText = findViewById(R.id.activity_dialog_layout_origin_text);
        destinationText = findViewById(R.id.activity_dialog_layout_destination_text);
        statusText = findViewById(R.id.activity_dialog_layout_status_text);
        detailText = findViewById(R.id.activity_dialog_layout_detail_text);
        appointmentLayout = findViewById(R.id.activity_dialog_layout_info_layout);
        actionText = findViewById(R.id.activity_dialog_layout_action_text);
        closeButton = findViewById(R.id.activity_dialog_layout_close_button);
    }

    protected void handleIntent(Intent intent) {
        // Player and presenter are created once per instance, and the presenter is attached with
        // this activity as its view.
        if (voicePlayer == null) {
            voicePlayer = TtsController.getInstance(getApplicationContext());
        }
        if (presenter == null) {
            presenter = new OrderPresenter();
            presenter.attachView(this);
        }
        // A countdown left from the previous order is stopped before the next lookup, so it cannot
        // open the old order's detail page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The extra named strokeId becomes the first lookup argument; every missing extra defaults
        // to 0.
        int type = intent.getIntExtra("strokeId", 0);
        int orderId = intent.getIntExtra("orderId", 0);
        Logger.log("orderId--1--" + orderId);

        serviceType = intent.getIntExtra("serviceType", 0);
        // The last position is kept in shared preferences as strings and parsed here, so both
        // values must already be saved as numeric text when an order alert arrives.
        double lat = Double.parseDouble((String) SharedPrefsUtils.getValue(getApplicationContext(), "lat", ""));
        double lon = Double.parseDouble((String) SharedPrefsUtils.getValue(getApplicationContext(), "lon", ""));
        presenter.findOrder(type,serviceType, lat, lon, orderId);
    }

    /**
     * Fills the dialog for one order and arms its countdown; orderId is the id both the timer and
     * the accept button use to open the order pages.
     */
    public void showOrder(OrdersBean bean, final int orderId) {
        // 12s倒计时
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left under the accept label, e.g. 11999 ms remaining gives
                // 11999 / 1000 = 11, shown as 11s.
                actionText.setText(getString(R.string.accept_order) + "\n" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When 12 s pass without a tap, this order's detail page is opened; the dialog
                // itself is not finished here.
                ExpressbusOrderDetailActivity.start2(PopOrderActivity.this, orderId);
            }
        };
        // The friendshake flag is checked first, so such an order gets these labels whatever its
        // appointment flag; otherwise appointment 0 means an immediate request and any other value
        // shows the appointment block.
        if (bean.getIs_friendshake() == 1) {
            statusText.setText(getString(R.string.appointment_order));
            appointmentLayout.setVisibility(View.GONE);
            actionText.setText(getString(R.string.rob_order));
        } else if (bean.getIs_appointment() == 0) {
            statusText.setText(getString(R.string.request_order));
            appointmentLayout.setVisibility(View.GONE);
            actionText.setText(getString(R.string.accept_order));
        } else {
            statusText.setText(getString(R.string.order_state));
            appointmentLayout.setVisibility(View.VISIBLE);
            actionText.setText(getString(R.string.rob_order));
        }

        if (messageBuilder == null) {
            messageBuilder = new StringBuilder();
        }
        // 清空原有数据
        messageBuilder.delete(0, messageBuilder.length());
        // Distances arrive in metres and are divided by 1000.0 before two-decimal formatting, e.g.
        // 2345 becomes 2.345 km before formatting.
        if (bean.getIs_friendshake() == 1) {
            messageBuilder.append(getString(R.string.order_distance)).append(StringHelper.formatTwoDecimals(bean.getDistance()/1000.0)).append(getString(R.string.unit_km)).append("\n")
                    .append(getString(R.string.appointment_order_tips));
           // The distance phrase is passed with the full message, red colour and 14sp size for
           // SpannableUtil to style.
           detailText.setText(SpannableUtil.applyColorAndTextSize(getApplicationContext(), R.color.red, getResources().getDimension(R.dimen.sp14),
                    messageBuilder.toString(),getString(R.string.order_distance) + StringHelper.formatTwoDecimals(bean.getDistance()/1000.0) + getString(R.string.unit_km)));
        }else if (serviceType == 2 || serviceType == 3 || serviceType == 4) {
            messageBuilder.append(getString(R.string.order_amount)).append(bean.getOffer_price()).append(getString(R.string.unit_yuan)).append("\n")
                    .append(getString(R.string.order_distance)).append(StringHelper.formatTwoDecimals(bean.getDistance()/1000.0)).append(getString(R.string.unit_km)).append(getString(R.string.divider)).append(getString(R.string.go_to_accept_order))
                    .append(StringHelper.formatTwoDecimals(bean.getOffer_distance()/1000.0)).append(getString(R.string.unit_km))
                   ;
            // The fee line is appended only when the fee is non-zero.
            if(bean.getThank_fee() != 0){
                messageBuilder.append(getString(R.string.divider)).append(getString(R.string.fee_tips)).append(bean.getThank_fee()).append(getString(R.string.unit_yuan));
            }
            // Here the price string, built the same way as in the message, is the part handed over
            // for orange styling.
            detailText.setText(SpannableUtil.applyColorAndTextSize(getApplicationContext(), R.color.warning_orange, getResources().getDimension(R.dimen.sp14),
                    messageBuilder.toString(),bean.getOffer_price()+""));
        }
        else if (serviceType == 12) {
            messageBuilder.append(getString(R.string.order_distance)).append(StringHelper.formatTwoDecimals(bean.getDistance()/1000.0)).append(getString(R.string.unit_km)).append(getString(R.string.divider)).append(getString(R.string.go_to_accept_order))
                    .append(StringHelper.formatTwoDecimals(bean.getOffer_distance()/1000.0)).append(getString(R.string.unit_km));
            if(bean.getThank_fee() != 0){
                messageBuilder.append(getString(R.string.divider)).append(getString(R.string.fee_tips)).append(bean.getThank_fee()).append(getString(R.string.unit_yuan));
            }
            detailText.setText(messageBuilder.toString());
        }
        // The appointment time is turned into a string before formatting; it is set for every
        // order, even when the appointment block is hidden.
        timeText.setText(TimeFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm", bean.getAppointment_time() + ""));
        originText.setText(bean.getOrigin());
        // Friendshake orders hide the destination and are the only ones whose countdown is
        // started.
        if(bean.getIs_friendshake() == 1 ){
            destinationText.setText("... ...");
            countDownTimer.start();
        }else {  destinationText.setText(bean.getDestination());}

        // Only service type 2 opens another page on accept: the stroke-order page with flag 1 when
        // both expressbus pages are already open, otherwise the order detail page; every type then
        // closes this dialog.
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceType == 2) {
                    if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())
                            && ActivityStack.isOpen(ExpressbusStrokeOrderActivity.class.getName())){
                        ExpressbusStrokeOrderActivity.start(PopOrderActivity.this, orderId, 1);
                    }else {
                        ExpressbusOrderDetailActivity.start2(PopOrderActivity.this, orderId);
                    }
                }
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 清空原有数据
        messageBuilder.delete(0, messageBuilder.length());

        // Second use of the builder, for the spoken summary; for friendshake orders it leaves out
        // the destination, as the card does.
        if(bean.getIs_friendshake() == 1 ){
            messageBuilder.append(getString(R.string.new_order_message))
                     .append(getString(R.string.appointment_order))
                     .append(getString(R.string.divider))
                     .append(getString(R.string.starting_position))
                     .append(bean.getOrigin())
                     .append(getString(R.string.appointment_voice_tips))
                     .append(getString(R.string.distance_is))
                     .append(StringHelper.formatTwoDecimals(bean.getDistance()/1000.0))
                     .append(getString(R.string.unit_km));
        }else {
            // The wording differs between immediate orders (appointment flag 0) and booked ones;
            // origin, destination and distance follow.
            messageBuilder.append(getString(R.string.new_order_message))
                    .append(getString(bean.getIs_appointment() == 0 ? R.string.current_order : R.string.appointment_current_order))
                    .append(getString(R.string.come_from)).append(getString(R.string.divider))
                    .append(getString(R.string.starting_position))
                    .append(bean.getOrigin()).append(getString(R.string.divider))
                    .append(getString(R.string.destination))
                    .append(bean.getDestination())
                    .append(getString(R.string.distance_is))
                    .append(StringHelper.formatTwoDecimals(bean.getDistance()/1000.0))
                    .append(getString(R.string.unit_km));
        }

        voicePlayer.enqueue(messageBuilder.toString());
    }

}

/*
 * Screen where extra charges are entered for a finished order before moving on to its rating. It
 * reads the order and stroke ids from the intent and asks the presenter for the stroke's passenger
 * list. bindOrders then picks the matching order and shows its total. Submitting parses the three
 * fee inputs and sends them with the order id to the presenter. onGatheringFinished, when called,
 * may open a C2C conversation with the passenger and hands off to the await-evaluate screen. order
 * is shared across these steps and must be set before submitting or before the gathering callback.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.GatheringBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.ConfirmBillPresenter;
import cn.seldenor.ezcx.thirdlibrary.im.chat.ConversationHelper;

import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class ExpressbusConfirmBillAty extends BaseActivity<ExpressbusConfirmBillAty, ConfirmBillPresenter> implements View.OnClickListener {
    HeadLayout headLayout;
    private TextView cancelDescView;
    private TextView remarkView;
    private EditText highwayTollInput;
    private EditText tollChargeInput;
    private EditText parkingFeeInput;
    private TextView commitView;
    int orderId, strokeId;
    OrdersBean order;
    /**
     * The fee fields start at 0 and are overwritten from the inputs on each submit.
     */
    double tollCharge = 0;//路桥费
    double highwayTollFee = 0;//通行费
    double parkingFee = 0;//停车费

    public static void startConfirmBill(Context context, int orderId, int strokeId) {
        Intent starter = new Intent(context, ExpressbusConfirmBillAty.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("mStrokeId", strokeId);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as a service or the
        // application, start this screen.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    public void bindOrders(List<OrdersBean> data) {
        if (data != null) {
            // The loop scans the whole list without breaking, so with duplicate ids the last match
            // wins; with no match, order keeps its earlier value.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getOrder_id() == orderId) {
                    order = data.get(i);
                }
            }
        }
        // order is read here without a null check, so a matching row must have been found by this
        // call or an earlier one.
        cancelDescView.setText(SpannableUtil.applySpansByType(this, 3, R.color.btn_blue_pressed, 25, getString(R.string.in_total) + order.getTransaction_price() + getString(R.string.rmb_yuan), new String[]{
                "" + order.getTransaction_price()
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_confirm_the_bill;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        orderId = getIntent().getIntExtra("order_id", 0);
        strokeId = getIntent().getIntExtra("mStrokeId", 0);
        presenter.loadPassengerList(strokeId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            // Without a bound order, the user is told to go back and try again, and nothing is
            // sent.
            if (order == null) {
                ToastUtil.showShort(getApplicationContext(), getString(R.string.please_return_to_try_again));
                return;
            }
            String str_tollCharge = tollChargeInput.getText().toString();
            String str_highwayTollFee = highwayTollInput.getText().toString();
            String str_parkingFee = parkingFeeInput.getText().toString();

            // Blank input counts as 0; any other text must parse as a double or parseDouble throws
            // NumberFormatException. For example "" gives 0 and "15" gives 15.0.
            if (StringHelper.isBlank(str_tollCharge)) {
                tollCharge = 0;
            } else {
                tollCharge = Double.parseDouble(str_tollCharge);
            }
            if (StringHelper.isBlank(str_highwayTollFee)) {
                highwayTollFee = 0;
            } else {
                highwayTollFee = Double.parseDouble(str_highwayTollFee);
            }
            if (StringHelper.isBlank(str_parkingFee)) {
                parkingFee = 0;
            } else {
                parkingFee = Double.parseDouble(str_parkingFee);
            }
            // The arguments go in the order toll charge, highway toll, parking fee, matching the
            // three inputs parsed above.
            presenter.submitAdditionalCharge(order.getOrder_id(), tollCharge, highwayTollFee, parkingFee);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        cancelDescView = findViewById(R.id.tv_cancel_desc);
        remarkView = findViewById(R.id.tv_remark);
        highwayTollInput = findViewById(R.id.et_highway_toll_fee);
        tollChargeInput = findViewById(R.id.et_toll_charge);
        parkingFeeInput = findViewById(R.id.et_parking_fee);
        commitView = findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
        remarkView.setText(SpannableUtil.applySpans(this, 1, R.color.gray_333, getString(R.string.please_add) + getString(R.string.additional_charge_remark), new String[]{getString(R.string.please_add)}));
        headLayout = findViewById(R.id.hl_head);
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Back sends the REQUEST_FIRM_BILL broadcast before closing, rather than finishing
                // without notice.
                sendBroadcast(new Intent("REQUEST_FIRM_BILL"));
                finish();
            }
        });
    }

    @Override
    protected ConfirmBillPresenter createPresenter() {
        return new ConfirmBillPresenter();
    }

    public void onGatheringFinished(GatheringBean.DataBean bean) {
        // A chat conversation keyed by the passenger's mobile is set up only when is_change is not
        // 1; the hand-off below happens either way.
        if (order.getIs_change() != 1) {
            ConversationHelper chatHelper = new ConversationHelper();
            chatHelper.setPeer(order.getMobile());
            chatHelper.initConversation(TIMConversationType.C2C, order.getMobile());
        }
        // Passes the same order and stroke ids so the next screen can find the order in the
        // stroke's list; finish keeps this screen off the back stack.
        ExpressbusAwaitEvaluateAty.startAwaitEvaluate(this, order.getOrder_id(), strokeId);
        finish();
    }
}

/*
 * Screen where the driver picks one of three radio-button reasons and submits a cancellation for
 * the orderId extra. The chosen button's text is kept in selectedReason and sent with flag 0.
 * handleCancelData checks the result's is_responsible value: for 1 or 2 it shows a non-cancelable
 * prompt with the liquidated damages, whose confirm button resends the cancel with flag 1. Any
 * other result, including null, leads to a passenger load for the mStrokeId extra. Given the order
 * list, handleOrderList either broadcasts the cancel and closes this screen with the stroke order
 * screen when some order is in service, or calls finishAllExcept with an empty list.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.DriverCancelOrderPresenter;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import java.util.List;

/**
 * 司机取消订单页面
 */

public class ExpressbusDriverCancelOrderActivity extends BaseActivity<ExpressbusDriverCancelOrderActivity,
        DriverCancelOrderPresenter> implements View.OnClickListener {

    private HeadLayout headLayout;
    private TextView descView;
    private RadioGroup reasonGroup;
    private RadioButton reasonOneButton;
    private RadioButton reasonTwoButton;
    private RadioButton reasonThreeButton;
    private TextView commitView;
    private String selectedReason;
    /**
     * Set to 1 by handleOrderList when any order is in service and never reset to 0 in this class.
     */
    int serviceFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_driver_cancel_order;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // This uses descView, which initViews assigns, so it relies on initViews having run first.
        // Only mPartOne is passed as the span target, so the styling is requested for the first
        // line alone.
        String mPartOne = getString(R.string.please_commit_the_reason_of_cancel);
        String mPartTwo = getString(R.string.driver_cancel_order_prompt);
        descView.setText(SpannableUtil.applySpansByType(this, 3, R.color.black, 14, (mPartOne + "\n" + mPartTwo), new String[]{mPartOne}));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            presenter.cancelOrder(getIntent().getIntExtra("orderId", 0), selectedReason, 0);
        }
    }

    @Override
    protected void initViews() {
        headLayout = findViewById(R.id.hl_head);
        descView = findViewById(R.id.tv_cancel_desc);
        reasonGroup = findViewById(R.id.rg_reason);
        reasonOneButton = findViewById(R.id.rb_reason_one);
        reasonTwoButton = findViewById(R.id.rb_reason_two);
        reasonThreeButton = findViewById(R.id.rb_reason_three);
        commitView = findViewById(R.id.tv_commit);

        // Seeding selectedReason from the first button before check() means a commit with no user
        // choice still sends the first reason. The listener is attached after check(), so this
        // initial check does not go through it.
        selectedReason = reasonOneButton.getText().toString();
        reasonGroup.check(reasonOneButton.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each branch copies the checked button's visible text, so the reason sent is the
                // label shown on screen. An id that matches none of the three leaves the previous
                // reason in place.
                if (checkedId == reasonOneButton.getId()) {
                    selectedReason = reasonOneButton.getText().toString();
                } else if (checkedId == reasonTwoButton.getId()) {
                    selectedReason = reasonTwoButton.getText().toString();
                } else if (checkedId == reasonThreeButton.getId()) {
                    selectedReason = reasonThreeButton.getText().toString();
                }
            }
        });
        commitView.setOnClickListener(this);
        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The Router result is cast straight to Intent before the type extra of 9 is
                // added.
                Intent intent = (Intent) Router.route(ExpressbusDriverCancelOrderActivity.this,"activity://app.AboutAty");
                intent.putExtra("type",9);
                startActivity(intent);
            }
        });
    }

    @Override
    protected DriverCancelOrderPresenter createPresenter() {
        return new DriverCancelOrderPresenter();
    }

    public void handleCancelData(QuxiaoBean.DataBean data) {
        if (data != null) {
            // For example, is_responsible 2 with liquidated_damages 20 builds the remark string,
            // then 20, then the penal-sum string, and waits in the dialog instead of loading
            // passengers.
            if (data.getIs_responsible() == 1 || data.getIs_responsible() == 2) {
                String promoteMessage = getString(R.string.deduction_to_remind) + "\n"
                        + "\n";
                String penaltyMessage = getString(R.string.fee_deduction_remark) + data.getLiquidated_damages() + getString(R.string.penal_sum);
                showPromptDialog(promoteMessage, penaltyMessage);
            } else {
                presenter.loadPassengers(getIntent().getIntExtra("mStrokeId", 0));
            }
        } else {
            presenter.loadPassengers(getIntent().getIntExtra("mStrokeId", 0));
        }
    }

    /**
     * 显示提示对话框
     */
    private void showPromptDialog(String part1WithLineBreak, String part2) {
        View view = View.inflate(this, R.layout.expressbus_dialog_eb_operate_order_prompt, null);
        // The dialog is built on the activity that ActivityStack reports as current rather than on
        // this one, and it is not cancelable, so only its two buttons close it.
        final AlertDialog dialog = new AlertDialog.Builder(ActivityStack.getCurrentActivity()).setView(view).setCancelable(false).create();
        // If either part is empty, the description view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(part1WithLineBreak) && !TextUtils.isEmpty(part2)) {
            TextView descView = view.findViewById(R.id.tv_desc);
            String desc = part1WithLineBreak + part2;
            descView.setText(SpannableUtil.applySpans(getBaseContext(), 1, R.color.gray_666, desc, new String[]{part2}));
        }
        TextView ensureView = view.findViewById(R.id.tv_ensure);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This repeats the same order id and reason with flag 1 once the driver accepts
                // the deduction shown above.
                presenter.cancelOrder(getIntent().getIntExtra("orderId", 0), selectedReason, 1);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void handleOrderList(List<OrdersBean> ordersBeans, int total) {
        if (ordersBeans != null) {
            // The loop stops at the first order with is_service 1. A null list does nothing, and
            // an empty list finishes through the else branch.
            for (OrdersBean ordersBean : ordersBeans) {
                if (ordersBean.getIs_service() == 1) {
                    serviceFlag = 1;
                    break;
                }
            }
            if (serviceFlag == 1) {
                Intent intent = new Intent("DriverCancelorder");
                int orderId = getIntent().getIntExtra("orderId", 0);
                intent.putExtra("cancelOrderId", orderId);
                sendBroadcast(intent);
                ActivityStack.finishByClassNames(ExpressbusDriverCancelOrderActivity.class.getName(), ExpressbusStrokeOrderActivity.class.getName());
            } else {
                ActivityStack.finishAllExcept(new String[]{});
            }
        }
    }
}

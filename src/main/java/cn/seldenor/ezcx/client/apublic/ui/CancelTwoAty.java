/*
 * Lets the user pick a reason for cancelling an order and submits the cancellation through
 * CancelOrderPresenter. Two tabs swap the same radio buttons between four "my cause" reasons and
 * three passenger reasons, and selectedReason always holds the label text of the checked button,
 * which is what gets sent. The "from" extra, read in disablePermissionRecheck, chooses which
 * presenter call and type code the commit button uses. handleCancelResult either shows a penalty
 * confirmation, whose confirm button cancels again, or asks the presenter to load passengers for
 * the stroke. handleOrderList then either broadcasts the cancellation and closes two pages, or
 * closes all pages.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.order.CancelOrderPresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import java.util.List;

public class CancelTwoAty extends BaseActivity<CancelTwoAty, CancelOrderPresenter> implements View.OnClickListener {

    HeadLayout headLayout;
    TextView descText;
    TextView myLine;
    TextView myReasonText;
    LinearLayout myCauseLayout;
    TextView presenterLine;
    TextView presenterReasonText;
    LinearLayout presenterCauseLayout;
    RadioButton reasonOne;
    RadioButton reasonTwo;
    RadioButton reasonThree;
    RadioButton reasonFour;
    RadioGroup reasonGroup;
    TextView commitView;

    /**
     * Holds the label text, not an index, of the checked reason, so editing the reason strings
     * changes what is submitted; each tab switch resets it to the first option's new label.
     */
    private String selectedReason;

    /**
     * Set to 1 by handleOrderList when a listed order has is_service equal to 1, which selects the
     * broadcast branch there.
     */
    int serviceFlag = 0;

    /**
     * Read from the "from" extra; onClick matches it against "expressbus", "specialtrain",
     * "substitutedriving" and "taix", and any other value, including null, makes the commit button
     * do nothing.
     */
    String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // Joins the remark and the driver prompt with a newline and passes only the remark as the
        // span target, with type 3, black and size 16; descText must already be looked up by
        // initViews.
        String descRemark = getString(R.string.please_commit_the_reason_of_cancel);
        String descPrompt = getString(R.string.driver_cancel_order_prompt);
        CharSequence spannableString = SpannableUtil.applySpansByType(this, 3,
                R.color.black, 16, descRemark+"\n"+descPrompt, new String[]{descRemark});
        descText.setText(spannableString);
        // Must be read before the commit button is used, since onClick branches on it.
        from = getIntent().getStringExtra("from");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_my_cause) {
            // 我的原因
            myLine.setVisibility(View.VISIBLE);
            myReasonText.setTextColor(getResources().getColor(R.color.gray_333));
            presenterLine.setVisibility(View.INVISIBLE);
            presenterReasonText.setTextColor(getResources().getColor(R.color.gray_999));
            reasonOne.setText(getString(R.string.appeal_reason_one));
            reasonTwo.setText(getString(R.string.appeal_reason_two));
            reasonThree.setText(getString(R.string.appeal_reason_three));
            reasonFour.setVisibility(View.VISIBLE);
            reasonFour.setText(getString(R.string.appeal_reason_four));
            // Clearing first matters because RadioGroup.check ignores an id that is already
            // checked; the reason is also assigned directly so it carries the new tab's label even
            // if reasonOne stayed checked.
            reasonGroup.clearCheck();
            selectedReason = reasonOne.getText().toString();
            reasonGroup.check(reasonOne.getId());
        } else if (v.getId() == R.id.ll_presenter_cause) {
            // 乘客原因
            myLine.setVisibility(View.INVISIBLE);
            myReasonText.setTextColor(getResources().getColor(R.color.gray_999));
            presenterLine.setVisibility(View.VISIBLE);
            presenterReasonText.setTextColor(getResources().getColor(R.color.gray_333));
            reasonOne.setText(getString(R.string.complain_reason_one));
            reasonTwo.setText(getString(R.string.complain_reason_two));
            reasonThree.setText(getString(R.string.complain_reason_three));
            // The fourth reason is hidden for passenger causes; because the group is reset to
            // reasonOne just below, a hidden button cannot remain selected.
            reasonFour.setVisibility(View.GONE);
            reasonGroup.clearCheck();
            selectedReason = reasonOne.getText().toString();
            reasonGroup.check(reasonOne.getId());
        } else if (v.getId() == R.id.tv_complain_commit) {
            // expressbus goes through cancelOrder with final argument 0, while the other three use
            // cancelOrderWithReason with 2, 3 and 4; a missing orderId extra becomes 0.
            if("expressbus".equals(from)){
                presenter.cancelOrder(getIntent().getIntExtra("orderId", 0), selectedReason, 0);

            }else if("specialtrain".equals(from)){
                presenter.cancelOrderWithReason(getIntent().getIntExtra("orderId", 0),selectedReason,2);
            }else if("substitutedriving".equals(from)){
                //代驾
                presenter.cancelOrderWithReason(getIntent().getIntExtra("orderId", 0),selectedReason,3);
            }else if("taix".equals(from)){
                presenter.cancelOrderWithReason(getIntent().getIntExtra("orderId", 0),selectedReason,4);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        descText = (TextView) findViewById(R.id.tv_cancel_desc);

        myLine = (TextView) findViewById(R.id.tv_my_line);
        myReasonText = (TextView) findViewById(R.id.tv_my_reason);
        myCauseLayout = (LinearLayout) findViewById(R.id.ll_my_cause);

        presenterLine = (TextView) findViewById(R.id.tv_presenter_line);
        presenterReasonText = (TextView) findViewById(R.id.tv_presenter_reason);
        presenterCauseLayout = (LinearLayout) findViewById(R.id.ll_presenter_cause);


        reasonOne = (RadioButton) findViewById(R.id.rb_complain_one);
        reasonTwo = (RadioButton) findViewById(R.id.rb_complain_two);
        reasonThree = (RadioButton) findViewById(R.id.rb_complain_three);
        reasonFour = (RadioButton) findViewById(R.id.rb_complain_four);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_complain);
        commitView = (TextView) findViewById(R.id.tv_complain_commit);
        myCauseLayout.setOnClickListener(this);
        presenterCauseLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);

        // Starts in the "my cause" tab state, matching what a click on ll_my_cause sets.
        myLine.setVisibility(View.VISIBLE);
        myReasonText.setTextColor(getResources().getColor(R.color.gray_333));
        presenterLine.setVisibility(View.INVISIBLE);
        presenterReasonText.setTextColor(getResources().getColor(R.color.gray_999));
        reasonOne.setText(getString(R.string.appeal_reason_one));
        reasonTwo.setText(getString(R.string.appeal_reason_two));
        reasonThree.setText(getString(R.string.appeal_reason_three));
        reasonFour.setText(getString(R.string.appeal_reason_four));
        selectedReason = reasonOne.getText().toString();
        // reasonOne is checked before the listener is registered, so the listener does not run for
        // it and selectedReason is assigned by hand on the line above.
        reasonGroup.check(reasonOne.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == reasonOne.getId()) {
                    selectedReason = reasonOne.getText().toString();
                } else if (i == reasonTwo.getId()) {
                    selectedReason = reasonTwo.getText().toString();
                } else if (i == reasonThree.getId()) {
                    selectedReason = reasonThree.getText().toString();
                } else if (i == reasonFour.getId()) {
                    selectedReason = reasonFour.getText().toString();
                }
            }
        });
        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The cast assumes Router.route returns an Intent for this route; the extra type 9
                // is passed to the target page.
                Intent in= (Intent) Router.route(CancelTwoAty.this,"activity://app.AboutAty");
                in.putExtra("type",9);
                startActivity(in);

            }
        });

    }

    /**
     * 撤销类型为 2、3、4 时关闭所有页面
     **/
    public void handleCancelType(int fromtype) {
        // Types 2, 3 and 4 all call finishAllExcept with no arguments; any other value, such as
        // the 0 used for express bus, leaves every page open.
        if (fromtype == 2) {
            ActivityStack.finishAllExcept();
        } else if (fromtype == 3) {
            ActivityStack.finishAllExcept();
        }else if (fromtype == 4) {
            ActivityStack.finishAllExcept();
        }

    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter();
    }

    /**
     * mStrokeId is not used for the cancel itself; handleCancelResult later passes it to
     * loadPassengers.
     */
    public static void start(Context context, int orderId, int mStrokeId, String from) {
        Intent intent = new Intent(context, CancelTwoAty.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mStrokeId", mStrokeId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public void handleCancelResult(QuxiaoBean.DataBean data) {
        if (data != null) {
            // is_responsible 1 or 2 shows the penalty dialog, with the title line followed by two
            // blank lines, then the remark, liquidated_damages and the penal sum text; any other
            // value goes straight to loading passengers.
            if (data.getIs_responsible() == 1 || data.getIs_responsible() == 2) {
                showPromptDialog(getString(R.string.deduction_to_remind) + "\n\n",
                        getString(R.string.fee_deduction_remark)+data.getLiquidated_damages() +getString(R.string.penal_sum));
            }else {
                presenter.loadPassengers(getIntent().getIntExtra("mStrokeId", 0));
            }


        } else {
            // A null result is handled like a result with no responsibility.
            presenter.loadPassengers(getIntent().getIntExtra("mStrokeId", 0));
        }
    }


    private void showPromptDialog(String s, String s2) {
        LayoutInflater Li = LayoutInflater.from(this);
        View dialog_view = Li.inflate(R.layout.expressbus_dialog_eb_operate_order_prompt, null);
        // The dialog is built on ActivityStack's current activity while the view is inflated from
        // this one; it cannot be cancelled, so only the two buttons close it.
        final AlertDialog dialog = new AlertDialog.Builder(ActivityStack.getCurrentActivity())
                .setView(dialog_view)
                .setCancelable(false)
                .create();

        // The description is set only when both parts are non-empty, with s2 as the span target
        // (type 1, gray_666).
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
            TextView desc_tv = (TextView) dialog_view.findViewById(R.id.tv_desc);
            CharSequence desc = SpannableUtil.applySpans(getBaseContext(), 1,
                    R.color.gray_666, s + s2, new String[]{s2});
            desc_tv.setText(desc);
        }


        TextView ensure_tv = (TextView) dialog_view.findViewById(R.id.tv_ensure);
        TextView cancel_tv = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        ensure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming sends cancelOrder again with the same orderId and reason and final
                // argument 1; the cancel button only dismisses.
                presenter.cancelOrder(getIntent().getIntExtra("orderId", 0),selectedReason,1);
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //有服务中的订单时（serviceFlag=1）发送取消广播并关闭相关页面
    public void handleOrderList(List<OrdersBean> data, int fromType) {
        // A null list does nothing, leaving this page open.
        if(data != null){
            // Stops scanning at the first in-service order, since one is enough to set the flag.
            for(OrdersBean b : data){
                if (b.getIs_service()==1){
                    serviceFlag = 1;
                    break;
                }
            }

            if(serviceFlag == 1){
                // Broadcasts action "DriverCancelorder" with the cancelled order id, then finishes
                // only this activity and the express bus stroke order activity, named by class.
                Intent intent = new Intent("DriverCancelorder");
                intent.putExtra("cancelOrderId",getIntent().getIntExtra("orderId", 0));
                sendBroadcast(intent);
                ActivityStack.finishByClassNames(CancelTwoAty.class.getName(), "cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusStrokeOrderActivity");
            }else {
                ActivityStack.finishAllExcept();
            }
        }

    }
}

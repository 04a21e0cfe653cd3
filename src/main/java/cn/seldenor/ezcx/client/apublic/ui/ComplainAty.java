/*
 * Complaint form whose reason labels depend on the stored "is_driver" value: 0 fills five
 * driver-complaint options, any other value fills four options and hides the fifth. complainReason
 * holds the label text of the checked button and is seeded in disablePermissionRecheck once labels
 * are set. The commit button sends userId and orderId from the intent, the remark, the "is_driver"
 * value and the reason to ComplainPresenter. onSubmitSuccess shows a toast and closes the page.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.order.ComplainPresenter;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;

public class ComplainAty extends BaseActivity<ComplainAty, ComplainPresenter> implements View.OnClickListener {

    HeadLayout headLayout;
    TextView descText;
    RadioButton reasonOne;
    RadioButton reasonTwo;
    RadioButton reasonThree;
    RadioButton reasonFour;
    RadioButton reasonFive;
    RadioGroup reasonGroup;
    EditText remarkInput;
    TextView commitView;

    /**
     * Label text of the checked reason, which is what the presenter receives; it tracks whatever
     * text the role branch assigned.
     */
    private String complainReason;

    /**
     * userId and orderId come from the "user_id" and "order_id" extras and default to 0 when
     * missing.
     */
    int userId;
    int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // Runs on the views found in initViews; the stored "is_driver" value defaults to 0 here,
        // which selects the driver-complaint labels.
        if ((int) SharedPrefsUtils.getValue(getBaseContext(), "is_driver", 0) == 0) {
            headLayout.setTitle("");
            reasonOne.setText(getString(R.string.complain_driver_one));
            reasonTwo.setText(getString(R.string.complain_driver_two));
            reasonThree.setText(getString(R.string.complain_driver_three));
            reasonFour.setText(getString(R.string.complain_driver_four));
            reasonFive.setText(getString(R.string.complain_driver_five));
            reasonFive.setVisibility(View.VISIBLE);
        } else {
            headLayout.setTitle("");
            reasonOne.setText(getString(R.string.complain_reason_one));
            reasonTwo.setText(getString(R.string.complain_reason_two));
            reasonThree.setText(getString(R.string.complain_reason_three));
            reasonFour.setText(getString(R.string.complain_reason_three));
            reasonFive.setVisibility(View.GONE);
        }
        // Assigned after the labels are set so it holds the text for the current role; the
        // listener cannot supply it because reasonOne was checked before the listener existed.
        complainReason = reasonOne.getText().toString();
        userId = getIntent().getIntExtra("user_id",0);
        orderId = getIntent().getIntExtra("order_id",0);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_complain_commit) {
            //提交
            presenter.submitComplaint(userId,orderId,remarkInput.getText().toString(), (int) SharedPrefsUtils.getValue(getBaseContext(), "is_driver", 0),complainReason);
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
        descText = (TextView) findViewById(R.id.tv_complain_desc);
        reasonOne = (RadioButton) findViewById(R.id.rb_complain_one);
        reasonTwo = (RadioButton) findViewById(R.id.rb_complain_two);
        reasonThree = (RadioButton) findViewById(R.id.rb_complain_three);
        reasonFour = (RadioButton) findViewById(R.id.rb_complain_four);
        reasonFive = (RadioButton) findViewById(R.id.rb_complain_five);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_complain);
        remarkInput = (EditText) findViewById(R.id.et_complain_remark);
        commitView = (TextView) findViewById(R.id.tv_complain_commit);
        commitView.setOnClickListener(this);
        descText.setText(SpannableUtil.applySpansByType(this, 3,
                R.color.gray_999, 13,
                "", new String[]{""}));

        // Checked before the listener is attached, so no change event fires for the default
        // choice.
        reasonGroup.check(reasonOne.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any id that matches no button, such as -1 after a clear, leaves complainReason
                // unchanged.
                if (i == reasonOne.getId()) {
                    complainReason = reasonOne.getText().toString();
                } else if (i == reasonTwo.getId()) {
                    complainReason = reasonTwo.getText().toString();
                } else if (i == reasonThree.getId()) {
                    complainReason = reasonThree.getText().toString();
                } else if (i == reasonFour.getId()) {
                    complainReason = reasonFour.getText().toString();
                } else if (i == reasonFive.getId()) {
                    complainReason = reasonFive.getText().toString();
                }
            }
        });




    }

    /**
     * Closes the form after the toast.
     */
    public void onSubmitSuccess() {
        ToastUtil.showShort(getBaseContext(), "");
        finish();
    }

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter();
    }
}

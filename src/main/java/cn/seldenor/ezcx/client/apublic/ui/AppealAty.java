/*
 * Screen that collects an appeal reason and a remark, then hands them to AppealPresenter together
 * with the order id and status from the intent. initViews binds the views, preselects the first
 * reason and wires the commit view. A click builds the request. onComplainSuccess shows a toast
 * and closes the screen.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.order.AppealPresenter;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

/**
 * 订单申诉：选择申诉原因（1~3），填写说明后提交。extras：order_id、order_status。
 */
public class AppealAty extends BaseActivity<AppealAty, AppealPresenter> implements View.OnClickListener {

    RadioGroup reasonGroup;
    EditText remarkInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected AppealPresenter createPresenter() {
        return new AppealPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.appeal, "", false, 0, null);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_appeal);
        remarkInput = (EditText) findViewById(R.id.et_appeal_remark);
        // Preselecting the first reason means one is already checked before the user touches the
        // group.
        reasonGroup.check(R.id.rb_appeal_one);
        findViewById(R.id.tv_appeal_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int checked = reasonGroup.getCheckedRadioButtonId();
        // Any id other than the first two maps to 3, including -1 when nothing is checked.
        int appealId = checked == R.id.rb_appeal_one ? 1 : checked == R.id.rb_appeal_two ? 2 : 3;
        // Missing extras default to 0, and the remark is sent as typed, even when it is empty.
        presenter.submitAppeal(getIntent().getIntExtra("order_id", 0), getIntent().getIntExtra("order_status", 0),
                appealId, remarkInput.getText().toString());
    }

    public void onComplainSuccess() {
        ToastUtil.showShort(getBaseContext(), getString(R.string.appeal_success));
        finish();
    }
}

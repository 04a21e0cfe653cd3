package cn.seldenor.anxinda.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.FeedBackPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

/**
 * 意见反馈。
 */
public class FeedBackActivity extends BaseActivity<FeedBackActivity, FeedBackPresenter> implements View.OnClickListener {

    private EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.feedback, "", false, 0, null);
        mEtContent = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so whitespace-only input is rejected and surrounding spaces are not sent.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.feedback_empty));
            return;
        }
        // The page stays open here, so a failed submit keeps the text. It closes only in
        // onFeedbackSubmitted.
        presenter.submitFeedback(content);
    }

    public void onFeedbackSubmitted() {
        ToastUtil.showShort(getApplicationContext(), getString(R.string.feedback_success));
        finish();
    }
}

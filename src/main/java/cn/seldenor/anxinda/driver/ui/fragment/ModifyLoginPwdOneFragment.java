/*
 * First step of changing the login password. It shows the cached phone number with its middle
 * digits masked and asks the presenter to send a verification code. It then hands the entered code
 * to the host activity and switches to step 2. startCountDown locks the verification button for 60
 * seconds. It is public and nothing in this class calls it, so it must be triggered from outside
 * once a code has been sent. onDestroyView cancels any running countdown.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.presenter.ModifyLoginPwdOnePresenter;
import cn.seldenor.anxinda.driver.ui.activity.ModifyLoginPasswordActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class ModifyLoginPwdOneFragment extends BaseFragment<ModifyLoginPwdOneFragment, ModifyLoginPwdOnePresenter,
        ModifyLoginPasswordActivity> {

    @Bind(R.id.tv_prompt_title)
    TextView mTvPromptTitle;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.verification)
    TextView mVerification;

    private String mobilePhone;
    /**
     * Kept so onDestroyView can cancel it. A live timer would otherwise keep updating
     * mVerification after the view is gone.
     */
    private CountDownVerificationTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_login_pwd_one;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mobilePhone = App.getCachedUser().getMobile_phone();
        // The substring at characters 3 to 6 becomes "****". For "13812345678" that is "1234",
        // giving "138****5678". The number must have at least 7 characters or substring throws.
        mTvPromptTitle.setText(mTvPromptTitle.getText().toString() + mobilePhone.replace(mobilePhone.substring(3, 7),
                "****"));
    }

    @Override
    protected ModifyLoginPwdOnePresenter createPresenter() {
        return new ModifyLoginPwdOnePresenter();
    }

    public void startCountDown() {
        // 60,000 ms total with a tick every 1,000 ms, so the button counts down from about 59 to 0
        // before onFinish re-enables it.
        countDownTimer = new CountDownVerificationTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    @OnClick({R.id.verification, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            // 获取验证码
            case R.id.verification:
                presenter.sendLoginPwdVerifyCode(mobilePhone);
                break;
            case R.id.tv_next:
                String codeString = mEtCode.getText().toString();
                // Only emptiness is checked here. The code itself is not verified in this step,
                // just stored on the activity for later.
                if (!TextUtils.isEmpty(codeString)) {
                    activity.setVerifyCode(mEtCode.getText().toString());
                    activity.showStep(2);
                } else {
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.please_input_verification_code));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    class CountDownVerificationTimer extends CountDownTimer {
        public CountDownVerificationTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, colour and clickability once the wait is over.
            mVerification.setText(getString(R.string.reset_verification_code));
            mVerification.setTextColor(getResources().getColor(R.color.verify_code_enabled));
            mVerification.setClickable(true);
            mVerification.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mVerification.setTextColor(getResources().getColor(R.color.gray_999));
            mVerification.setClickable(false);
            mVerification.setEnabled(false);
            // Whole seconds left, by integer division: 59,400 ms shows 59 followed by the "send
            // again" text.
            mVerification.setText((millisUntilFinished / 1000) + getString(R.string.send_again));
        }
    }
}

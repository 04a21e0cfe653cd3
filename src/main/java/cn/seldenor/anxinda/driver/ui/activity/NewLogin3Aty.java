/*
 * Drives the verification-code step of three login flows, chosen by the flag extra: phonelogin,
 * forget and shezhipsw. For the chosen flow, onCreate labels the submit button and asks
 * LoginRequests.sendCode to send a code to the phone extra. Submit either logs in with the entered
 * code or has LoginRequests.verifyCode check it. The public methods handle the outcomes:
 * handleLoginSuccess stores the session and calls LoginRequests.afterLogin, onServiceTypeLoaded
 * opens the home screen, goToLogin4 moves on to the password step, and showErrorAndClearPassword
 * resets the input. startCountDown runs a 60-second timer that swaps the countdown text with the
 * resend link.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.presenter.LoginPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.PasswordView;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import cn.seldenor.anxinda.driver.R;

/**
 * 验证码输入界面
 */
public class NewLogin3Aty extends BaseActivity<NewLogin3Aty, LoginPresenter> {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_newlogin3_remark)
    TextView tvNewlogin3Remark;
    @Bind(R.id.tv_regain_obtin)
    TextView tvRegainObtin;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.usertlogin_commit)
    TextView usertloginCommit;
    @Bind(R.id.pw_psw)
    PasswordView pwPsw;

    /**
     * Kept so that onDestroy can cancel it. It is null until startCountDown runs, and set back to
     * null after destroy.
     */
    private SmsCountDownTimer countDownTimer;
    Intent nextIntent;

    /**
     * These stay 0.0 unless both saved "lat" and "lon" strings are non-empty when submit is
     * pressed on the phone-login path.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_newlogin3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        ButterKnife.bind(this);
        // The text is code_send_to, then the phone label, then the phone extra. The phone label
        // plus number is passed, with R.color.red, as the part to style. A missing phone extra
        // prints as "null" through string concatenation.
        tvNewlogin3Remark.setText(SpannableUtil.applySpansByType(this, 3, R.color.red, 13, getString(R.string.code_send_to) + getString(R.string.phone) + getIntent().getStringExtra("phone"), new String[]{getString(R.string.phone) + getIntent().getStringExtra("phone")}));
        // A flag other than these three keeps the button text from the layout and requests no
        // code.
        if ("phonelogin".equals(getIntent().getStringExtra("flag"))) {
            usertloginCommit.setText(getString(R.string.login));
            // The forget and shezhipsw paths both send type 0x03, while phone login sends 0x05.
            // The resend branch in onClick repeats this same mapping.
            LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x05);
        } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
            usertloginCommit.setText(getString(R.string.nextstep));
            LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x03);
        } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
            usertloginCommit.setText(getString(R.string.nextstep));
            LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x03);
        }
    }

    /**
     * 倒计时
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the time runs out, the resend link comes back and the countdown text hides.
         */
        @Override
        public void onFinish() {
            tvRegainObtin.setVisibility(View.VISIBLE);
            tvCountDown.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick hides the resend link and shows the whole seconds left, followed by the
            // second string. Integer division turns 59500 ms into 59.
            tvCountDown.setVisibility(View.VISIBLE);
            tvRegainObtin.setVisibility(View.GONE);
            tvCountDown.setText(millisUntilFinished / 1000 + getString(R.string.second));
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_regain_obtin, R.id.usertlogin_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon opens NewloginAty with no extras and finishes this screen. The
                // system back key does nothing here.
                nextIntent = new Intent(this, NewloginAty.class);
                startActivity(nextIntent);
                finish();
                break;
            case R.id.tv_regain_obtin:
                // Resend uses the same flag-to-type mapping as onCreate, so an unknown flag sends
                // nothing.
                if ("phonelogin".equals(getIntent().getStringExtra("flag"))) {
                    LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x05);
                } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
                    LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x03);
                } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
                    LoginRequests.sendCode(getIntent().getStringExtra("phone"), 0x03);
                }
                break;
            case R.id.usertlogin_commit:
                if ("phonelogin".equals(getIntent().getStringExtra("flag"))) {
                    String password = pwPsw.getStrPassword();
                    // Both coordinates must be saved before either one is parsed. A saved value
                    // that isn't a number makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty((String) SharedPrefsUtils.get(this, "lat", ""))
                            && !TextUtils.isEmpty((String) SharedPrefsUtils.get(this, "lon", ""))) {
                        latitude = Double.parseDouble((String) SharedPrefsUtils.get(this, "lat", ""));
                        longitude = Double.parseDouble((String) SharedPrefsUtils.get(this, "lon", ""));
                    }
                    // Only this path rejects a blank code. The forget and shezhipsw paths below
                    // send whatever pwPsw holds.
                    if (StringHelper.isBlank(password)) {
                        ToastUtil.showText(getBaseContext(), getString(R.string.code_psw_prompt));

                        return;
                    }
                    // The coordinates sent are the ones just parsed. If none were saved, they are
                    // the 0.0 defaults or values left from an earlier click.
                    LoginRequests.loginWithCode(getIntent().getStringExtra("phone"), password, latitude, longitude);
                } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
                    // Both password paths make the same call with phone, entered code and type
                    // 0x03. They differ only in the flag value passed along.
                    LoginRequests.verifyCode(getIntent().getStringExtra("phone"), pwPsw.getStrPassword(), 0x03, getIntent().getStringExtra("flag"));

                } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
                    LoginRequests.verifyCode(getIntent().getStringExtra("phone"), pwPsw.getStrPassword(), 0x03, getIntent().getStringExtra("flag"));

                }
                break;
        }
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Each call builds a fresh 60-second timer that ticks once per second.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Left empty, so the hardware back key does not leave this screen; only the back icon does.
     */
    @Override
    public void onBackPressed() {

    }

    public void onRetry() {

    }

    /**
     * 跳转下一步
     */
    public void goToLogin4(String flag) {
        // Hands the phone, the code still in pwPsw and the given flag to the password screen. For
        // this reason pwPsw must not be cleared before this runs.
        nextIntent = new Intent(this, NewLogin4Aty.class);
        nextIntent.putExtra("phone", getIntent().getStringExtra("phone"));
        nextIntent.putExtra("code", pwPsw.getStrPassword());
        nextIntent.putExtra("flag", flag);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Shows the password-error toast and empties the code boxes for another attempt.
     */
    public void showErrorAndClearPassword() {
        ToastUtil.showText(this, getString(R.string.password_error));
        pwPsw.clearPassword();
    }

    /**
     * 处理登录请求返回数据,登录成功存储数据
     */
    public void handleLoginSuccess(UserEntry data) {
        // Stores the session in shared preferences: uid, token, the isLogin flag and the profile
        // fields, plus the whole user object. The user object is also cached in App.
        ToastUtil.show(getBaseContext(), R.string.login_success);
        App.getInstance().addAlias((String) SharedPrefsUtils.get(this, "DeviceId", ""));
        SharedPrefsUtils.put(this, "uid", data.getData().getUser().getId());
        SharedPrefsUtils.put(this, "token", data.getData().getToken());
        SharedPrefsUtils.put(this, "isLogin", true);
        SharedPrefsUtils.put(this, "nickname", data.getData().getUser().getNickname());
        SharedPrefsUtils.putWithContext(this, "mobile_phone", data.getData().getUser().getMobile_phone(), getBaseContext());
        SharedPrefsUtils.put(this, "avator", data.getData().getUser().getAvatar());
        SharedPrefsUtils.putObject(this, "user", data.getData().getUser());
        SharedPrefsUtils.put(this, "gender", data.getData().getUser().getGender());
        SharedPrefsUtils.put(this, "grade", data.getData().getUser().getGrade());
        SharedPrefsUtils.put(getApplicationContext(), "user_sig", data.getData().getUser_sig());
        // onServiceTypeLoaded reads App.getCachedUser(), so this cache must be set before that
        // method runs.
        App.setCachedUser(data.getData().getUser());
        LoginRequests.afterLogin();
    }

    public void onServiceTypeLoaded(String serviceTypeid) {
        // Throws NullPointerException if there is no cached user or if it has no car status.
        int service_type = App.getCachedUser().getCar_status().getService_type();
        SharedPrefsUtils.put(this, "serviceTypeId", serviceTypeid);
        // contains is a substring test. MainActivity opens only when the service type is 2 and "2"
        // appears in serviceTypeid, for example "1,2" with type 2. Type 2 with "1,3", or any other
        // type, opens MainMainActivity.
        Intent intent = serviceTypeid.contains(service_type + "") ? 2 == service_type ? new Intent(this, MainActivity.class) : new Intent(this, MainMainActivity.class)
                : new Intent(this, MainMainActivity.class);
        startActivity(intent);
        // Applies the two animation resources to this transition, then finishes the login screen.
        overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
        finish();
    }
}

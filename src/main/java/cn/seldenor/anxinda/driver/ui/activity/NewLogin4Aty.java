/*
 * Runs the password step of three flows, chosen by the flag extra. With newlogin it logs in with
 * phone and password; with forget it resets the password using the code extra from the code step;
 * with shezhipsw it sets a password with that code. onCreate writes the prompt for the flow, and
 * onClick handles back navigation, the forgot link, the show/hide toggle and submit. The public
 * methods handle the outcomes: handleLoginSuccess saves the session and calls
 * LoginRequests.afterLogin, onServiceTypeLoaded opens the home screen, goToLogin3 returns to the
 * code step, and showErrorAndClearPassword empties the input.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.presenter.RegisterPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.ClearEditText;

import cn.seldenor.anxinda.driver.R;

/**
 * 密码输入界面
 */
public class NewLogin4Aty extends BaseActivity<NewLogin4Aty, RegisterPresenter> {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.new_login4_remark)
    TextView newLogin4Remark;
    @Bind(R.id.userlogin_phone)
    ClearEditText userloginPhone;
    @Bind(R.id.passwordvisible)
    ImageView passwordvisible;
    @Bind(R.id.usertlogin_commit)
    TextView usertloginCommit;
    @Bind(R.id.userlogin_forget)
    TextView userloginForget;
    /**
     * Toggle state for the eye icon: true means the next click reveals the text, and false means
     * it hides it.
     */
    boolean passwordVisible = true;
    Intent nextIntent;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_newlogin4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        ButterKnife.bind(this);
        // The forget and shezhipsw flows show the same noncepassword prompt, newlogin uses
        // passwordhint, and any other flag keeps the layout text. In each case the newpassword
        // line is passed, with R.color.red, as the part to style.
        if ("newlogin".equals(getIntent().getStringExtra("flag"))) {
            newLogin4Remark.setText(SpannableUtil.applySpansByType(this, 3,
                    R.color.red, 13, getString(R.string.passwordhint) + "\n" + getString(R.string.newpassword), new String[]{getString(R.string.newpassword)}));
        } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
            newLogin4Remark.setText(SpannableUtil.applySpansByType(this, 3,
                    R.color.red, 13,
                    getString(R.string.noncepassword) + "\n" + getString(R.string.newpassword), new String[]{getString(R.string.newpassword)}));
        } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
            newLogin4Remark.setText(SpannableUtil.applySpansByType(this, 3,
                    R.color.red, 13,
                    getString(R.string.noncepassword) + "\n" + getString(R.string.newpassword), new String[]{getString(R.string.newpassword)}));
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.passwordvisible, R.id.usertlogin_commit, R.id.userlogin_forget})
    public void onClick(View view) {
        Editable editable;
        switch (view.getId()) {
            case R.id.iv_back:
                // Back from newlogin or shezhipsw goes to NewloginAty. Back from forget goes to
                // NewLogin3Aty, started without extras. Any other flag stays on this screen.
                if ("newlogin".equals(getIntent().getStringExtra("flag"))) {
                    nextIntent = new Intent(this, NewloginAty.class);
                    startActivity(nextIntent);
                    finish();

                } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
                    nextIntent = new Intent(this, NewLogin3Aty.class);
                    startActivity(nextIntent);
                    finish();
                } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
                    nextIntent = new Intent(this, NewloginAty.class);
                    startActivity(nextIntent);
                    finish();
                }


                break;
            case R.id.userlogin_forget:
                String phone = getIntent().getStringExtra("phone");
                // The phone must be non-blank and exactly 11 characters long. For example, a
                // 10-digit value only gets the length toast.
                if (StringHelper.isBlank(phone)) {
                    ToastUtil.showText(getBaseContext(), getString(R.string.phone_cannot_empty));
                    return;
                } else if (getIntent().getStringExtra("phone").length() != 11) {
                    ToastUtil.showText(getBaseContext(), getString(R.string.phone_length_error));
                    return;

                }
                // The forgot link goes to NewLogin2Aty with flag forget, whichever flow this
                // screen was opened in.
                nextIntent = new Intent(this, NewLogin2Aty.class);
                nextIntent.putExtra("phone", getIntent().getStringExtra("phone"));
                nextIntent.putExtra("flag", "forget");
                startActivity(nextIntent);
                finish();
                break;
            case R.id.passwordvisible:
                //是否显示密码
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the plain text. The icon and the flag
                    // then switch, so the next click hides it again.
                    userloginPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordvisible.setImageResource(R.mipmap.ic_visiablepwd);
                    passwordVisible = false;
                } else {
                    userloginPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordvisible.setImageResource(R.mipmap.ic_login_pwd_hide);
                    passwordVisible = true;
                }
                // After the switch, the cursor is put at the end of the text when the text is
                // Spannable, so typing carries on at the end.
                userloginPhone.postInvalidate();
                editable = userloginPhone.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection(editable, editable.length());
                }
                break;
            case R.id.usertlogin_commit:
                // Submit sends the field exactly as typed; none of the branches checks for a blank
                // password.
                if ("newlogin".equals(getIntent().getStringExtra("flag"))) {
                    KeyboardUtils.hideKeyboard(this);
                    // The coordinates go as the raw saved strings, or "" if none were saved. The
                    // code step instead parses them into doubles.
                    LoginRequests.loginWithPassword(getIntent().getStringExtra("phone"), userloginPhone.getText().toString(), (String) SharedPrefsUtils.get(this, "lat", ""), (String) SharedPrefsUtils.get(this, "lon", ""));
                } else if ("forget".equals(getIntent().getStringExtra("flag"))) {
                    // The typed password is sent twice, in both password positions, together with
                    // the code extra that NewLogin3Aty.goToLogin4 put in.
                    LoginRequests.resetPassword(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), userloginPhone.getText().toString(), userloginPhone.getText().toString());
                } else if ("shezhipsw".equals(getIntent().getStringExtra("flag"))) {
                    LoginRequests.setPassword(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), userloginPhone.getText().toString());
                }

                break;
        }
    }

    /**
     * Forwards the phone and flag unchanged to the code step.
     */
    public void goToLogin3() {
        nextIntent = new Intent(this, NewLogin3Aty.class);
        nextIntent.putExtra("phone", getIntent().getStringExtra("phone"));
        nextIntent.putExtra("flag", getIntent().getStringExtra("flag"));
        startActivity(nextIntent);
        finish();
    }

    /**
     * Left empty, so the hardware back key stays on this screen; leaving goes through the back
     * icon.
     */
    @Override
    public void onBackPressed() {

    }

    public void showErrorAndClearPassword() {
        ToastUtil.showText(this, getString(R.string.password_error));
        // Empties the password field so the user can type it again.
        userloginPhone.setText("");
    }

    /**
     * 处理登录请求返回数据,登录成功存储数据
     */
    public void handleLoginSuccess(UserEntry data) {
        // Unlike the code step's version, this stores no nickname or full user object in
        // preferences, and it writes mobile_phone with plain put. It still caches the user in App
        // before calling afterLogin.
        ToastUtil.show(getBaseContext(), R.string.login_success);
        App.getInstance().addAlias((String) SharedPrefsUtils.get(this, "DeviceId", ""));
        SharedPrefsUtils.put(this, "uid", data.getData().getUser().getId());
        SharedPrefsUtils.put(this, "token", data.getData().getToken());
        SharedPrefsUtils.put(this, "isLogin", true);
        SharedPrefsUtils.put(this, "mobile_phone", data.getData().getUser().getMobile_phone());
        SharedPrefsUtils.put(this, "avator", data.getData().getUser().getAvatar());
        SharedPrefsUtils.put(this, "gender", data.getData().getUser().getGender());
        SharedPrefsUtils.put(this, "grade", data.getData().getUser().getGrade());
        SharedPrefsUtils.put(getApplicationContext(), "user_sig", data.getData().getUser_sig());
        // onServiceTypeLoaded reads this cached user, so it must be set before that method runs.
        App.setCachedUser(data.getData().getUser());
        LoginRequests.afterLogin();
    }

    public void onServiceTypeLoaded(String serviceTypeid) {
        // Throws NullPointerException if there is no cached user or if it has no car status.
        int service_type = App.getCachedUser().getCar_status().getService_type();
        SharedPrefsUtils.put(this, "serviceTypeId", serviceTypeid);
        // MainActivity opens only when the service type is 2 and serviceTypeid contains "2" as a
        // substring, for example "2,5". Otherwise MainMainActivity opens.
        Intent intent = serviceTypeid.contains(service_type + "") ? 2 == service_type ?
                new Intent(this, MainActivity.class) : new Intent(this, MainMainActivity.class) : new Intent(this, MainMainActivity.class);
        startActivity(intent);
        // Applies the two animation resources to this transition, then finishes the login screen.
        overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
        finish();
    }
}

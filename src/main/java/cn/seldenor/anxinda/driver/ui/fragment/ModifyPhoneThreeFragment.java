/*
 * Final step of changing the phone number. The user enters the code sent to the new number, and
 * submit sends it to the presenter together with the phone set through setPhone. logoutToLogin
 * then marks the user logged out, opens the login screen through the router and finishes the other
 * activities, so the user must sign in again.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.ModifyPhoneThreePresenter;
import cn.seldenor.anxinda.driver.ui.activity.ModifyPhoneActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

public class ModifyPhoneThreeFragment extends BaseFragment<ModifyPhoneThreeFragment, ModifyPhoneThreePresenter,
        ModifyPhoneActivity> {
    @Bind(R.id.et_code) EditText mEtCode;

    /**
     * Supplied from outside through setPhone. It is sent to the presenter unchanged.
     */
    private String phone;
    /**
     * Captured by validateCode just before the request, so it always matches what was typed at
     * submit time.
     */
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_three;
    }

    @Override
    protected ModifyPhoneThreePresenter createPresenter() {
        return new ModifyPhoneThreePresenter();
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        if (validateCode()) {
            presenter.changePhone(phone, code);
        }
    }

    /**
     * 验证验证码
     *
     * @return true验证通过，false不通过
     */
    private boolean validateCode() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Empty input shows a toast and stops. Any non-empty text is sent, with no format check.
        code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(activity.getApplication(), getString(R.string.please_input_verification_code));
            return false;
        }
        return true;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void logoutToLogin() {
        ToastUtil.showLong(activity.getApplicationContext(), getString(R.string.modify_success));
        // Storing isLogin as false makes the app treat the user as signed out from now on.
        SharedPrefsUtils.putSharedValue(activity.getApplicationContext().getApplicationContext(), "isLogin", false);// 更改为未登录
        // 重新登录跳转到登录界面
        Intent intent = (Intent) Router
                .getIntent(activity.getApplicationContext(), "activity://app.NewloginAty");
        // Starting an activity from the application context, rather than an activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
        // Called after the login screen is started, with an empty list of exceptions, so the old
        // screens are cleared while the login screen stays up.
        ActivityStack.finishAllExcept(new String[] {});
    }
}

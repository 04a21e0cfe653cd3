/*
 * Second step of changing the login password. The user types a new password, can toggle it between
 * masked and plain text, and submits it with the phone set through setPhone. The presenter does
 * the change, and onPasswordReset shows a success toast and closes the host activity. Empty input
 * is rejected with a toast before any request.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.ModifyLoginPwdTwoPresenter;
import cn.seldenor.anxinda.driver.ui.activity.ModifyLoginPasswordActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class ModifyLoginPwdTwoFragment extends BaseFragment<ModifyLoginPwdTwoFragment, ModifyLoginPwdTwoPresenter,
        ModifyLoginPasswordActivity> {
    @Bind(R.id.et_new_password) EditText mEtNewPassword;
    @Bind(R.id.iv_password_show) ImageView mIvPasswordShow;

    /**
     * Set from outside through setPhone. It is passed to the presenter as is, so it is null if
     * setPhone was never called.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_login_pwd_two;
    }

    @Override
    protected ModifyLoginPwdTwoPresenter createPresenter() {
        return new ModifyLoginPwdTwoPresenter();
    }

    @OnClick({R.id.iv_password_show, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            // 密码显示/隐藏
            case R.id.iv_password_show:
                togglePasswordVisibility();
                break;
            case R.id.tv_commit:
                // 隐藏键盘
                KeyboardUtils.hideKeyboard(activity);
                String newPwd = mEtNewPassword.getText().toString();
                if (!TextUtils.isEmpty(newPwd)) {
                    presenter.changeLoginPwd(phone, mEtNewPassword.getText().toString());
                }else {
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.please_input_password));
                }
                break;
            default:
                break;
        }
    }

    private void togglePasswordVisibility() {
        // The icon's selected state is the visibility flag: selected means the password is shown
        // in plain text. Each tap flips both the flag and the transformation together, so they
        // cannot drift apart.
        if (mIvPasswordShow.isSelected()) {
            mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordShow.setSelected(false);
        } else {
            mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordShow.setSelected(true);
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Closes the whole host activity, not just this step, so the user lands back on the previous
     * screen.
     */
    public void onPasswordReset() {
        // 提示后结束本Activity
        ToastUtil.showShort(getActivity().getApplicationContext(),getString(R.string.modify_success));
        activity.finish();
    }
}

/*
 * Second step of changing the phone number. It checks that the typed number is present and well
 * formed, then asks the presenter to send a code to it. onPhoneChanged passes the saved number to
 * the host activity and moves on to step 3.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.ModifyPhoneTwoPresenter;
import cn.seldenor.anxinda.driver.ui.activity.ModifyPhoneActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.PhoneNumberValidator;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class ModifyPhoneTwoFragment extends BaseFragment<ModifyPhoneTwoFragment, ModifyPhoneTwoPresenter,
        ModifyPhoneActivity> {
    @Bind(R.id.et_phone) EditText mEtPhone;

    /**
     * Written by validateInput on each tap and read later by onPhoneChanged, so that callback
     * reports the number from the last validated tap.
     */
    private String newPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_two;
    }

    @Override
    protected ModifyPhoneTwoPresenter createPresenter() {
        return new ModifyPhoneTwoPresenter();
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        if (validateInput()) {
            presenter.sendNewPhoneVerifyCode(newPhone);
        }
    }

    /**
     * 验证输入是否符合要求
     */
    private boolean validateInput() {
        KeyboardUtils.hideKeyboard(getActivity());
        newPhone = mEtPhone.getText().toString();
        // The empty check runs first so blank input gets its own message. For example, "123"
        // passes the empty check but gets the format message.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showShort(activity.getApplication(), getString(R.string.please_input_new_phone_number));
            return false;
        }
        if (!PhoneNumberValidator.isValidPhone(newPhone)) {
            ToastUtil.showShort(activity.getApplication(), getString(R.string.please_fill_in_the_correct_phone_number));
            return false;
        }
        return true;
    }

    /**
     * Does not re-read the text field. It uses newPhone as captured when the code request was
     * made.
     */
    public void onPhoneChanged() {
        activity.setNewPhone(newPhone);
        activity.showStep(3);
    }
}

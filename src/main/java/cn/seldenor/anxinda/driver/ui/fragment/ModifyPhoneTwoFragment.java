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

    private String newPhone;

    @Override
    protected int getLayoutId() {
        return 2131427478;
    }

    @Override
    protected ModifyPhoneTwoPresenter createPresenter() {
        return new ModifyPhoneTwoPresenter();
    }

    @OnClick(2131297029)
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
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showShort(activity.getApplication(), getString(2131624566));
            return false;
        }
        if (!PhoneNumberValidator.isValidPhone(newPhone)) {
            ToastUtil.showShort(activity.getApplication(), getString(2131624560));
            return false;
        }
        return true;
    }

    public void onPhoneChanged() {
        activity.setNewPhone(newPhone);
        activity.showStep(3);
    }
}

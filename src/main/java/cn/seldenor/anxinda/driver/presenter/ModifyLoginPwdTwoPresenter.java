/*
 * Validates a new login password and a verification code, then submits both with the stored user
 * id and token. On success it tells the fragment the password was reset. Validation runs before
 * the loading indicator and before any network call, so rejected input only shows a toast.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyLoginPwdTwoFragment;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class ModifyLoginPwdTwoPresenter extends BasePresenter<ModifyLoginPwdTwoFragment> {

    /**
     * 修改密码
     */
    public void changeLoginPwd(String code, String newPassword) {

        // The checks run in a fixed order and stop at the first failure, so the code is checked
        // only after the password passes. For example, password "abc" with a blank code fails the
        // length rule, and the blank code is never reported.
        if (StringHelper.isBlank(newPassword)) {
            ToastUtil.showResource(mData.getActivity(), R.string.ptdj_login_pwd_empty);
            return;
        }
        // Length is counted in Java chars, so lengths 8 and 16 pass while 7 or 17 show the rule
        // message.
        if (newPassword.length() < 8 || newPassword.length() > 16) {
            ToastUtil.showResource(mData.getActivity(), R.string.ptdj_login_pwd_rule);
            return;
        }
        // The composition rule is decided by StringHelper.isMixedCharacters, so a password of
        // valid length can still be rejected here.
        if (!StringHelper.isMixedCharacters(newPassword)) {
            ToastUtil.showResource(mData.getActivity(), R.string.ptdj_setting_pwd_enable);
            return;
        }
        if (StringHelper.isBlank(code)) {
            ToastUtil.showResource(mData.getActivity(), R.string.ptdj_flash_code);
            return;
        }

        // Loading is shown only after every check passes, so an early return never leaves an
        // indicator to dismiss.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().changeLoginPassword(
                (int) SharedPrefsUtils.getValue(mData.getContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(mData.getContext(), "token", ""),
                code,
                newPassword)
                .compose(new ApiTransformer<>(mData.getActivity().getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // onPasswordReset is the only success signal and fires only for status
                        // 200; other statuses produce nothing from this presenter.
                        if (baseBean.getStatus() == 200) {
                            mData.onPasswordReset();
                        }
                    }
                }));
    }
}

/*
 * Requests a verification code for the phone number passed in from the login-password fragment. On
 * status 200 it starts the fragment's countdown and shows a confirmation toast. The user id and
 * token are read from shared preferences on each call, and the request's subscription is kept in
 * the inherited mSubscriptions.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyLoginPwdOneFragment;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class ModifyLoginPwdOnePresenter extends BasePresenter<ModifyLoginPwdOneFragment> {

    public void sendLoginPwdVerifyCode(String phone) {
        mData.showLoading();
        // The fixed 2 after the phone is the only argument that differs from the new-phone code
        // request, which passes 6 to the same sendVerifyCode call.
        mSubscriptions.add(ApiClient.getInstance().sendVerifyCode(
                (int) SharedPrefsUtils.getValue(mData.getContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(mData.getContext(), "token", ""),
                phone, 2)
                .compose(new ApiTransformer<>(mData.getContext()))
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
                        // Only status 200 starts the countdown and shows the toast; any other
                        // status does nothing in onNext.
                        if (baseBean.getStatus() == 200) {
                            mData.startCountDown();
                            ToastUtil.showText(mData.getActivity().getApplicationContext(), mData.getString(R.string.ptdj_code_send_success));
                        }
                    }
                }));
    }
}

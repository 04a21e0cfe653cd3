/*
 * Sends a verification code to a new phone number, using the stored user id and token. On status
 * 200 it calls the fragment's onPhoneChanged.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.fragment.ModifyPhoneTwoFragment;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class ModifyPhoneTwoPresenter extends BasePresenter<ModifyPhoneTwoFragment> {

    public void sendNewPhoneVerifyCode(String phone) {
        mData.showLoading();
        // The fixed 6 after the phone is the only argument that differs from the login-password
        // code request, which passes 2 to the same sendVerifyCode.
        mSubscriptions.add(ApiClient.getInstance().sendVerifyCode(
                (int) SharedPrefsUtils.getValue(mData.getContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(mData.getContext(), "token", ""),
                phone, 6)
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
                        // onPhoneChanged receives no arguments, so the phone sent in the request
                        // is not handed back to the fragment.
                        if (baseBean.getStatus() == 200) {
                            mData.onPhoneChanged();
                        }
                    }
                }));
    }
}

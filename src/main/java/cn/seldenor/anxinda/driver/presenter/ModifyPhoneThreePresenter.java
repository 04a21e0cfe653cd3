/*
 * Submits a new phone number with its verification code, using the stored user id and token. On
 * status 200 it sends the fragment back to login through logoutToLogin. No local state is updated
 * here on success.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.fragment.ModifyPhoneThreeFragment;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class ModifyPhoneThreePresenter extends BasePresenter<ModifyPhoneThreeFragment> {

    /**
     * The parameters come as phone then code, the same order used for changePhone. Both are
     * strings, so a call site that swaps them still compiles.
     */
    public void changePhone(String phone, String code) {
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().changePhone(
                (int) SharedPrefsUtils.getValue(mData.getContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(mData.getContext(), "token", ""),
                phone,
                code)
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
                        // In RxJava, onError and onCompleted are exclusive terminal events, so a
                        // failed request reaches onLoadFailed instead of dismissLoading.
                        if (baseBean.getStatus() == 200) {
                            mData.logoutToLogin();
                        }
                    }
                }));
    }
}

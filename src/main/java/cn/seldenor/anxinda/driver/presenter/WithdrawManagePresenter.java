/*
 * Handles withdrawal account set-up for the withdraw-management activity in three ways: submitting
 * an authorization with a user id, open id and auth code, loading existing authorization info, and
 * binding a withdrawal account. Every request carries the stored uid and token, shows loading
 * first and dismisses it on completion. On success, the callbacks receive the caller's own
 * arguments alongside response data. The anonymous observers capture those arguments through final
 * parameters.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.WithdrawManageAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.AccreditBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthinfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class WithdrawManagePresenter extends BasePresenter<WithdrawManageAty> {

    /***
     * 申请授权
     */
    public void accredit(final String userId, final String openId, final String authCode) {
        // The userId here is a string from the caller and is separate from the integer uid read
        // from preferences; the request sends both.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().accredit(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                userId,
                openId,
                authCode)
                .compose(new ApiTransformer<>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<AccreditBean>() {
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
                    public void onNext(AccreditBean accreditBean) {
                        if (accreditBean.getStatus() == 200) {
                            // The activity gets the caller's userId and openId back, together with
                            // the name taken from the response data.
                            mData.onAccredited(userId, openId, accreditBean.getData().getName());
                        }
                    }
                }));
    }

    /***
     * 获取授权信息
     *
     */
    public void loadAuthInfo() {
        // Takes no arguments; the only inputs are the stored uid and token.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().getAuthInfo(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""))
                .compose(new ApiTransformer<>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<AuthinfoBean>() {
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
                    public void onNext(AuthinfoBean authinfoBean) {
                        if (authinfoBean.getStatus() == 200) {
                            // The auth info is read from getData().getAuthInfo() and passed on as
                            // is. A non-200 status sends nothing to the activity.
                            mData.onAuthInfoLoaded(authinfoBean.getData().getAuthInfo());
                        }
                    }
                }));
    }

    /***
     * 提交绑定提现账号
     */
    public void submitWithdrawAccount(final String account) {
        mData.showLoading();
        // The account string is sent with no local check on its content or emptiness.
        mSubscriptions.add(ApiClient.getInstance().bindWithdrawAccount(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                account)
                .compose(new ApiTransformer<>(mData.getApplicationContext()))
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
                        if (baseBean.getStatus() == 200) {
                            // The account passed to onWithdrawAccountBound is the caller's
                            // argument, not a value read from the response.
                            mData.onWithdrawAccountBound(account);
                        }
                    }
                }));
    }
}

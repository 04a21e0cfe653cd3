/*
 * Sends money operations for the withdraw activity: a withdrawal, a pay order and a recharge
 * order. Each takes an amount and a password along with the stored uid and token. The three
 * methods differ in the endpoint and in what they show on status 200. The withdrawal shows a fixed
 * success string, while both order calls show the code returned in the response. All of them then
 * call onRequestSuccess, so the activity gets the same signal for each operation.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.WithdrawAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PayBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class WithdrawPresenter extends BasePresenter<WithdrawAty> {

    /**
     * 提现
     */
    public void withdraw(final double amount, final String password) {

        // The amount is a double passed through unchanged. No check for zero, negative or
        // fractional-cent values happens before the request.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance()
                .withdraw((int) SharedPrefsUtils.getValue(mData, "uid", 0), // uid
                        (String) SharedPrefsUtils.getValue(mData, "token", ""), // token
                        amount, // amount
                        password)
                .compose(new ApiTransformer<BaseBean>(mData.getApplicationContext()))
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
                    public void onNext(BaseBean result) {
                        if (result.getStatus() == 200) {
                            // A fixed resource string is shown on success, and nothing from the
                            // response body is used.
                            ToastUtil.showResource(mData, R.string.ptdj_withdraw_success);
                            mData.onRequestSuccess();
                        }
                    }
                }));
    }

    /**
     * 创建支付订单
     */
    public void createPayOrder(final double amount, final String password) {

        // Takes the same arguments as withdraw and builds its request the same way; only the
        // endpoint and the PayBean response type differ.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance()
                .createPayOrder((int) SharedPrefsUtils.getValue(mData, "uid", 0), // uid
                        (String) SharedPrefsUtils.getValue(mData, "token", ""), // token
                        amount, // amount
                        password)
                .compose(new ApiTransformer<PayBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<PayBean>() {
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
                    public void onNext(PayBean result) {
                        if (result.getStatus() == 200) {
                            // getData().getCode() is shown as a toast, then onRequestSuccess fires
                            // without arguments, so the code itself is not passed to the activity.
                            ToastUtil.showText(mData, result.getData().getCode());
                            mData.onRequestSuccess();
                        }
                    }
                }));
    }

    /**
     * 充值
     */
    public void createRechargeOrder(final double amount, final String password) {
        // Same shape as createPayOrder, including the password argument and the PayBean response,
        // but it calls createRechargeOrder.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance()
                .createRechargeOrder((int) SharedPrefsUtils.getValue(mData, "uid", 0), // uid
                        (String) SharedPrefsUtils.getValue(mData, "token", ""), // token
                        amount, // amount
                        password)
                .compose(new ApiTransformer<PayBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<PayBean>() {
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
                    public void onNext(PayBean result) {
                        if (result.getStatus() == 200) {
                            // As with the pay order, the returned code is only shown as a toast. A
                            // non-200 status produces no message from this presenter.
                            ToastUtil.showText(mData, result.getData().getCode());
                            mData.onRequestSuccess();
                        }
                    }
                }));
    }
}

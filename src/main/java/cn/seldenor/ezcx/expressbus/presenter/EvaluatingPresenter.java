/*
 * Loads a stroke's passengers into the evaluating activity and submits one order's rating,
 * finishing evaluation on success. Both requests show loading, read uid and token from shared
 * preferences, run through ApiTransformer and join subscriptions. onCompleted calls
 * onRequestComplete, and onError calls showNetworkError and prints the stack trace.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluatingAty;

public class EvaluatingPresenter extends BasePresenter<ExpressbusEvaluatingAty> {

    /**
     * On status 200 the orders go to setOrders; any other status toasts error_desc.
     */
    public void loadPassengers(int stroke_id) {
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().getPassengerList((int) SharedPrefsUtils.getValue(data, "uid", 0),
                (String) SharedPrefsUtils.getValue(data, "token", ""), stroke_id)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips onCompleted, so the loading indicator must be cleared by
                        // showNetworkError.
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean passengerListBean) {
                        if (passengerListBean.getStatus() == 200) {
                            data.setOrders(passengerListBean.getData().getOrders());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), passengerListBean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * Shows loading, then sends the order id, a fixed 1, score, label and comment to the comments
     * endpoint.
     */
    public void submitEvaluation(int order_id, int score, String label, String comment) {
        data.showLoadingWithoutMessage();
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().submitComments((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), order_id, 1, score, label, comment)
                .compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only status 200 calls finishEvaluating. Any other status leaves the
                        // screen open with no message, apart from onCompleted clearing the loading
                        // state.
                        if (bean.getStatus() == 200) {
                            data.finishEvaluating();
                        }
                    }
                }));
    }
}

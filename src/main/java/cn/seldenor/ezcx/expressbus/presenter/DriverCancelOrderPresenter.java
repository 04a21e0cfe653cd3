/*
 * Cancels an order by reason and reloads a stroke's passenger list, reporting both to the
 * driver-cancel activity bound as data. Each request shows loading, reads uid and token from
 * shared preferences, passes through ApiTransformer and is tracked in subscriptions. Success is
 * decided by status 200; completion calls onRequestComplete and an error calls showNetworkError.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusDriverCancelOrderActivity;

public class DriverCancelOrderPresenter extends BasePresenter<ExpressbusDriverCancelOrderActivity> {

    /**
     * Sends the order id, a fixed 1, the free-text reason and reasonId to the cancel endpoint. No
     * location is sent.
     */
    public void cancelOrder(int order_id, String reason, int reasonId) {
        data.showLoadingWithoutMessage();
        // Logs only the order id and reason text, not reasonId.
        Logger.log("orderId = " + order_id + " ,reason = " + reason);
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().cancelOrder((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), order_id, 1, reason, reasonId)
                .compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<QuxiaoBean>() {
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
                    public void onNext(QuxiaoBean bean) {
                        // Any status other than 200 produces no UI reaction beyond onCompleted's
                        // onRequestComplete, so no error text is shown.
                        if (bean.getStatus() == 200) {
                            data.handleCancelData(bean.getData());
                        }
                    }
                }));
    }

    /**
     * Same passenger-list flow as the cancel request: status 200 goes to handleOrderList with the
     * orders and carpooling switch, and any other status toasts error_desc.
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
                        // An error skips onCompleted, so showNetworkError must itself take down
                        // whatever loading state the activity is showing.
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean passengerListBean) {
                        if (passengerListBean.getStatus() == 200) {
                            data.handleOrderList(passengerListBean.getData().getOrders(), passengerListBean.getData().getCarpooling_switch());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), passengerListBean.getError_desc());
                        }
                    }
                }));
    }
}

/*
 * Requests the passenger list for a stroke and sends a no-contact cancellation for an order, then
 * reports the outcome to the bound activity in data. Both requests read uid (default 0) and token
 * (default "") from shared preferences. Each request shows a loading indicator, runs through
 * ApiTransformer, and adds its subscription to the inherited subscriptions. Completion calls
 * onRequestComplete, and an error calls showNetworkError.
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
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusConnectNotAty;

public class ConnectNotPresenter extends BasePresenter<ExpressbusConnectNotAty> {

    /**
     * Shows the loading indicator before subscribing. On status 200 it passes the orders and the
     * carpooling switch to handleOrderList; any other status toasts the server's error_desc.
     */
    public void loadPassengers(int stroke_id) {
        data.showLoadingWithoutMessage();

        // The activity itself is the context for reading uid and token here, while ApiTransformer
        // gets the application context.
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
                        // In RxJava an error ends the stream without onCompleted, so
                        // onRequestComplete does not run on this path and showNetworkError is the
                        // only UI callback.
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

    /**
     * Sends the reason text, a fixed 1 and the last stored coordinates to the no-contact cancel
     * endpoint of the logging API client.
     */
    public void cancelOrder(int order_id, String reason, int reasonId) {
        data.showLoadingWithoutMessage();
        // Coordinates are stored as strings and default to "0" when absent. Unlike the
        // nearby-orders request, this one is sent even when both are "0".
        String lat = (String) SharedPrefsUtils.getValue(data.getBaseContext().getApplicationContext(), "lat", "0");
        String lon = (String) SharedPrefsUtils.getValue(data.getBaseContext().getApplicationContext(), "lon", "0");
        Logger.log("orderId = " + order_id + " ,reason = " + reason);
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().cancelOrderNoContact((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), order_id, 1, reason, lat, lon)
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
                        // Only status 200 reaches handleCancelData. Any other status gets no
                        // onNext reaction, though onCompleted still dismisses the loading state.
                        if (bean.getStatus() == 200) {
                            data.handleCancelData(bean.getData());
                        }
                    }
                }));
    }
}

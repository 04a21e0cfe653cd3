/*
 * Drives the order-mode settings screen. Each public method reads the uid and token from shared
 * preferences, with defaults 0 and an empty string. It then calls one ApiClient endpoint, runs the
 * result through ApiTransformer and adds the subscription to the inherited subscriptions. Response
 * data reaches the view only when status is 200; other statuses fall through silently. Every
 * method except loadSendOrderLocation first shows a loading state, reports errors with
 * showNetworkError, and ends with onRequestComplete.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.OrderModeSettingActivity;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderLocationBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderModeBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class OrderModePresenter extends BasePresenter<OrderModeSettingActivity> {


    /**
     * Sends mode, order count, public-order flag and the time window in one request. On status 200
     * the screen is closed through data.close(); otherwise it stays open and onComplete ends the
     * request.
     */
    public void updateOrderSettings(int model, int number, int openPublicOrder, long startTime, long endTime) {
        data.showLoadingWithoutMessage();
        subscriptions.add(
                ApiClient.getInstance()
                        .getRecentOrders(
                                (int) SharedPrefsUtils.getValue(data, "uid", 0),
                                (String) SharedPrefsUtils.getValue(data, "token", ""),
                                model, number, openPublicOrder, startTime, endTime)
                        .compose(new ApiTransformer<BaseBean>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<BaseBean>() {
                            // Under the Rx contract, onComplete follows onNext and never follows
                            // onError, so on the error path only showNetworkError reaches the
                            // view.
                            @Override
                            public void onComplete() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                data.showNetworkError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    data.close();
                                }
                            }
                        })
        );
    }

    /**
     * Fetches the saved settings for the given mode and passes the response data to bindOrderMode
     * on status 200.
     */
    public void loadOrderMode(final int model){
        data.showLoadingWithoutMessage();
        subscriptions.add(
                ApiClient.getInstance().getOrderMode((int) SharedPrefsUtils.getValue(data, "uid", 0),
                        (String) SharedPrefsUtils.getValue(data, "token", ""),model)
                        .compose(new ApiTransformer<OrderModeBean>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<OrderModeBean>() {
                            @Override
                            public void onComplete() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                data.showNetworkError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(OrderModeBean result) {
                                if (result.getStatus() == 200) {
                                    data.bindOrderMode(result.getData());
                                }
                            }
                        }));
    }

    /**
     * Runs without a loading indicator, without a network-error message and with an empty
     * onComplete, so a failure leaves the input limit as it was.
     */
    public  void loadSendOrderLocation(int  model){
        subscriptions.add(
                ApiClient.getInstance().getOrderLocation((int) SharedPrefsUtils.getValue(data, "uid", 0),
                        (String) SharedPrefsUtils.getValue(data, "token", ""),model)
                        .compose(new ApiTransformer<OrderLocationBean>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<OrderLocationBean>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(OrderLocationBean result) {
                                // A 200 response must carry data, because getData() is
                                // dereferenced to read the send-order location limit.
                                if (result.getStatus() == 200) {
                                    ((OrderModeSettingActivity)data).updateInputLimit(result.getData().getSend_order_location());
                                }
                                }
                        }));
    }




    /**
     * Uploads the location for orderId; on status 200 the view reloads its modes through
     * refreshModes. Preferences here are read through the application context rather than the
     * activity.
     */
    public void reportLocation( int orderId, String location, double latitude, double longitude) {
        data.showLoadingWithoutMessage();
        subscriptions.add(
                ApiClient.getInstance()
                        .uploadLocation(
                                (int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""),
                                orderId, location, latitude, longitude)
                        .compose(new ApiTransformer<BaseBean>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<BaseBean>() {
                            @Override
                            public void onComplete() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                data.showNetworkError();
                            }

                            @Override
                            public void onNext(BaseBean result) {
                                if (result.getStatus() == 200) {
                                     data.refreshModes();
                                }
                            }
                        }));
    }

    /**
     * The observer captures mode, so removeSendOrder receives the same value that was sent; e.g.
     * mode 2 leads to removeSendOrder(2), and only after a 200 response.
     */
    public void setOrderMode(int mode) {
        data.showLoadingWithoutMessage();
        subscriptions.add(
                ApiClient.getInstance()
                        .deleteRecord(
                                (int) SharedPrefsUtils.getValue(data, "uid", 0),
                                (String) SharedPrefsUtils.getValue(data, "token", ""),
                                mode)
                        .compose(new ApiTransformer<BaseBean>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<BaseBean>() {
                            @Override
                            public void onComplete() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                data.showNetworkError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    data.removeSendOrder(mode);
                                }
                            }
                        })
        );
    }
}

/*
 * Fetches the passenger list for a stroke and gives its orders to the order-finish activity. uid
 * and token come from shared preferences, the request runs through ApiTransformer and its
 * subscription joins subscriptions. Completion calls onRequestComplete and an error calls
 * showNetworkError.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderFinishActivity;

public class OrderFinishPresenter extends BasePresenter<ExpressbusOrderFinishActivity> {

    /**
     * Shows loading first. The activity instance is the context for the preference reads.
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
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean passengerListBean) {
                        // On status 200 the orders go to showOrderInfo; any other status toasts
                        // the server's error_desc instead.
                        if (passengerListBean.getStatus() == 200) {
                            data.showOrderInfo(passengerListBean.getData().getOrders());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), passengerListBean.getError_desc());
                        }
                    }
                }));
    }
}

/*
 * Fetches the passenger list for one order and hands its orders to the awaiting-evaluation screen.
 * loadPassengerList shows a loading state, then sends the stored uid and token with the order id.
 * The reply passes through ApiTransformer to an observer whose callbacks drive the screen:
 * completion ends loading, an error shows the network error view, and each reply either binds the
 * orders or toasts the server's error text.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusAwaitEvaluateAty;

public class AwaitEvaluatePresenter extends BasePresenter<ExpressbusAwaitEvaluateAty> {
    /**
     * 发送获取订单数据
     *
     * @param orderId 订单id
     */
    public void loadPassengerList(int orderId) {
        data.showLoadingWithoutMessage();
        // The subscription is kept in the inherited subscriptions collection. In RxJava 1,
        // onCompleted and onError are exclusive terminal events, so only one of them ends each
        // request.
        subscriptions.add(ApiClient.getInstance()
                .getPassengerList((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""), orderId)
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
                    public void onNext(PassengerListBean bean) {
                        // Only status 200 carries usable orders; any other code is reported
                        // through error_desc.
                        if (bean.getStatus() == 200) {
                            //加载订单列表
                            data.bindOrders(bean.getData().getOrders());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                        }
                    }
                }));
    }
}

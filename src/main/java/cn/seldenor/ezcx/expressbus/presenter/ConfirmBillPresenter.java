/*
 * Makes two server calls for the bill-confirmation screen: submitting extra trip fees and
 * reloading the order's passenger list. Each call shows a loading state, sends the stored uid and
 * token, and passes the reply through ApiTransformer. Completion ends loading, and a failure shows
 * the network error view. submitAdditionalCharge checks the three fees locally before any request
 * is made, and on success it passes the returned gathering data to the screen.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.model.entity.GatheringBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusConfirmBillAty;

public class ConfirmBillPresenter extends BasePresenter<ExpressbusConfirmBillAty> {
    /**
     * 提交附加费用
     *
     * @param orderId        订单ID
     * @param highwaypriceEx 高速费
     * @param bridgepriceEx  过路费
     * @param parkingprice   停车费
     */
    public void submitAdditionalCharge(int orderId, double highwaypriceEx, double bridgepriceEx, double parkingprice) {
        // The screen passes (toll charge, highway toll, parking fee), sent as luqiao_fee, toll_fee and
        // parking_fee. Each fee over 1000.0 is rejected before any request with the message of its
        // field; exactly 1000.0 passes. Negative values are not checked.
        if(highwaypriceEx > 1000.0) {
            // The checks run in parameter order and stop at the first failure. With 1200, 1500 and
            // 50, only the first field's message appears.
            ToastUtil.showResource(data.getApplicationContext(), R.string.additional_charge_remark_three);
            return;
        }
        if(bridgepriceEx > 1000.0) {
            ToastUtil.showResource(data.getApplicationContext(), R.string.additional_charge_remark_one);
            return;
        }
        if(parkingprice > 1000.0) {
            ToastUtil.showResource(data.getApplicationContext(), R.string.additional_charge_remark_two);
            return;
        }
        data.showLoadingWithoutMessage();
        // The service comes from ExpressbusApi.createLoggingInterceptor() rather than ApiClient,
        // and the fees are sent in the same order they were received.
        subscriptions.add(ExpressbusApi.createLoggingInterceptor()
                .addAdditionalCharge((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""),
                        orderId,
                        highwaypriceEx,
                        bridgepriceEx,
                        parkingprice)
                .compose(new ApiTransformer(data))
                .subscribe(new rx.Observer<GatheringBean>() {
                    @Override
                    public void onCompleted() {
                        // This runs after any successful response, whatever its status, so it ends
                        // loading both for status 200 and for the silent non-200 case.
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GatheringBean bean) {
                        // A status other than 200 is dropped without a message.
                        if(bean.getStatus() == 200) {
                            data.onGatheringFinished(bean.getData());
                        }
                    }
                }));
    }

    /**
     * 获取快运订单信息
     *
     * @param orderId 订单Id
     */
    public void loadPassengerList(int orderId) {
        data.showLoadingWithoutMessage();
        // The order id is sent with the stored credentials. On status 200 the orders are bound to
        // the screen; any other status toasts the server's error_desc.
        subscriptions.add(
                ApiClient.getInstance()
                .getPassengerList((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""),
                        orderId)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //网络无法连接
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean bean) {
                        if (bean.getStatus() == 200) {
                            //绑定乘客列表
                            data.bindOrders(bean.getData().getOrders());
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                        }
                    }
                }));
    }
}

/*
 * Runs three order requests for the CancelTwoAty screen: two cancellation calls that differ in
 * endpoint and in what they hand back, and a passenger list lookup. Each call shows a loading
 * indicator, reads the user id and token from shared preferences, and subscribes through
 * ApiTransformer. It keeps the subscription in the inherited subscriptions collection and then
 * calls back into the view.
 */
package cn.seldenor.ezcx.client.apublic.order;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.ui.CancelTwoAty;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class CancelOrderPresenter extends BasePresenter<CancelTwoAty> {



    //取消订单
    public void cancelOrder(int orderId,String reason,int reasonId) {
        data.showLoadingWithoutMessage();
        Logger.log("orderId = "+orderId+" ,reason = "+reason);
        subscriptions.add(ApiClient.getInstance().cancelOrder((int) SharedPrefsUtils.getValue(data.getApplicationContext(),"uid",0),
            (String) SharedPrefsUtils.getValue(data.getApplicationContext(),"token",""),orderId,1,reason,reasonId)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<QuxiaoBean>() {
                    // Rx delivers either onCompleted or onError, never both, so the view sees
                    // onRequestComplete only on the success path and showNetworkError otherwise.
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        data.showNetworkError();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(QuxiaoBean onCompleteBean) {
                        // A status other than 200 produces no message here; only the completion
                        // callback reaches the view.
                        if (onCompleteBean.getStatus() == 200) {
                            data.handleCancelResult(onCompleteBean.getData());
                        }
                    }
                }));
    }

    //取消订单
    public void cancelOrderWithReason(int orderId, String reason,int reasonId) {
        data.showLoadingWithoutMessage();
        Logger.log("orderId = "+orderId+" ,reason = "+reason);
        subscriptions.add(ApiClient.getInstance().handleOrderAction((int) SharedPrefsUtils.getValue(data.getApplicationContext(),"uid",0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(),"token",""),orderId,1,reason,reasonId)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        data.showNetworkError();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean onCompleteBean) {
                        if (onCompleteBean.getStatus() == 200) {
                            data.handleCancelType(reasonId);
                        }
                    }
                }));
    }

    public void loadPassengers(int orderId) {
        data.showLoadingWithoutMessage();
        // Unlike the cancel calls, preferences are read with the view itself as the context rather
        // than its application context.
        subscriptions.add(ApiClient.getInstance().getPassengerList((int) SharedPrefsUtils.getValue(data,"uid",0), (String) SharedPrefsUtils.getValue(data,"token",""),orderId)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        data.showNetworkError();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean passengerListBean) {
                        if (passengerListBean.getStatus() == 200) {
                            // Passes the order list and the carpooling switch from the response
                            // data to handleOrderList.
                            data.handleOrderList(passengerListBean.getData().getOrders(),passengerListBean.getData().getCarpooling_switch());
                        } else {
                            // Unlike the other callbacks in this class, a failed status shows the
                            // server's error description as a short toast.
                            ToastUtil.showShort(data.getApplicationContext(), passengerListBean.getError_desc());
                        }
                    }
                }));
    }


}

/*
 * Makes server calls for a stroke's order screen: loading its orders with the carpool switch,
 * setting the switch, and calling the toggle endpoint. Each call shows a loading state, sends the
 * stored uid and token with the stroke id, and passes the reply through ApiTransformer. Completion
 * ends loading, a failure shows the network error view, and a status other than 200 toasts the
 * server's error_desc.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.StopOrContinueJoinBean;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusStrokeOrderActivity;

public class StrokeOrderPresenter extends BasePresenter<ExpressbusStrokeOrderActivity> {
    /**
     * 发送获取订单和拼团数据
     *
     * @param strokeId      行程id
     * @param selectedIndex 选中index
     */
    public void loadOrdersAndCarpool(int strokeId, int selectedIndex) {
        data.showLoadingWithoutMessage();
        // The stroke id is sent in getPassengerList's order-id position.
        subscriptions.add(ApiClient.getInstance()
                .getPassengerList((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""), strokeId)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        // onRequestComplete runs only after a normal completion, because in RxJava
                        // 1 onCompleted and onError are exclusive; the error path relies on
                        // showNetworkError alone.
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean bean) {
                        if(bean.getStatus() == 200) {
                            // selectedIndex plays no part in the request. It is passed to
                            // showOrders unchanged, together with the returned orders and
                            // carpooling_switch.
                            data.showOrders(bean.getData().getOrders(), bean.getData().getCarpooling_switch(), selectedIndex);
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * 改变停止拼团状态
     *
     * @param strokeId    行程id
     * @param joinSwitch  拼团开关
     */
    public void changeCarpoolSwitch(int strokeId, final int joinSwitch) {
        data.showLoadingWithoutMessage();
        // joinSwitch is sent to updateOrderStatus as given, with no local check of its value.
        subscriptions.add(ApiClient.getInstance()
                .updateOrderStatus((Integer) SharedPrefsUtils.get(data, "uid", 0),
                        (String) SharedPrefsUtils.get(data, "token", ""), strokeId, joinSwitch)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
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
                        if(bean.getStatus() == 200) {
                            // On success the screen finishes through finishWithOrder instead of
                            // reloading the list.
                            data.finishWithOrder();
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * 切换拼团状态
     *
     * @param strokeId 行程id
     */
    public void loadCarpoolSwitch(int strokeId) {
        data.showLoadingWithoutMessage();
        // No switch value is sent: toggleStrokeJoin gets only the credentials and the stroke id,
        // and the screen shows whatever carpooling_switch the server returns.
        subscriptions.add(
                ApiClient.getInstance()
                        .toggleStrokeJoin((Integer) SharedPrefsUtils.get(data, "uid", 0),
                                (String) SharedPrefsUtils.get(data, "token", ""), strokeId)
                        .compose(new ApiTransformer(data.getApplicationContext()))
                        .subscribe(new rx.Observer<StopOrContinueJoinBean>() {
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
                            public void onNext(StopOrContinueJoinBean bean) {
                                if(bean.getStatus() == 200) {
                                    // Only the stop button is refreshed from the returned switch;
                                    // the order list stays as it was loaded.
                                    data.updateStopButton(bean.getData().getCarpooling_switch());
                                } else {
                                    ToastUtil.showShort(data.getApplicationContext(), bean.getError_desc());
                                }
                            }
                        }));
    }
}

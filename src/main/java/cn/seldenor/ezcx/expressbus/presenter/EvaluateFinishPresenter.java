/*
 * Loads a stroke's passengers for the evaluate-finish activity and submits a rating for one order.
 * Both requests read uid and token from shared preferences, pass through ApiTransformer and are
 * added to subscriptions. A successful load hands the orders to showOrders along with a
 * caller-chosen type. A successful evaluation calls updateStroke with the same order id.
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
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluateFinishAty;

public class EvaluateFinishPresenter extends BasePresenter<ExpressbusEvaluateFinishAty> {

    /**
     * type is final because the anonymous observer captures it and forwards it unchanged to
     * showOrders on status 200.
     */
    public void loadPassengers(int stroke_id, final int type) {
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
                        // Rx ends the stream here without calling onCompleted, so this branch
                        // alone must restore the view.
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean passengerListBean) {
                        if (passengerListBean.getStatus() == 200) {
                            data.showOrders(passengerListBean.getData().getOrders(), type);
                        } else {
                            ToastUtil.showShort(data.getApplicationContext(), passengerListBean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * Does not show a loading indicator first, yet onCompleted still calls onRequestComplete. The
     * request sends the order id, a fixed 1, the score, the label and the comment.
     */
    public void submitEvaluation(final int order_id, int score, String label, String comment) {
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().submitComments((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""),
                order_id, 1, score, label, comment)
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
                        // order_id is final so this callback can pass it to updateStroke. A
                        // non-200 status does nothing visible.
                        if (bean.getStatus() == 200) {
                            data.updateStroke(order_id);
                        }
                    }
                }));
    }
}

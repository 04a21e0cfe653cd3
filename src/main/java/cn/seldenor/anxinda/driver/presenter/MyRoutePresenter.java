/*
 * Loads a single route by its number and the passenger orders for a route id, for the route
 * activity. Both calls read the user id and token from shared preferences, show loading first and
 * dismiss it on completion. When the status is not 200, the passenger loader shows the server's
 * error description, while the route loader stays silent.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MyRouteAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.StrokeEntity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class MyRoutePresenter extends BasePresenter<MyRouteAty> {

    /**
     * strokeNo is forwarded unchanged to getRoute, and on status 200 the response data is passed
     * whole to onRouteLoaded.
     */
    public void loadRoute(int strokeNo) {
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().getRoute(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                strokeNo)
                .compose(new ApiTransformer<StrokeEntity>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<StrokeEntity>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StrokeEntity strokeEntity) {
                        if (strokeEntity.getStatus() == 200) {
                            mData.onRouteLoaded(strokeEntity.getData());
                        }
                    }
                }));
    }

    /**
     * strokeId is final so the observer can pass it back along with the orders. This lets each
     * result be matched to the id of the call that requested it.
     */
    public void loadPassengers(final int strokeId) {
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().getPassengerList(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                strokeId)
                .compose(new ApiTransformer<PassengerListBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean result) {
                        if (result.getStatus() == 200) {
                            // The orders are read from getData().getOrders() and passed together
                            // with the captured strokeId.
                            mData.onPassengersLoaded(strokeId, result.getData().getOrders());
                        } else {
                            // Any status other than 200 shows getError_desc as a toast using the
                            // application context.
                            ToastUtil.showText(mData.getApplicationContext(), result.getError_desc());
                        }
                    }
                }));
    }
}

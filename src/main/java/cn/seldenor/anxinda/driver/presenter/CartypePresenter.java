/*
 * Fetches vehicle types for the car type picker in two ways. loadCartypes asks for the children of
 * a parent id, scoped to the stored city and area codes. loadAllCartypes fetches a full list with
 * a fixed argument of 300. Both show loading, send uid and token from shared preferences, end
 * loading on completion and show a network error on failure. Each passes the vehicles from a
 * status 200 reply to a different activity method, showModels or showCarTypes.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.SelectCartypeAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observer;

/**
 * Loading cartypes
 */

public class CartypePresenter extends BasePresenter<SelectCartypeAty> {
    /**
     * 获取车型
     */
    public void loadCartypes(int parentId) {
        data.showLoadingWithoutMessage();
        // citycode and adcode default to empty strings when preferences lack them.
        subscriptions.add(ApiClient.getInstance().getCarTypesByParent((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), parentId, (String) SharedPrefsUtils.getValue(data, "citycode", ""), (String) SharedPrefsUtils.getValue(data, "adcode", ""))
                .compose(new ApiTransformer(this.data.getApplicationContext()))
                .subscribe(new Observer<CartypeBean>() {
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
                    public void onNext(CartypeBean bean) {
                        if (bean.getStatus() == 200) {
                            // Reads getData().getVehicles() directly, so a 200 reply must carry
                            // data.
                            data.showModels(bean.getData().getVehicles());
                        }
                    }
                }));
    }

    public void loadAllCartypes() {
        data.showLoadingWithoutMessage();
        // Unlike loadCartypes, this sends no city or area codes and no parent id.
        subscriptions.add(ApiClient.getInstance().getCarTypes((Integer) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), 300)
                .compose(new ApiTransformer(this.data.getApplicationContext()))
                .subscribe(new Observer<CartypeBean>() {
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
                    public void onNext(CartypeBean bean) {
                        if (bean.getStatus() == 200) {
                            // Fills the car-type list; the parent-scoped load fills the model list
                            // instead.
                            data.showCarTypes(bean.getData().getVehicles());
                        }
                    }
                }));
    }
}

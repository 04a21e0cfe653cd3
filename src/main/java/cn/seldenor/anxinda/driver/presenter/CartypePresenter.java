package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.SelectCartypeAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.support.transform.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import i.c_2;

/**
 * Loading cartypes
 */

public class CartypePresenter extends BasePresenter<SelectCartypeAty> {
    /**
     * 获取车型
     */
    public void loadCartypes(int parentId) {
        // Loads the car types under a parent id, scoped to the saved city and area codes.
        data.showLoadingWithoutMessage();
        subscriptions.a(ApiClient.getInstance().getCarTypesByParent((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", (Object) ""), parentId, (String) SharedPrefsUtils.getValue(data, "citycode", (Object) ""), (String) SharedPrefsUtils.getValue(data, "adcode", (Object) ""))
                .a(new ApiTransformer(this.data.getApplicationContext()))
                .a(new c_2<CartypeBean>() {
                    @Override
                    public void a() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void a(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void a(CartypeBean bean) {
                        if (bean.getStatus() == 200) {
                            data.showModels(bean.getData().getVehicles());
                        }
                    }
                }));
    }

    /**
     * Loads all car types with a fixed 300 argument and no city scope.
     */
    public void loadAllCartypes() {
        data.showLoadingWithoutMessage();
        // Casts uid to Integer, unlike the int cast elsewhere; the stored value must be a boxed
        // int either way.
        subscriptions.a(ApiClient.getInstance().getCarTypes((Integer) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", (Object) ""), 300)
                .a(new ApiTransformer(this.data.getApplicationContext()))
                .a(new c_2<CartypeBean>() {
                    @Override
                    public void a() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void a(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void a(CartypeBean bean) {
                        if (bean.getStatus() == 200) {
                            data.showCarTypes(bean.getData().getVehicles());
                        }
                    }
                }));
    }
}

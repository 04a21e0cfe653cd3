/*
 * Fetches one page of the user's cars, using the stored user id and token. When the status is 200
 * it hands the response data to onCarsLoaded.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MyCarAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.ExpressMycarBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class MyCarPresenter extends BasePresenter<MyCarAty> {

    /***
     * 获取我的车辆
     */
    public void loadMyCar(int page) {
        mData.showLoading();
        // Preferences are read through the application context here, and the uid is cast to
        // Integer. Both this cast and an int cast need the stored value to be an Integer, or a
        // ClassCastException is thrown.
        mSubscriptions.add(ApiClient.getInstance().getMyCars(
                (Integer) SharedPrefsUtils.getValue(mData.getApplicationContext(), "uid", 0),
                (String) SharedPrefsUtils.getValue(mData.getApplicationContext(), "token", ""),
                page)
                .compose(new ApiTransformer<ExpressMycarBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<ExpressMycarBean>() {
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
                    public void onNext(ExpressMycarBean expressMycarBean) {
                        // Only the page number goes with the request, with no fixed count, and the
                        // whole data object goes to onCarsLoaded.
                        if (expressMycarBean.getStatus() == 200) {
                            mData.onCarsLoaded(expressMycarBean.getData());
                        }
                    }
                }));
    }
}

/*
 * Submits the driver's name and id number for real-name verification and, on status 200, passes
 * the returned auth data to the activity to save. Loading shows before the call and ends on
 * completion; failures show a network error. No input checks are made here, so blank values go to
 * the server as given.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.RelanameAuthAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.RelanameAuthBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observer;

public class RealNameAuthPresenter extends BasePresenter<RelanameAuthAty> {
    public void submitAuth(String name, String id) {
        data.showLoadingWithoutMessage();
        // uid and token come from shared preferences, defaulting to 0 and an empty string.
        subscriptions.add(ApiClient.getInstance().realNameAuth((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(this.data, "token", ""), name, id)
                .compose(new ApiTransformer(this.data.getApplicationContext()))
                .subscribe(new Observer<RelanameAuthBean>() {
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
                    public void onNext(RelanameAuthBean bean) {
                        // Other statuses are dropped without a message.
                        if (bean.getStatus() == 200) {
                            data.saveAuthInfo(bean.getData());
                        }
                    }
                }));
    }
}

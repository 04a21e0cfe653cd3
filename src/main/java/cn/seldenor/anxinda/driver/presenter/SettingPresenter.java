/*
 * Backs the settings screen with two server calls: a version check and a sign-out request. Each
 * one shows a loader first, reads the result by status code and reports back to the activity.
 * Completion goes to onRequestComplete and failure to showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.SettingActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UpdateInfoBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import rx.Subscriber;

import cn.seldenor.anxinda.driver.R;

public class SettingPresenter extends BasePresenter<SettingActivity> {
    /*
    * 版本更新
    * @param versionCode 当前版本号
    * */
    public void checkVersionUpdate(int versionCode) {
        data.showLoadingWithoutMessage();
        compositeSubscription.add(ApiClient.getInstance()
                .checkUpdate(1, 1, versionCode)
                .compose(new ApiTransformer<UpdateInfoBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<UpdateInfoBean>() {
                    @Override
                    public void onNext(UpdateInfoBean bean) {
                        // Status 200 shows the update dialog with the returned data; status 53
                        // shows a toast instead, and any other status shows nothing.
                        if (bean.getStatus() == 200) {
                            data.showUpdateDialog(bean.getData());
                        } else if (bean.getStatus() == 53) {
                            ToastUtil.showShort(data.getApplicationContext(),
                                    data.getApplicationContext().getResources().getStringArray(R.array.amap_navi_lbs_exit_dialog)[bean.getStatus()]);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

    public void logout() {
        data.showLoadingWithoutMessage();
        // The request sent is getDriverProfile with the stored uid and token. signOut runs only
        // when it answers 200; on any other status, or on a network error, signOut is not called.
        compositeSubscription.add(ApiClient.getInstance()
                .getDriverProfile(((int) SharedPrefsUtils.getValue(data, "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data, "token", "")))
                .compose(new ApiTransformer<BaseBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            data.signOut();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

}

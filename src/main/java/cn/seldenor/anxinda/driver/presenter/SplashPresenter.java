/*
 * Runs the start-up requests for the splash screen: configuration, user info, promotions, service
 * type id and an update check. Each is an independent call whose 200 result the activity stores or
 * acts on. The methods share nothing beyond the presenter's compositeSubscription, and each
 * response is handled on its own. Requests that need a uid and token read them from preferences
 * through the application context. Only checkAppUpdate calls startNextScreen, and only on status
 * 53.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.SplashActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.ConfigBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ServiceTypeIdBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TopromoteBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UpdateInfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import rx.Subscriber;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    /*
     * 获取配置参数
     * */
    public void loadConfig() {
        // Config is fetched with no uid, token or loader. Completion is left empty and an error is
        // only printed, so a failed config load calls neither onRequestComplete nor
        // showNetworkError on the activity.
        compositeSubscription.add(ApiClient.getInstance()
                .getConfig()
                .compose(new ApiTransformer<ConfigBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean bean) {
                        if (bean.getStatus() == 200) {
                            data.saveConfig(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    public void loadUserInfo() {
        compositeSubscription.add(ApiClient.getInstance()
                .getUserInfo(((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")))
                .compose(new ApiTransformer<UserEntry>(data.getApplicationContext()))
                .subscribe(new Subscriber<UserEntry>() {
                    @Override
                    public void onNext(UserEntry entry) {
                        if (entry.getStatus() == 200) {
                            // On any status other than 200, saveUserInfo is not called.
                            data.saveUserInfo(entry.getData());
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

    public void loadTopPromote() {
        compositeSubscription.add(ApiClient.getInstance()
                .getTopPromote(((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")))
                .compose(new ApiTransformer<TopromoteBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<TopromoteBean>() {
                    @Override
                    public void onNext(TopromoteBean bean) {
                        if (bean.getStatus() == 200) {
                            // Only the ad_data list inside the returned data is saved; if getData
                            // returned null, this call would throw NullPointerException.
                            data.saveTopPromotes(bean.getData().getAd_data());
                        } else if (bean.getStatus() == 132) {
                            // Status 132 clears the cached promotions; any other non-200 status
                            // neither saves nor clears them.
                            data.clearTopPromoteCache();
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

    public void loadServiceTypeId() {
        compositeSubscription.add(ApiClient.getInstance()
                .getServiceTypeId(((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")))
                .compose(new ApiTransformer<ServiceTypeIdBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<ServiceTypeIdBean>() {
                    @Override
                    public void onNext(ServiceTypeIdBean bean) {
                        if (bean.getStatus() == 200) {
                            // Only the service ID field of the returned data is passed to the
                            // activity.
                            data.saveServiceTypeId(bean.getData().getServiceID());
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

    /*
     * 检查app更新
     * @param versionCode 当前版本号
     * */
    public void checkAppUpdate(int versionCode) {
        // Same checkUpdate call and arguments as SettingPresenter.checkVersionUpdate, but without
        // a loader.
        compositeSubscription.add(ApiClient.getInstance()
                .checkUpdate(1, 1, versionCode)
                .compose(new ApiTransformer<UpdateInfoBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<UpdateInfoBean>() {
                    @Override
                    public void onNext(UpdateInfoBean bean) {
                        // On 200 the dialog is shown and startNextScreen is not called here.
                        // Status 53 goes straight to startNextScreen. Any other status calls
                        // neither, leaving only onRequestComplete.
                        if (bean.getStatus() == 200) {
                            data.showUpdateDialog(bean.getData());
                        } else if (bean.getStatus() == 53) {
                            data.startNextScreen();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed update check reports a network error and does not call
                        // startNextScreen.
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

}

/*
 * Sends one edited profile value to the server through ApiClient. On a 200 status it shows a
 * success toast and passes the returned user data back to PersonalInfoActivity.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.PersonalInfoActivity;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoActivity> {

    /**
     * field is not sent to the server; it is handed back to handleUserResult so the screen knows
     * which item the returned data belongs to. The uid and token come from shared preferences,
     * defaulting to 0 and an empty string.
     */
    public void updateUserInfo(final int field, String userInfo, String context) {
        data.hideLoading();
        subscriptions.add(
                ApiClient.getInstance()
                        .uploadAvatar(
                                (int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
                                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""),
                                userInfo, context)
                        .compose(new ApiTransformer<UserEntry>(data.getApplicationContext()))
                        .subscribe(new RxObservers.ApiObserver<UserEntry>() {
                            @Override
                            public void onComplete() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                data.showNetworkError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(UserEntry userEntry) {
                                // The toast is shown before handleUserResult runs. Statuses other
                                // than 200 show nothing, and a network failure calls
                                // showNetworkError instead.
                                if (userEntry.getStatus() == 200) {
                                    ToastUtil.showResource(data, R.string.error_update_success);
                                    data.handleUserResult(field, userEntry.getData());
                                }
                            }
                        })
        );
    }


}

/*
 * Backs MainMainActivity with three independent server queries for the signed-in driver:
 * certification status for a given vehicle module, the user profile, and the unread message count.
 * Each query reads uid and token from shared preferences, runs through ApiTransformer and keeps
 * its subscription in the inherited subscriptions collection. Because they share no state, they
 * can run in any order or overlap. Only the profile and unread-count queries signal
 * onRequestComplete or showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MainMainActivity;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnreadMsgCountBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class MainMainPresenter extends BasePresenter<MainMainActivity> {
    public void loadCertificationStatus(final String vehicleModule) {
        // Failures are only printed and completion does nothing, so the view hears back only on a
        // status-200 reply.
        this.subscriptions.add(ApiClient.getInstance().getCertificationStatus((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), vehicleModule).compose(new ApiTransformer<CertificationstatusBean>(data.getApplicationContext())).subscribe(new rx.Observer<CertificationstatusBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(CertificationstatusBean bean) {
                if (bean.getStatus() == 200) {
                    // vehicleModule is captured as a final parameter and passed back with the
                    // data, so the view knows which module the status belongs to.
                    MainMainPresenter.this.data.handleCertifyStatus(bean.getData(), vehicleModule);
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void loadUserInfo() {
        subscriptions.add(ApiClient.getInstance().getUserInfo((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UserEntry>(data.getApplicationContext())).subscribe(new rx.Observer<UserEntry>() {
            @Override
            public void onCompleted() {
                MainMainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainMainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UserEntry bean) {
                if (bean.getStatus() == 200) {
                    // A status other than 200 leaves the view's user bean unchanged, though
                    // onRequestComplete still follows.
                    MainMainPresenter.this.data.updateUserBean(bean.getData());
                }
            }
        }));
    }

    public void loadUnreadCount() {
        subscriptions.add(ApiClient.getInstance().getUnreadMsgCount((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UnreadMsgCountBean>(data.getApplicationContext())).subscribe(new rx.Observer<UnreadMsgCountBean>() {
            @Override
            public void onCompleted() {
                MainMainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainMainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UnreadMsgCountBean bean) {
                if (bean.getStatus() == 200) {
                    // Only the unread field of the reply reaches the view, and the reply's data
                    // object must be present whenever the status is 200.
                    MainMainPresenter.this.data.setUnreadMsgCount(bean.getData().getUnread());
                }
            }
        }));
    }

}

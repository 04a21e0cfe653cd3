/*
 * Serves MineCenterActivity with two requests for the signed-in driver. removeItem sends an
 * integer type through updateMessageType and, on a 200 reply, passes that same type to
 * updateClockInState. loadUnreadCount fetches the unread message count for the view. Both read uid
 * and token from shared preferences, keep their subscriptions in the inherited subscriptions
 * collection, and end with onRequestComplete after a normal end or showNetworkError after a
 * failure.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MineCenterActivity;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnreadMsgCountBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class MineCenterPresenter extends BasePresenter<MineCenterActivity> {
    /**
     * type is captured as final so the observer can hand the sent value back to the view. A
     * non-200 reply leaves the view's state as it is, apart from onRequestComplete.
     */
    public void removeItem(final int type) {
        this.subscriptions.add(ApiClient.getInstance().updateMessageType((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), type).compose(new ApiTransformer<BaseBean>(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
            @Override
            public void onCompleted() {
                MineCenterPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MineCenterPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getStatus() == 200) {
                    MineCenterPresenter.this.data.updateClockInState(type);
                }
            }
        }));
    }

    public void loadUnreadCount() {
        subscriptions.add(ApiClient.getInstance().getUnreadMsgCount((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UnreadMsgCountBean>(data.getApplicationContext())).subscribe(new rx.Observer<UnreadMsgCountBean>() {
            @Override
            public void onCompleted() {
                MineCenterPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MineCenterPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UnreadMsgCountBean bean) {
                if (bean.getStatus() == 200) {
                    // Only the unread field is forwarded, and the reply's data object must be
                    // present when the status is 200.
                    MineCenterPresenter.this.data.updateUnreadCount(bean.getData().getUnread());
                }
            }
        }));
    }

}

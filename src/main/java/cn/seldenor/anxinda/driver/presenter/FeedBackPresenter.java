/*
 * Sends the user's feedback text to the server for the signed-in account and reports back to
 * FeedBackActivity. A loading indicator is shown first. The view then gets onRequestComplete after
 * a normal end, showNetworkError after a failure, and onFeedbackSubmitted only when the reply
 * status is 200.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.FeedBackActivity;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class FeedBackPresenter extends BasePresenter<FeedBackActivity> {
    public void submitFeedback(String content) { 
        data.showLoadingWithoutMessage();
        // The text goes through sendChatMessage with the uid and token read from shared
        // preferences, which default to 0 and an empty string. The cast to int requires the stored
        // uid to be an Integer.
        subscriptions.add(ApiClient.getInstance().sendChatMessage((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), content).compose(new ApiTransformer<BaseBean>(data.getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
            @Override
            public void onCompleted() {
                FeedBackPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava an errored stream never reaches onCompleted, so a failure shows the
                // network error instead of onRequestComplete.
                FeedBackPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    FeedBackPresenter.this.data.onFeedbackSubmitted();
                }
            }
        }));
    }

}

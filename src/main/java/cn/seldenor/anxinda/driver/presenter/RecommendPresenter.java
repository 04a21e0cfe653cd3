/*
 * Fetches recommendation data and, on status 200, hands it to the activity's shareRecommend.
 * Unlike the other requests here, it sends no uid or token. Loading shows before the call and ends
 * on completion; on failure the error is logged before the network error is shown.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.RecommendActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.RecommendBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;

import rx.Observer;

public class RecommendPresenter extends BasePresenter<RecommendActivity> {
    public void loadRecommend() {
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().getRecommend()
                .compose(new ApiTransformer(this.data.getApplicationContext()))
                .subscribe(new Observer<RecommendBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        data.showNetworkError();
                    }

                    @Override
                    public void onNext(RecommendBean bean) {
                        // Any other status ends with only onRequestComplete.
                        if (bean.getStatus() == 200) {
                            data.shareRecommend(bean.getData());
                        }
                    }
                })
        );
    }
}

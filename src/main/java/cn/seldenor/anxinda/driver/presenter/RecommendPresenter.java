package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.RecommendActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.RecommendBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.support.transform.ApiTransformer;

import i.c_2;

public class RecommendPresenter extends BasePresenter<RecommendActivity> {
    /**
     * Fetches recommendation data and hands it to the share flow.
     */
    public void loadRecommend() {
        data.showLoadingWithoutMessage();
        subscriptions.a(ApiClient.getInstance().getRecommend()
                .a(new ApiTransformer(this.data.getApplicationContext()))
                .a(new c_2<RecommendBean>() {
                    @Override
                    public void a() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void a(Throwable e) {
                        // Errors show the network error view; non-200 statuses show nothing beyond
                        // completing the request.
                        e.printStackTrace();
                        data.showNetworkError();
                    }

                    @Override
                    public void a(RecommendBean bean) {
                        if (bean.getStatus() == 200) {
                            data.shareRecommend(bean.getData());
                        }
                    }
                })
        );
    }
}

/*
 * Fetches heat-map coverage for the driver's current area and hands it to HeatmapAty. loadHeatmap
 * reads the city and area codes from shared preferences and adds the cached user's service type.
 * It shows a loading indicator before subscribing. Coverage reaches the view only on a status-200
 * reply, and every run ends with either onRequestComplete or showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.ui.activity.HeatmapAty;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.HeatmapBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class HeatmapPresenter extends BasePresenter<HeatmapAty> {

    public void loadHeatmap() {
        // Both codes fall back to the string "0" when nothing is stored, so the request is still
        // sent without a saved location.
        String citycode = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", "0"); 
        data.showLoadingWithoutMessage();
        // App.getCachedUser() and its car status must be non-null here, or dereferencing them
        // throws before any request is made.
        this.subscriptions.add(ApiClient.getInstance().getHeatmap(citycode, (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", "0"), App.getCachedUser().getCar_status().getService_type()).compose(new ApiTransformer(data.getApplicationContext())).subscribe(new rx.Observer<HeatmapBean>() {
            @Override
            public void onCompleted() {
                HeatmapPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                HeatmapPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(HeatmapBean bean) {
                if (bean.getStatus() == 200) {
                    ((HeatmapAty) HeatmapPresenter.this.data).addCoverage(bean.getData().getCoverage());
                }
            }
        }));
    }
}

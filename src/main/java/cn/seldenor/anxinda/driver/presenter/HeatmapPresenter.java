package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.ui.activity.HeatmapAty;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.common.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.HeatmapBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

/**
 * Loads heat map coverage for the current city and district.
 */
public class HeatmapPresenter extends BasePresenter<HeatmapAty> {

    public void loadHeatmap() {
        // citycode and adcode default to the string "0", not empty, when nothing is stored yet.
        String citycode = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", "0"); 
        data.showLoadingWithoutMessage();
        // This dereferences the cached user's car status without a check, so it needs a logged-in
        // user whose car status is loaded.
        this.subscriptions.a(ApiClient.getInstance().getHeatmap(citycode, (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", "0"), App.getCachedUser().getCar_status().getService_type()).a(new ApiTransformer(data.getApplicationContext())).a(new i.c_2<HeatmapBean>() {
            @Override
            public void a() {
                HeatmapPresenter.this.data.onRequestComplete();
            }

            @Override
            public void a(Throwable e) {
                HeatmapPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void a(HeatmapBean bean) {
                if (bean.getStatus() == 200) {
                    ((HeatmapAty) HeatmapPresenter.this.data).addCoverage(bean.getData().getCoverage());
                }
            }
        }));
    }
}

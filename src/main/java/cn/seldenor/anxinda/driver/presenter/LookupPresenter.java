package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.support.transform.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import i.b_2;
import i.c_2;

/**
 * Checks a static page version with the server for the saved city and area codes.
 */
public class LookupPresenter extends BasePresenter<AboutAty> {
    public void lookup(final String version) {
        data.showLoadingWithoutMessage();
        b_2<BaseBean> observable=ApiClient.getInstance().uploadMapFile(version, (String) SharedPrefsUtils.getValue(data, "citycode", (Object) ""), (String) SharedPrefsUtils.getValue(data, "adcode", (Object) ""));
        subscriptions.a(observable.a(new ApiTransformer(data.getApplicationContext()))
                .a(new c_2<BaseBean>() {
                    @Override
                    public void a() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void a(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void a(BaseBean bean) {
                        // 200 means the page can be loaded for this version; 117 means the cached
                        // copy for this version should be deleted. Other statuses are ignored.
                        if (bean.getStatus() == 200) {
                            data.loadStaticPageForCity(version);
                        }else if(bean.getStatus()==117){
                            data.deleteCachedFile(version);
                        }
                    }
                })
        );
    }
}

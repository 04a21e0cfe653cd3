package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.RelanameAuthAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.RelanameAuthBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.support.transform.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import i.c_2;

public class RealNameAuthPresenter extends BasePresenter<RelanameAuthAty> {
    /**
     * No input validation is done here; name and id go straight to the server.
     */
    public void submitAuth(String name, String id) {
        data.showLoadingWithoutMessage();
        subscriptions.a(ApiClient.getInstance().realNameAuth((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(this.data, "token", (Object) ""), name, id)
                .a(new ApiTransformer(this.data.getApplicationContext()))
                .a(new c_2<RelanameAuthBean>() {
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
                    public void a(RelanameAuthBean bean) {
                        // Auth info is saved only on status 200.
                        if (bean.getStatus() == 200) {
                            data.saveAuthInfo(bean.getData());
                        }
                    }
                }));
    }
}

/*
 * Asks the server about a static page version for the stored city and area, then lets the activity
 * either load that page or delete its cached copy. Status 200 leads to
 * loadStaticPageForCity(version), status 117 leads to deleteCachedFile(version), and other
 * statuses do nothing. Loading shows before the call and ends on completion; failures show a
 * network error.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observable;
import rx.Observer;

public class LookupPresenter extends BasePresenter<AboutAty> {
    /**
     * version is final because both branches of onNext pass it back to the activity.
     */
    public void lookup(final String version) {
        data.showLoadingWithoutMessage();
        // Sends only the version and the stored city and area codes; each code defaults to an
        // empty string.
        Observable<BaseBean> observable=ApiClient.getInstance().uploadMapFile(version, (String) SharedPrefsUtils.getValue(data, "citycode", ""), (String) SharedPrefsUtils.getValue(data, "adcode", ""));
        subscriptions.add(observable.compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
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

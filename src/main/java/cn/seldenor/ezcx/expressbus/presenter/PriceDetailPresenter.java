/*
 * Loads the fare breakdown of one order for the price-detail screen. It shows a loading state,
 * then sends the stored uid, token and order id through the service from
 * ExpressbusApi.createLoggingInterceptor(), with ApiTransformer shaping the reply. Completion ends
 * loading, and a failure shows the network error view.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.bean.PeiceDetailedBean;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusPriceDetailAty;

public class PriceDetailPresenter extends BasePresenter<ExpressbusPriceDetailAty> {
    /**
     * 加载明细
     */
    public void loadPriceDetail(int orderId) {
        data.showLoadingWithoutMessage();
        subscriptions.add(
                ExpressbusApi.createLoggingInterceptor()
                        .getPriceDetail((Integer) SharedPrefsUtils.get(data, "uid", 0),
                                (String) SharedPrefsUtils.get(data, "token", ""),
                                orderId)
                        .compose(new ApiTransformer(data.getApplicationContext()))
                        .subscribe(new rx.Observer<PeiceDetailedBean>() {
                            // This runs after any successful response, whatever its status, so
                            // loading also ends when the data is not shown.
                            @Override
                            public void onCompleted() {
                                data.onRequestComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                //网路异常
                                data.showNetworkError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(PeiceDetailedBean bean) {
                                // Only status 200 shows the breakdown; any other status is dropped
                                // without a message.
                                if(bean.getStatus() == 200) {
                                    data.showPriceDetail(bean.getData());
                                }
                            }
                        }));
    }
}

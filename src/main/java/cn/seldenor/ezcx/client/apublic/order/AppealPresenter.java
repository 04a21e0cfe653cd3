/*
 * Sends an order id, order status, appeal id and description through ApiClient.sendOrderRating for
 * the user stored in shared preferences, and reports the outcome to the AppealAty screen.
 */
package cn.seldenor.ezcx.client.apublic.order;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.ui.AppealAty;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class AppealPresenter extends BasePresenter<AppealAty>{



    //提交申诉
    public void submitAppeal(int oid, int order_status, int appeal_id,
                             String desc) {
        data.showLoadingWithoutMessage();
        // The user id and token come from shared preferences, and these casts need the stored
        // values to be an Integer and a String.
        int uid = (int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid",0);
        String token = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "");
        // The subscription goes into the inherited subscriptions collection. Because onCompleted
        // and onError are exclusive, the view gets either onRequestComplete or showNetworkError,
        // not both.
        subscriptions.add(ApiClient.getInstance().sendOrderRating(uid,token,oid,order_status,appeal_id,desc)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        data.showNetworkError();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean onCompleteBean) {
                        // Only status 200 triggers onComplainSuccess; any other status shows
                        // nothing beyond the completion callback.
                        if (onCompleteBean.getStatus() == 200) {
                            data.onComplainSuccess();
                        }
                    }
                }));
    }
}

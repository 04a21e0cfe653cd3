/*
 * Submits a complaint about an order through ApiClient.sendOrderComment for the user stored in
 * shared preferences, and reports the result to ComplainAty. The complaint carries the order id,
 * aid, free text, the selected radio option and an amount.
 */
package cn.seldenor.ezcx.client.apublic.order;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.ui.ComplainAty;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class ComplainPresenter extends BasePresenter<ComplainAty>{



    //提交投诉
    public void submitComplaint(int oid, int aid, String custom_content, int radio_content, String amount) {
        data.showLoadingWithoutMessage();
        int uid = (int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid",0);
        // The casts need the stored uid to be an Integer and the token a String; otherwise a
        // ClassCastException is thrown before any request.
        String token = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "");
        subscriptions.add(ApiClient.getInstance().sendOrderComment(uid,token,oid,aid,custom_content,radio_content,amount)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are mutually exclusive, so the screen gets
                        // either this call or showNetworkError.
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        data.showNetworkError();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean onCompleteBean) {
                        // Statuses other than 200 trigger no success callback.
                        if (onCompleteBean.getStatus() == 200) {
                            data.onSubmitSuccess();
                        }
                    }
                }));
    }
}

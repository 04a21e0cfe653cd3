/*
 * Sends three text fields through ApiClient.submitComplaint for the user stored in shared
 * preferences and tells ContactCustomerAty whether it succeeded.
 */
package cn.seldenor.ezcx.client.apublic.order;

import android.util.Log;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.ui.ContactCustomerAty;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class ContactCustomerPresenter extends BasePresenter<ContactCustomerAty>{




    //提交投诉
    public void contactCustomer(String content1,String content,String other) {
        // Writes all three fields to the Android log under tag dev, separated by fixed markers,
        // before the request starts.
        Log.i("dev", "onClick: "+content1+"****"+content+"&&&&"+other);
        data.showLoadingWithoutMessage();
        int uid = (int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid",0);
        // The stored uid and token must be an Integer and a String for these casts to succeed.
        String token = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "");
        subscriptions.add(ApiClient.getInstance().submitComplaint(uid,token,content1,content,other)
                .compose(new ApiTransformer<>(data.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    // Runs only when the request finishes without error; a failure calls
                    // showNetworkError instead.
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
                        // Only status 200 calls onSubmitSuccess; other statuses leave the screen
                        // with just the completion callback.
                        if (onCompleteBean.getStatus() == 200) {
                            data.onSubmitSuccess();
                        }
                    }
                }));
    }
}

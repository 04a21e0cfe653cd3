/*
 * Checks whether a phone number is known to the server and moves NewloginAty to one of four steps
 * depending on the returned status. Local validation runs first and returns early with a toast, so
 * no request is sent and no loading indicator appears for an empty phone or one that is not 11
 * characters long.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.text.TextUtils;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.NewloginAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

/**
 * 验证手机号的逻辑处理类
 */
public class PhoneCheckPresenter extends BasePresenter<NewloginAty> {

    public void checkAccount(final String phone)
    {
        // TextUtils.isEmpty treats null and "" alike, so both show enter_phone; a 12-character
        // input instead reaches the length check.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(data, R.string.enter_phone);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
            return;
        }

        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().checkMobileRegistered(phone).
                compose(new ApiTransformer(data.getApplicationContext())).
                subscribe(new rx.Observer<BaseBean>() {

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
                    public void onNext(BaseBean baseBean) {
                        // 按返回的状态码跳转到对应的步骤
                        if (baseBean.getStatus() == 200) {
                            // Mapping: 200 goes to step 1, 5 to step 2, 7 to step 3 and 137 to
                            // step 4; any other status changes no step, though onCompleted still
                            // calls onRequestComplete.
                            data.goToStep(1);
                        } else if (baseBean.getStatus() == 5) {
                            data.goToStep(2);
                        } else if (baseBean.getStatus() == 7) {
                            data.goToStep(3);
                        } else if (baseBean.getStatus() == 137) {
                            data.goToStep(4);
                        }
                    }
                }));

    }

}

/*
 * Validates and submits a bank card binding, and sends the phone verification code. Both go
 * through the shared API client. Each method checks its inputs in a fixed order and stops at the
 * first failure with a toast, so the user sees one message at a time and no request or loading
 * indicator starts. Replies go to the activity held in data: completion ends loading, an error
 * shows the network error, and only status 200 triggers the success callback. Subscriptions are
 * added to the presenter's shared set.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.AddNewcradAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

import rx.Observer;

public class AddCardPresenter extends BasePresenter<AddNewcradAty> {
    /**
     * bank_children is not validated and is passed through as given. Checks run in this order:
     * name, id, phone present, phone length, bank, area, card number present, card number length.
     */
    public void submitCard(String bank_children, String name, String id, String bank, String phone, String area, String cardno) {
        if (StringHelper.isBlank(name)) {
            ToastUtil.showResource(data, R.string.driver_name_hint);
            return;
        } else if (StringHelper.isBlank(id)) {
            ToastUtil.showResource(data, R.string.driver_za_hint);
            return;
        } else if (StringHelper.isBlank(phone)) {
            ToastUtil.showResource(data, R.string.verifycode_register_phone);
            return;
        } else if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.verifycode_register_phone_errer);
            return;
        } else if (StringHelper.isBlank(bank)) {
            ToastUtil.showResource(data, R.string.driver_open_bank_hint);
            return;
        } else if (StringHelper.isBlank(area)) {
            ToastUtil.showResource(data, R.string.account_open_bank);
            return;
        } else if (StringHelper.isBlank(cardno)) {
            ToastUtil.showResource(data, R.string.edit_bank_number);
            return;
        } else if (cardno.length() != 12) {
            ToastUtil.showResource(data, R.string.edit_bank_number_hint);
            return;
        }
        // Loading starts only after every check passes, so the early returns never leave a spinner
        // showing.
        data.showLoadingWithoutMessage();
        // uid defaults to 0 and token to an empty string when preferences lack them; the request
        // still goes out with those values.
        subscriptions.add(ApiClient.getInstance().bindBankCard((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(this.data, "token", ""), bank_children, name, id, bank, phone, area, cardno)
                .compose(new ApiTransformer(this.data.getApplicationContext()))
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
                        // Any other status ends with only onRequestComplete; no message is shown
                        // for it.
                        if (bean.getStatus() == 200) {
                            data.onBindSuccess();
                        }
                    }
                }));
    }

    /**
     * Runs the same phone checks as submitCard, so a number accepted here is accepted there too.
     */
    public void sendVerificationCode(String phone) {
        if (StringHelper.isBlank(phone)) {
            ToastUtil.showResource(data, R.string.verifycode_register_phone);
            return;
        } else if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.verifycode_register_phone_errer);
            return;
        }
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().sendVerifyCode(phone,4)
                .compose(new ApiTransformer(this.data.getApplicationContext()))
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
                            // The countdown starts only after the server accepts the request, not
                            // when the user taps.
                            data.startCountDown();
                        }
                    }
                })
        );
    }
}

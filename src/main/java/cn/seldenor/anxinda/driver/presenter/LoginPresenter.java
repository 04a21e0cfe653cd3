/*
 * Handles the requests of the NewLogin3Aty view: sending a verification code, checking it, logging
 * in with it, and fetching the service type id. The three phone-based methods share one gate: a
 * null or empty phone, or one whose length is not 11, shows a toast and sends nothing. Only after
 * that gate do they show the loading indicator and subscribe. Each request is added to the
 * inherited subscriptions collection, and its observer routes a status-200 body to a view method
 * and, in two methods, statuses 112 or 113 to showErrorAndClearPassword. Completion and errors go
 * to onRequestComplete or showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.NewLogin3Aty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ServiceTypeIdBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

import java.util.Map;

/**
 * 登陆页面的逻辑处理类，主要是进行跟登陆页面相关的网络请求
 */
public class LoginPresenter extends BasePresenter<NewLogin3Aty> {

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone, final int type) {
        // Validation order decides the toast: null or "" gives enter_phone, while a 10-character
        // input such as "1380000000" passes this check and then fails the length check below.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(data, R.string.enter_phone);
        } else if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
        } else {
            data.showLoadingWithoutMessage();
            // type is forwarded unchanged to the server, and the phone is sent as typed after only
            // the emptiness and length checks.
            subscriptions.add(ApiClient.getInstance().sendVerifyCode(phone, type)
                    .compose(new ApiTransformer(data.getApplicationContext()))
                    .subscribe(new rx.Observer<BaseBean>() {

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
                        public void onNext(BaseBean baseBean) {
                            // Any status other than 200 calls onRetry; only 200 starts the
                            // countdown.
                            if (baseBean.getStatus() == 200) {
                                data.startCountDown();
                            } else {
                                data.onRetry();
                            }
                        }
                    }));
        }

    }

    /**
     * Requests the service type id with the stored uid and token and, on status 200, hands
     * getData().getServiceID() to onServiceTypeLoaded; no loading indicator is raised, though
     * onRequestComplete is still called on completion.
     */
    public void loadServiceType() {
        subscriptions.add(ApiClient.getInstance().getServiceTypeId((int) SharedPrefsUtils.getValue(data.getApplicationContext(),
                "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""))


                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<ServiceTypeIdBean>() {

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
                    public void onNext(ServiceTypeIdBean serviceTypeidbean) {
                        if (serviceTypeidbean.getStatus() == 200) {
                            data.onServiceTypeLoaded(serviceTypeidbean.getData().getServiceID());
                        }
                    }
                }));
    }


    /**
     * 验证码登陆
     */
    public void loginWithVerifyCode(String phone, String verifyCode, double lat, double lon) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(data, R.string.enter_phone);
        } else if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
        } else {
            // Device identifiers and the stored DeviceId (default "") are read before the request
            // body is built, and they are sent with each login attempt.
            String mac = DeviceUtils.getMacAddress(data);
            String imsi = DeviceUtils.getImsi(data);
            String imei = DeviceUtils.getImei(data);
            String DeviceId = (String) SharedPrefsUtils.getValue(data, "DeviceId", "");
            String citycode;
            String adcode;
            Map<String, Object> params = new ArrayMap<>();
            params.put("mobile_phone", phone);
            params.put("verify_code", verifyCode);
            // Location fields are added only when both coordinates are non-zero: lat 0 with lon
            // 116.4 leaves out lat, lon, city_code and adcode entirely, so the server gets no
            // location at all.
            if (lat != 0 && lon != 0) {
                params.put("lat", lat);
                params.put("lon", lon);
                citycode = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", "");
                adcode = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", "");
                params.put("city_code", citycode);
                params.put("adcode", adcode);
            }
            // These fields are sent on each call regardless of location; is_driver is fixed at 0
            // and hardwarestring repeats the MAC value.
            params.put("platform", "android");
            params.put("device_id", DeviceId);
            params.put("is_driver", 0);
            params.put("login_mac", mac);
            params.put("login_imsi", imsi);
            params.put("login_imei", imei);
            params.put("hardwarestring", mac);

            // Loading is shown only after validation and parameter building, so a rejected phone
            // never raises it.
            data.showLoadingWithoutMessage();

            // The login goes out as a generic parameter map rather than typed arguments, and the
            // transformer here is built from the activity itself.
            subscriptions.add(ApiClient.getInstance().queryWithParams(params)
                    .compose(new ApiTransformer(data))
                    .subscribe(new rx.Observer<UserEntry>() {

                        @Override
                        public void onCompleted() {
                            data.onRequestComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            data.showNetworkError();
                        }

                        @Override
                        public void onNext(UserEntry userEntry) {
                            // Status 200 passes the whole UserEntry to handleLoginSuccess, and 112
                            // or 113 calls showErrorAndClearPassword; any other status only
                            // reaches onCompleted.
                            if (userEntry.getStatus() == 200) {
                                data.handleLoginSuccess(userEntry);
                            } else if (userEntry.getStatus() == 112 || userEntry.getStatus() == 113) {
                                data.showErrorAndClearPassword();
                            }
                        }
                    }));
        }
    }

    /**
     * 校验验证码
     */
    public void verifyAndRegister(String phone, String verifycode, int type, final String jump_type) {
        // Checks run in order and stop at the first failure: phone emptiness, phone length 11,
        // then a blank verification code, each with its own toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(data, R.string.enter_phone);
        } else if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
        } else {
            if (StringHelper.isBlank(verifycode)) {
                ToastUtil.showResource(data, R.string.error_verify_code);
            } else {
                data.showLoadingWithoutMessage();
                subscriptions.add(ApiClient.getInstance().verifyCode(phone, verifycode, type)
                        .compose(new ApiTransformer(data.getApplicationContext()))
                        .subscribe(new rx.Observer<BaseBean>() {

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
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    // jump_type is final because the anonymous observer captures
                                    // it and passes it to goToLogin4 after a 200 response.
                                    data.goToLogin4(jump_type);
                                } else if (baseBean.getStatus() == 112 || baseBean.getStatus() == 113) {
                                    data.showErrorAndClearPassword();
                                }
                            }
                        }));
            }
        }

    }


}

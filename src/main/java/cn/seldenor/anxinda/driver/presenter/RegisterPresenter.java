/*
 * Sends the registration and code-login requests for NewLogin4Aty, plus the service type id
 * lookup. The three account methods first validate their inputs in a fixed order, and each failure
 * shows a toast and returns before anything else happens. Only after all checks pass is the
 * loading indicator shown and device identifiers read. Each of those three requests carries the
 * stored DeviceId, MAC, IMSI, IMEI, city code and adcode and is added to the inherited
 * subscriptions collection. All three share one status handling: 200 goes to handleLoginSuccess,
 * and 112 or 113 goes to showErrorAndClearPassword.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.NewLogin4Aty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.ServiceTypeIdBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

/**
 * 注册页面的逻辑处理类，主要是一些跟注册页面相关的网络请求
 */
public class RegisterPresenter extends BasePresenter<NewLogin4Aty> {

    /**
     * 通过邀请码注册
     */
    public void registerWithInvite(String phone, String invite, String pswd, String pswd_confirm) {
        // Checks stop at the first failure in this order: phone blank, phone length, password
        // blank, password length, character mix, confirmation blank, invite blank; a blank phone
        // therefore hides every later problem.
        if (StringHelper.isBlank(phone)) {
            ToastUtil.showResource(data, R.string.phone_invalid);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
            return;
        }
        if (StringHelper.isBlank(pswd)) {
            ToastUtil.showResource(data, R.string.pwd_length);
            return;
        }
        // Accepted password lengths are 8 to 16 inclusive: "abc12345" (8) passes on to the mix
        // check, while a 7- or 17-character password is rejected here.
        if (pswd.length() < 8 || pswd.length() > 16) {
            ToastUtil.showResource(data, R.string.register_password_illegal);
            return;
        }
        if (!StringHelper.isMixedCharacters(pswd)) {
            ToastUtil.showResource(data, R.string.register_password_combination);
            return;
        }
        // pswd_confirm is only checked for being non-blank; both passwords are sent to the server
        // as given.
        if (StringHelper.isBlank(pswd_confirm)) {
            ToastUtil.showResource(data, R.string.pwd_length);
            return;
        }

        if (StringHelper.isBlank(invite)) {
            ToastUtil.showResource(data, R.string.invite_code_empty);
            return;
        }


        // Loading starts only once every check has passed, so a validation toast never leaves a
        // loading indicator showing.
        data.showLoadingWithoutMessage();

        String deviceID = (String) SharedPrefsUtils.getValue(data, "DeviceId", "");
        String macAddress = DeviceUtils.getMacAddress(data.getApplicationContext());
        String imei = DeviceUtils.getImei(data.getApplicationContext());
        String imsi = DeviceUtils.getImsi(data.getApplicationContext());

        // The invite code travels with the passwords through resetPassword; lat and lon are read
        // back from preferences as strings, defaulting to "" when never stored.
        subscriptions.add(ApiClient.getInstance().resetPassword(phone, invite, pswd, pswd_confirm,
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lat", ""),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lon", ""),
                deviceID, macAddress, imsi, imei,
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", ""),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", ""))
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<UserEntry>() {

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext whatever the status, so onRequestComplete
                        // runs whether or not the registration was accepted; a transport failure
                        // goes only to onError.
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserEntry userEntry) {
                        // Status 200 hands the full UserEntry to handleLoginSuccess, and 112 or
                        // 113 calls showErrorAndClearPassword; other statuses get no handling
                        // beyond onCompleted.
                        if (userEntry.getStatus() == 200) {
                            data.handleLoginSuccess(userEntry);
                        } else if (userEntry.getStatus() == 112 || userEntry.getStatus() == 113) {
                            data.showErrorAndClearPassword();
                        }
                    }
                }));

    }


    /**
     * 验证码登陆
     */
    public void loginWithCode(String phone, String verifycode, String pswd, String pswd_confirm) {
        // Only phone and verification code are validated here; pswd and pswd_confirm go to the
        // server unchecked, possibly blank.
        if (StringHelper.isBlank(phone)) {
            ToastUtil.showResource(data, R.string.phone_invalid);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
            return;
        }
        if (StringHelper.isBlank(verifycode)) {
            ToastUtil.showResource(data, R.string.verification_code);
            return;
        }
        data.showLoadingWithoutMessage();
        // The stored DeviceId defaults to "" when none has been saved, and it is sent as is.
        String deviceID = (String) SharedPrefsUtils.getValue(data, "DeviceId", "");
        String macAddress = DeviceUtils.getMacAddress(data.getApplicationContext());
        String imei = DeviceUtils.getImei(data.getApplicationContext());
        String imsi = DeviceUtils.getImsi(data.getApplicationContext());

        // Unlike the two registration calls, this login request sends no lat or lon, only the
        // stored citycode and adcode.
        subscriptions.add(ApiClient.getInstance().login(phone, verifycode, pswd, pswd_confirm, deviceID, macAddress, imsi, imei,
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", ""),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", "")).compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<UserEntry>() {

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
                    public void onNext(UserEntry userEntry) {
                        if (userEntry.getStatus() == 200) {
                            data.handleLoginSuccess(userEntry);
                        } else if (userEntry.getStatus() == 112 || userEntry.getStatus() == 113) {
                            data.showErrorAndClearPassword();
                        }
                    }
                }));
    }


    /**
     * 加载服务id
     */
    public void loadServiceType() {

        // This is the same service type lookup as in LoginPresenter: uid and token come from
        // preferences, no loading indicator is shown first, and getServiceID() from a 200 body is
        // passed to onServiceTypeLoaded.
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
                    public void onNext(ServiceTypeIdBean serviceTypeIdBean) {
                        // A non-200 reply calls nothing on the view except onRequestComplete
                        // afterwards.
                        if (serviceTypeIdBean.getStatus() == 200) {
                            data.onServiceTypeLoaded(serviceTypeIdBean.getData().getServiceID());
                        }
                    }
                }));
    }


    /**
     * 用户注册
     */
    public void register(String phone, String veri_code, String pwd) {
        // Uses the same phone and password rules as registerWithInvite, with the code check moved
        // last: with phone "13800000000", password "abc1234" fails the length rule before the code
        // is looked at.
        if (StringHelper.isBlank(phone)) {
            ToastUtil.showResource(data, R.string.phone_invalid);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showResource(data, R.string.phone_input_illegal);
            return;
        }
        if (StringHelper.isBlank(pwd)) {
            ToastUtil.showResource(data, R.string.pwd_length);
            return;
        }
        if (pwd.length() < 8 || pwd.length() > 16) {
            ToastUtil.showResource(data, R.string.register_password_illegal);
            return;
        }
        if (!StringHelper.isMixedCharacters(pwd)) {
            ToastUtil.showResource(data, R.string.register_password_combination);
            return;
        }
        if (StringHelper.isBlank(veri_code)) {
            ToastUtil.showResource(data, R.string.invite_code_empty);
            return;
        }
        data.showLoadingWithoutMessage();
        String deviceID = (String) SharedPrefsUtils.getValue(data, "DeviceId", "");
        String macAddress = DeviceUtils.getMacAddress(data.getApplicationContext());
        String imei = DeviceUtils.getImei(data.getApplicationContext());
        String imsi = DeviceUtils.getImsi(data.getApplicationContext());

        // registerByMobile receives the same location and device fields as registerWithInvite, but
        // with the single password and the verification code instead of the invite and
        // confirmation.
        subscriptions.add(ApiClient.getInstance().registerByMobile(phone, veri_code, pwd,
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lat", ""),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lon", ""),
                deviceID, macAddress, imsi, imei,
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "citycode", ""),
                (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", ""))
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<UserEntry>() {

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
                    public void onNext(UserEntry userEntry) {
                        // Registration success goes to handleLoginSuccess, the same view method
                        // used by the code-login path.
                        if (userEntry.getStatus() == 200) {
                            data.handleLoginSuccess(userEntry);
                        } else if (userEntry.getStatus() == 112 || userEntry.getStatus() == 113) {
                            data.showErrorAndClearPassword();
                        }
                    }
                }));
    }


}

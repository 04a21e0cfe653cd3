/*
 * Validates the driver's identity and licence fields and, when every check passes, sends them with
 * the stored uid and token to the server, either as a first submission or as a resubmission. Both
 * methods run the same checks in the same order and stop at the first failure with a toast, so the
 * user sees one message at a time. Once the checks pass, a loader is shown and the response drives
 * the activity: a status of 200 hands the returned data to onAuthSuccess, completion calls
 * onRequestComplete and a failure calls showNetworkError. Each request's subscription is added to
 * the presenter's compositeSubscription.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.DriverAuth2Aty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.IdCardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import rx.Subscriber;

/**
 * Bound to DriverAuth2Aty, which is used both as the Context for toasts and preferences and as the
 * target of the result callbacks.
 */
public class DriverAuth2Presenter extends BasePresenter<DriverAuth2Aty> {
    /*
     * 提交师傅认证信息
     * @param name 司机姓名
     * @parma idCard 证件号码
     * @param idCardValidDate 证件有效期
     * @param chufaControl 行驶类型
     * @param sex 性别
     * @param photoFront 证件正面
     * @param photoBack 证件反面
     * @param photoSide 驾驶证侧光
     * @param photoHead 人头像
     * @param drivingLicenceNo 驾驶证编号
     * @param drivingStatus 驾驶证状态
     * @param cityCode 城市编号
     * */
    public void submitDriverAuth(String name, String idCard, long idCardValidDate, int chufaControl, int sex,
                                 String photoFront, String photoBack, String photoSide, String photoHead,
                                 String drivingLicenceNo, String drivingStatus, int cityCode) {
        // A null name throws NullPointerException here instead of showing a message; a
        // one-character name such as "A" fails the two-character minimum.
        if (name.length() < 2) {
            Toast.makeText(data, R.string.input_min_length_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length cap runs before IdCardUtils.isValid, so a 19-character input is turned away
        // without reaching the validator; both failures show the same driver_auth_idcard_tips
        // message.
        if (idCard.length() > 18) {
            ToastUtil.showResource(data, R.string.driver_auth_idcard_tips);
            return;
        }
        if (!IdCardUtils.isValid(idCard)) {
            Toast.makeText(data, R.string.driver_auth_idcard_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // Zero stands for no date chosen; any other value passes this check.
        if (idCardValidDate == 0) {
            ToastUtil.showResource(data, R.string.select_date_tips);
            return;
        }
        // The four photo paths are required only when chufaControl is 0; for any other value,
        // empty photo paths pass through and are sent as they are.
        if (chufaControl == 0) {
            // TextUtils.isEmpty treats null and "" alike, so an unset path and an empty one give
            // the same message.
            if (TextUtils.isEmpty(photoFront)) {
                ToastUtil.showResource(data, R.string.driver_auth_idcard_front_tips);
                return;
            }
            if (TextUtils.isEmpty(photoBack)) {
                ToastUtil.showResource(data, R.string.driver_auth_idcard_back_tips);
                return;
            }
            if (TextUtils.isEmpty(photoSide)) {
                ToastUtil.showResource(data, R.string.driver_auth_driving_licence_side_tips);
                return;
            }
            if (TextUtils.isEmpty(photoHead)) {
                ToastUtil.showResource(data, R.string.driver_auth_photo_head_tips);
                return;
            }
        }
        // The licence number and status are checked for every chufaControl value, after the
        // photos, so with chufaControl 0 a missing photo is reported before a missing licence
        // number.
        if (TextUtils.isEmpty(drivingLicenceNo)) {
            ToastUtil.showResource(data, R.string.driver_auth_driver_licence_no_tips);
            return;
        }
        if (TextUtils.isEmpty(drivingStatus)) {
            ToastUtil.showResource(data, R.string.driver_auth_driving_licence_status_tips);
            return;
        }
        // None of the early returns above shows the loader, so a failed check needs no cleanup.
        data.showLoadingWithoutMessage();
        // uid and token are read from shared preferences on each call and fall back to 0 and ""
        // when absent; they come before the form fields, which follow in submitDriverAuth's
        // positional order.
        compositeSubscription.add(ApiClient.getInstance()
                .submitDriverAuth(((int) SharedPrefsUtils.getValue(data, "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data, "token", "")),
                        name, idCard, idCardValidDate, chufaControl, sex, photoFront, photoBack, photoSide, photoHead,
                        drivingLicenceNo, drivingStatus, cityCode)
                .compose(new ApiTransformer<AuthBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onNext(AuthBean bean) {
                        // Only status 200 reaches onAuthSuccess; any other status is passed over
                        // here, and the stream still ends in onRequestComplete.
                        if (bean.getStatus() == 200) {
                            data.onAuthSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // In RxJava 1 a stream ends with either onCompleted or onError, never
                        // both, so the activity gets one of onRequestComplete or showNetworkError,
                        // not the two together.
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

    /*
     * 重新提交认证信息
     * @param name 司机姓名
     * @parma idCard 证件号码
     * @param idCardValidDate 证件有效期
     * @param chufaControl 行驶类型
     * @param sex 性别
     * @param photoFront 证件正面
     * @param photoBack 证件反面
     * @param photoSide 驾驶证侧光
     * @param photoHead 人头像
     * @param drivingLicenceNo 驾驶证编号
     * @param drivingStatus 驾驶证状态
     * @param cityCode 城市编号
     * */
    public void resubmitDriverAuth(String name, String idCard, long idCardValidDate, int chufaControl, int sex,
                                   String photoFront, String photoBack, String photoSide, String photoHead,
                                   String drivingLicenceNo, String drivingStatus, int cityCode) {
        // Same checks, messages and order as submitDriverAuth; only the endpoint differs, so a
        // change to one method's validation has to be made in the other too to keep them matching.
        if (name.length() < 2) {
            Toast.makeText(data, R.string.input_min_length_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        if (idCard.length() > 18) {
            ToastUtil.showResource(data, R.string.driver_auth_idcard_tips);
            return;
        }
        if (!IdCardUtils.isValid(idCard)) {
            Toast.makeText(data, R.string.driver_auth_idcard_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        if (idCardValidDate == 0) {
            ToastUtil.showResource(data, R.string.select_date_tips);
            return;
        }
        if (chufaControl == 0) {
            if (TextUtils.isEmpty(photoFront)) {
                ToastUtil.showResource(data, R.string.driver_auth_idcard_front_tips);
                return;
            }
            if (TextUtils.isEmpty(photoBack)) {
                ToastUtil.showResource(data, R.string.driver_auth_idcard_back_tips);
                return;
            }
            if (TextUtils.isEmpty(photoSide)) {
                ToastUtil.showResource(data, R.string.driver_auth_driving_licence_side_tips);
                return;
            }
            if (TextUtils.isEmpty(photoHead)) {
                ToastUtil.showResource(data, R.string.driver_auth_photo_head_tips);
                return;
            }
        }
        if (TextUtils.isEmpty(drivingLicenceNo)) {
            ToastUtil.showResource(data, R.string.driver_auth_driver_licence_no_tips);
            return;
        }
        if (TextUtils.isEmpty(drivingStatus)) {
            ToastUtil.showResource(data, R.string.driver_auth_driving_licence_status_tips);
            return;
        }
        data.showLoadingWithoutMessage();
        // Calls resubmitDriverAuth with the same argument order as the first submission, uid and
        // token first.
        compositeSubscription.add(ApiClient.getInstance()
                .resubmitDriverAuth(((int) SharedPrefsUtils.getValue(data, "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data, "token", "")),
                        name, idCard, idCardValidDate, chufaControl, sex, photoFront, photoBack, photoSide, photoHead,
                        drivingLicenceNo, drivingStatus, cityCode)
                .compose(new ApiTransformer<AuthBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onNext(AuthBean bean) {
                        // Success goes to the same onAuthSuccess callback as a first submission,
                        // so the activity cannot tell the two apart from the callback alone.
                        if (bean.getStatus() == 200) {
                            data.onAuthSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }
}

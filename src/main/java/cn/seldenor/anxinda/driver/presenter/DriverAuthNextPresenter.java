/*
 * Validates the vehicle details from the second authentication step and posts them to the server
 * with the stored uid and token through one of two endpoints. submitAuthNext sends to
 * submitVehicleInfo and requires photos only when autoCheck is 0. submitAuthNextWithVehicle sends
 * to submitVehicleRegistration, always requires all five photos, adds the cached citycode and
 * adcode, and requires four extra fields when type is 12. Each method stops at the first failed
 * check with a toast. Once all checks pass it shows a loader: a 200 response calls the activity's
 * submit, completion calls onRequestComplete and failure calls showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.DriverAuthNext2Aty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import rx.Subscriber;

/**
 * 认证第二步
 */

public class DriverAuthNextPresenter extends BasePresenter<DriverAuthNext2Aty>{
    /*
     * 提交车辆信息
     * @param engineNo 引擎号
     * @param registerDate 行驶证登记时间
     * @param chufaCityName 行驶证登记地
     * @param count 核定载人数
     * @param photoFront 车头照
     * @param photoBack 车尾照
     * @param photoSide 左侧车身照
     * @param photoHead 右侧车身照
     * @param photoOther 其他照
     * */
    public void submitAuthNext(int id, int autoCheck, String company, String carNumber, String engineNo, long registerDate, String chufaCityName, int count, String photoFront, String photoBack, String photoSide, String photoHead, String photoOther, String userCarBrand, String userCarSeries) {
        // The values come in ApiClient.submitVehicleInfo's order: company is the plate, carNumber the
        // owner, engineNo the car type, chufaCityName the engine number, userCarBrand the emissions
        // and userCarSeries the VIN. A null plate throws here instead of showing a message.
        if(company.length() < 2){
            // The shared minimum-length message covers the plate, so a one-character plate is
            // stopped here.
            Toast.makeText(data, R.string.input_min_length_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // engineNo holds the car type in this method, which is why the car-series message is shown
        // for it.
        if(StringHelper.isBlank(engineNo)){
            ToastUtil.showResource(data, R.string.auth_car_series_tips);
            return;
        }
        // Zero means no registration date was picked.
        if(registerDate == 0){
            ToastUtil.showResource(data, R.string.select_date_tips);
            return;
        }
        // chufaCityName carries the engine number, so the engine-number message is used.
        if(StringHelper.isBlank(chufaCityName)){
            ToastUtil.showResource(data, R.string.auth_car_engine_no_tips);
            return;
        }
        // userCarSeries is checked before userCarBrand, so when both are blank the VIN message
        // shows first.
        if(StringHelper.isBlank(userCarSeries)){
            ToastUtil.showResource(data, R.string.auth_car_number_vin_tips);
            return;
        }
        if(StringHelper.isBlank(userCarBrand)){
            ToastUtil.showResource(data, R.string.auth_car_brand_tips);
            return;
        }
        // For any non-zero autoCheck, all five photo paths may be empty and are passed on
        // unchecked.
        if (autoCheck == 0) { // 为0时必须上传全部照片
            if(TextUtils.isEmpty(photoFront)){
                ToastUtil.showResource(data, R.string.auth_car_front_tips);
                return;
            }
            if(TextUtils.isEmpty(photoBack)){
                ToastUtil.showResource(data, R.string.auth_car_back_tips);
                return;
            }
            if(TextUtils.isEmpty(photoSide)){
                ToastUtil.showResource(data, R.string.auth_car_side_tips);
                return;
            }
            if(TextUtils.isEmpty(photoHead)){
                ToastUtil.showResource(data, R.string.auth_car_head_tips);
                return;
            }
            if(TextUtils.isEmpty(photoOther)){
                ToastUtil.showResource(data, R.string.auth_car_others_tips);
                return;
            }
        }
        data.showLoadingWithoutMessage();
        // id goes first, ahead of uid and token. The remaining arguments are positional and mostly
        // Strings, so the compiler cannot catch a swapped pair; the order must match
        // ApiClient.submitVehicleInfo exactly.
        compositeSubscription.add(ApiClient.getInstance()
                .submitVehicleInfo(id, (int) SharedPrefsUtils.getValue(data, "uid", 0), ((String) SharedPrefsUtils.getValue(data, "token", "")),
                        company, carNumber, engineNo, registerDate, chufaCityName, count, photoFront, photoBack, photoSide, photoHead, photoOther, userCarBrand, userCarSeries)
                .compose(new ApiTransformer<AuthBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onNext(AuthBean bean) {
                        // Only status 200 advances the activity through submit; other statuses
                        // lead to nothing but onRequestComplete.
                        if (bean.getStatus() == 200) {
                            data.submit();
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

    /*
     * 提交车辆信息，同时带上缓存的 citycode 和 adcode
     * */
    public void submitAuthNextWithVehicle(String company, String carNumber, String vin, long date, String city,
                                          String photoFront, String photoBack, String photoSide, String photoHead, String photoOther,
                                          String carBrand, String carSeries, int type, String carColor,
                                          String number, String insuranceDate, String person) {
        // In this method carNumber is held to the two-character minimum, and a null carNumber
        // throws before any message is shown.
        if(carNumber.length() < 2){
            Toast.makeText(data, R.string.input_min_length_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty vin is reported with the engine-number message.
        if(StringHelper.isBlank(vin)){
            ToastUtil.showResource(data, R.string.auth_car_engine_no_tips);
            return;
        }
        if(date == 0){
            ToastUtil.showResource(data, R.string.select_date_tips);
            return;
        }
        if(StringHelper.isBlank(city)){
            ToastUtil.showResource(data, R.string.auth_car_chufa_city_tips);
            return;
        }
        // carSeries is checked before carBrand, so a form missing both reports the series first.
        if(StringHelper.isBlank(carSeries)){
            ToastUtil.showResource(data, R.string.auth_car_series_tips);
            return;
        }
        if(StringHelper.isBlank(carBrand)){
            ToastUtil.showResource(data, R.string.auth_car_brand_tips);
            return;
        }
        // All five photos are required whatever the type, checked in the order front, other, back,
        // side, head; here the other photo comes second, while submitAuthNext checks it last.
        if(TextUtils.isEmpty(photoFront)){
            ToastUtil.showResource(data, R.string.auth_car_front_tips);
            return;
        }
        if(TextUtils.isEmpty(photoOther)){
            ToastUtil.showResource(data, R.string.auth_car_others_tips);
            return;
        }
        if(TextUtils.isEmpty(photoBack)){
            ToastUtil.showResource(data, R.string.auth_car_back_tips);
            return;
        }
        if(TextUtils.isEmpty(photoSide)){
            ToastUtil.showResource(data, R.string.auth_car_side_tips);
            return;
        }
        if(TextUtils.isEmpty(photoHead)){
            ToastUtil.showResource(data, R.string.auth_car_head_tips);
            return;
        }
        // For any other type, the four extra fields are sent unchecked and may be null or empty.
        if (type == 12) { // 该类型需要额外的车辆与保险信息
            if(StringHelper.isBlank(carColor)){
                ToastUtil.showResource(data, R.string.auth_car_color_tips);
                return;
            }
            if(StringHelper.isBlank(number)){
                ToastUtil.showResource(data, R.string.auth_car_number_vin_tips);
                return;
            }
            // The last two fields use TextUtils.isEmpty rather than StringHelper.isBlank, so they
            // are tested only for null or zero length.
            if(TextUtils.isEmpty(insuranceDate)){
                ToastUtil.showResource(data, R.string.auth_car_insurance_company_tips);
                return;
            }
            if(TextUtils.isEmpty(person)){
                ToastUtil.showResource(data, R.string.auth_car_insurance_date_tips);
                return;
            }
        }
        data.showLoadingWithoutMessage();
        // citycode and adcode are read from shared preferences when the request is sent and
        // default to "" if nothing is cached; they sit between city and the photos in the
        // submitVehicleRegistration argument list.
        compositeSubscription.add(ApiClient.getInstance()
                .submitVehicleRegistration((int) SharedPrefsUtils.getValue(data, "uid", 0), ((String) SharedPrefsUtils.getValue(data, "token", "")),
                        company, carNumber, vin, date, city,
                        ((String) SharedPrefsUtils.getValue(data, "citycode", "")), ((String) SharedPrefsUtils.getValue(data, "adcode", "")),
                        photoFront, photoBack, photoSide, photoHead, photoOther, carBrand, carSeries, type, carColor, number, insuranceDate, person)
                .compose(new ApiTransformer<AuthBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<AuthBean>() {
                    @Override
                    public void onNext(AuthBean bean) {
                        // Both submit paths end in the same submit callback on a 200 status, so
                        // the activity handles them alike.
                        if (bean.getStatus() == 200) {
                            data.submit();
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

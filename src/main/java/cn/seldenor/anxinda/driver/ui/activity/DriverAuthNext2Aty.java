package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.presenter.DriverAuthNextPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera.CameraActivity;
import cn.seldenor.ezcx.thirdlibrary.picker.TimePickerDialog;

/**
 * 认证第二步：车辆信息和车辆照片。extra "from"：driverfragment/update（快车），special...（专车）；
 * update/specialupdate 时另有 "certify_id" 与被驳回的 "beanTwo"，照片可不重传。
 */
public class DriverAuthNext2Aty extends BaseActivity<DriverAuthNext2Aty, DriverAuthNextPresenter> implements View.OnClickListener {

    private static final int REQUEST_CAR_TYPE = 1;
    private static final int REQUEST_CITY = 3;
    /** 拍照请求码 = REQUEST_PHOTO + 照片序号 */
    private static final int REQUEST_PHOTO = 10;
    private static final int[] PHOTO_VIEW_IDS = {R.id.iv_auth_photo_front, R.id.iv_auth_photo_back,
            R.id.iv_auth_photo_side, R.id.iv_auth_photo_head, R.id.iv_auth_photo_other};

    private EditText mEtOwner;
    private EditText mEtPlate;
    private EditText mEtEngine;
    private EditText mEtVin;
    private TextView mTvRegisterDate;
    private TextView mTvCity;
    private TextView mTvCarType;
    /**
     * Indexed like PHOTO_VIEW_IDS. An entry stays null until that photo is taken, and null is
     * submitted as is.
     */
    private String[] photoPaths = new String[PHOTO_VIEW_IDS.length];
    private long registerDate;
    private String carBrand;
    private String carSeries;
    private String emissions;
    /**
     * Null counts as an express, first-time submission for both isSpecial() and isUpdate().
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_auth_next2;
    }

    @Override
    protected DriverAuthNextPresenter createPresenter() {
        return new DriverAuthNextPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.auth_car_title, "", false, 0, null);
        from = getIntent().getStringExtra("from");
        mEtOwner = (EditText) findViewById(R.id.et_auth_owner);
        mEtPlate = (EditText) findViewById(R.id.et_auth_plate);
        mEtEngine = (EditText) findViewById(R.id.et_auth_engine);
        mEtVin = (EditText) findViewById(R.id.et_auth_vin);
        mTvRegisterDate = (TextView) findViewById(R.id.tv_auth_register_date);
        mTvCity = (TextView) findViewById(R.id.tv_auth_city);
        mTvCarType = (TextView) findViewById(R.id.tv_auth_cartype);
        mTvRegisterDate.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvCarType.setOnClickListener(this);
        findViewById(R.id.tv_auth_submit).setOnClickListener(this);
        for (int id : PHOTO_VIEW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        CertificationstatusBean.DataBean.CertifyTwoBean bean =
                (CertificationstatusBean.DataBean.CertifyTwoBean) getIntent().getSerializableExtra("beanTwo");
        if (bean != null) {
            mEtOwner.setText(bean.getOwner_name());
            mEtPlate.setText(bean.getLicence_plate());
            mEtEngine.setText(bean.getEngine_number());
            mEtVin.setText(bean.getVehicle_identification_number());
            registerDate = bean.getVehicle_registration_date();
            mTvRegisterDate.setText(DateUtils.formatDate(registerDate));
            // The stored brand already holds the combined text, and carSeries stays null. So
            // unless a car type is picked again, carType() resubmits it unchanged.
            carBrand = bean.getVehicle_brand();
            emissions = bean.getEmissions();
            mTvCarType.setText(carBrand);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auth_register_date) {
            TimePickerDialog timePicker = new TimePickerDialog(this, TimePickerDialog.TimeType.YEAR_MONTH_DAY);
            timePicker.setOnTimeSelectListener(new TimePickerDialog.TimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // Stored in seconds, not milliseconds, like the value taken from beanTwo.
                    registerDate = date.getTime() / 1000;
                    mTvRegisterDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            });
            timePicker.show();
        } else if (id == R.id.tv_auth_city) {
            SelectCityActivity.start(this, mTvCity.getText().toString(), REQUEST_CITY);
        } else if (id == R.id.tv_auth_cartype) {
            startActivityForResult(new Intent(this, SelectCartypeAty.class), REQUEST_CAR_TYPE);
        } else if (id == R.id.tv_auth_submit) {
            UserEntry.DataBean.UserBean user = App.getCachedUser();
            int certifyId = isSpecial() ? user.getTailored_taxi_certify_state().getCertify_id() : user.getExpress_certify_id();
            // A "certify_id" extra overrides the id taken from the cached user.
            certifyId = getIntent().getIntExtra("certify_id", certifyId);
            // 按 ApiClient.submitVehicleInfo 的字段顺序传：模式(0 快车/1 专车)、车牌、车主、品牌车型、注册日期、
            // 发动机号、certify_id、五张照片、排量、车架号
            presenter.submitAuthNext(isSpecial() ? 1 : 0, isUpdate() ? 1 : 0, mEtPlate.getText().toString(),
                    mEtOwner.getText().toString(), carType(), registerDate, mEtEngine.getText().toString(),
                    certifyId, photoPaths[0], photoPaths[1], photoPaths[2],
                    photoPaths[3], photoPaths[4], emissions, mEtVin.getText().toString());
        } else {
            // Each photo view starts the camera with its own output file and request code, so the
            // result can be mapped back by index.
            for (int i = 0; i < PHOTO_VIEW_IDS.length; i++) {
                if (PHOTO_VIEW_IDS[i] == id) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    // This path must match the one rebuilt in onActivityResult. The result carries
                    // no path.
                    intent.putExtra("outputFilePath", new File(getCacheDir(), "vehicle_photo_" + i + ".jpg").getAbsolutePath());
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_PHOTO + i);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancelled pick, data may be null. The RESULT_OK check prevents reading it then.
        if (requestCode == REQUEST_CAR_TYPE && resultCode == RESULT_OK) {
            carBrand = data.getStringExtra("brand");
            carSeries = data.getStringExtra("series");
            emissions = data.getStringExtra("emissions");
            mTvCarType.setText(carType());
        } else if (requestCode == REQUEST_CITY && resultCode == SelectCityActivity.RESULT_CITY) {
            mTvCity.setText(data.getStringExtra("selected_city"));
        } else if (requestCode >= REQUEST_PHOTO && requestCode < REQUEST_PHOTO + PHOTO_VIEW_IDS.length
                && resultCode == CameraActivity.RESULT_PHOTO) {
            // Range check above ensures index is 0 to 4. For example, request 12 gives index 2,
            // the side photo.
            int index = requestCode - REQUEST_PHOTO;
            photoPaths[index] = new File(getCacheDir(), "vehicle_photo_" + index + ".jpg").getAbsolutePath();
            ((ImageView) findViewById(PHOTO_VIEW_IDS[index])).setImageBitmap(BitmapFactory.decodeFile(photoPaths[index]));
        }
    }

    /**
     * 提交成功：第二步置为审核中，进入认证状态页；未交认证费（pay_certification 0）时其上再打开缴费页
     */
    public void submit() {
        UserEntry.DataBean.UserBean userBean = App.getCachedUser();
        if (isSpecial()) {
            // State 0 marks step two as under review in the cached user, so other screens see it
            // without reloading.
            userBean.getTailored_taxi_certify_state().setCertify_two(0);
        } else {
            userBean.setExpress_certify_two(0);
        }
        App.setCachedUser(userBean);
        CertificationstatusBean.DataBean.CertifyTwoBean certifyTwoBean = new CertificationstatusBean.DataBean.CertifyTwoBean();
        certifyTwoBean.setState(0);
        certifyTwoBean.setLicence_plate(mEtPlate.getText().toString());
        certifyTwoBean.setOwner_name(mEtOwner.getText().toString());
        certifyTwoBean.setVehicle_brand(carType());
        certifyTwoBean.setVehicle_registration_date(registerDate);
        // A cached summary, with a separate key for special and express, so the two modes don't
        // overwrite each other.
        SharedPrefsUtils.putSerializable(this, isSpecial() ? "specialbeanTwo" : "beanTwo", certifyTwoBean);
        ToastUtil.showShort(getApplicationContext(), getString(R.string.auth_submit_success));
        Intent intent = new Intent(this, ReauthenticationAty.class);
        intent.putExtra("from", isSpecial() ? "specialdriverfragment" : "driverfragment");
        startActivity(intent);
        // Started after ReauthenticationAty, so the fee page sits on top and the status page shows
        // once it closes.
        if (userBean.getPay_certification() == 0) {
            startActivity(new Intent(this, PayCertificationfeeActivity.class));
        }
        finish();
    }

    /**
     * 品牌与车系；修改时未重选则为原来的品牌车型
     */
    private String carType() {
        // For example, brand "A" with series "B" gives "A B". With no series, the brand is
        // returned alone.
        return carSeries == null ? carBrand : carBrand + " " + carSeries;
    }

    /**
     * 修改被驳回的车辆信息（from 为 update / specialupdate）
     */
    private boolean isUpdate() {
        // This matches both "update" and "specialupdate".
        return from != null && from.endsWith("update");
    }

    /**
     * 专车认证（from 为 specialdriverfragment / specialupdate）
     */
    private boolean isSpecial() {
        return from != null && from.startsWith("special");
    }
}

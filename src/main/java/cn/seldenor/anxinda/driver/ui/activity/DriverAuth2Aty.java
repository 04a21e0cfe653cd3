/*
 * Collects a driver's first-stage certification data: real name, driving licence number, gender,
 * age, city, licence issue date, and photos of both sides of the ID card and the driving licence.
 * The "from" intent extra picks the mode. "driverfragment" and "specialdriverfragment" start a new
 * entry and require all four photos, while "update" and "specialupdate" prefill from a cached
 * CertifyOneBean and skip the photo check. openCamera records which photo slot is being filled,
 * and onActivityResult runs OCR to prefill fields before savePhoto shows the image and records its
 * path. The next button validates and then either submits through DriverAuth2Presenter or first
 * runs a face liveness capture; onAuthSuccess updates the cached user and moves to the following
 * screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import region.picker.data.entity.City;
import region.picker.data.entity.District;
import region.picker.data.entity.Province;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.DriverAuth2Presenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.facelicense.OfflineFaceLivenessActivity;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthBean;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.request.ResultCallback;
import cn.seldenor.ezcx.client.apublic.request.AccessTokenResult;
import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.ContentChecker;
import cn.seldenor.ezcx.client.apublic.utils.LicenseNumberUtils;
import cn.seldenor.ezcx.client.apublic.utils.JsonUtil;
import cn.seldenor.ezcx.client.apublic.utils.BitmapUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.AddressPickerTask;
import cn.seldenor.ezcx.thirdlibrary.ocr.recognize.VehicleLicenseOcr;
import cn.seldenor.ezcx.thirdlibrary.picker.OptionsPicker;
import cn.seldenor.ezcx.thirdlibrary.picker.TimePickerDialog;
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.entity.DrivingLicenseEntity;
import cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera.CameraActivity;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionActivity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverAuth2Aty extends BaseActivity<DriverAuth2Aty, DriverAuth2Presenter> implements View.OnClickListener, OnMessageClickListener {

    @Bind(R.id.driver_auth_remark)
    TextView driverAuthRemark;
    @Bind(R.id.authentication_identity_card_zm)
    ImageView authenticationIdentityCardZm;
    @Bind(R.id.authentication_identity_card_fm)
    ImageView authenticationIdentityCardFm;
    @Bind(R.id.authentication_licence_zm)
    ImageView authenticationLicenceZm;
    @Bind(R.id.authentication_licence_fm)
    ImageView authenticationLicenceFm;
    @Bind(R.id.driver_auth_relaname)
    EditText driverAuthRelaname;
    @Bind(R.id.nitial_accreditation_gender)
    TextView nitialAccreditationGender;
    @Bind(R.id.nitial_accreditation_age)
    TextView nitialAccreditationAge;
    @Bind(R.id.nitial_accreditation_city)
    TextView nitialAccreditationCity;
    @Bind(R.id.card)
    TextView card;
    @Bind(R.id.driver_auth_driving_licence)
    EditText driverAuthDrivingLicence;
    @Bind(R.id.nitial_accreditation_date)
    TextView nitialAccreditationDate;
    @Bind(R.id.driver_auth_next)
    TextView driverAuthNext;
    @Bind(R.id.ll_authentication)
    LinearLayout llAuthentication;

    /**
     * 1 is the ID front, 2 the ID back, 3 the licence front and 4 the licence back. openCamera
     * sets it and savePhoto reads it when the capture returns, so starting another capture in
     * between redirects the returned photo to the newer slot.
     */
    private int photoType;// 拍照类型

    /**
     * Formats dates picked in the time picker as yyyy-MM-dd for display; the value actually
     * submitted is receiveDate.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    /**
     * Created at the end of onCreate with year-month-day columns; onClick replaces its select
     * listener on every open.
     */
    private TimePickerDialog timePicker;

    /**
     * Loaded from shared storage in onCreate. onAuthSuccess mutates its certify fields and stores
     * it back with App.setCachedUser.
     */
    UserEntry.DataBean.UserBean userBean ;
    //相对身份证
    private String idCardFrontPath;//身份证正面图片路径
    /**
     * Each of the four paths stays null until savePhoto records a copy written to the cache dir.
     * Null paths block submission in the new-entry modes and are passed to the presenter as null
     * in the update modes. onDestroy deletes the files they point to.
     */
    private String idCardBackPath;//身份证反面图片路径
    //其他信息认证
    private String licenseFrontPath;//执照正面图片路径
    private String licenseBackPath;//执照反面图片路径

    //其他信息认证
    long receiveDate;//领证日期时间戳
    /**
     * Set by the gender picker, by ID card OCR or from the cached bean. Both the picker and OCR
     * map any text other than R.string.man to 1.
     */
    int gender = 0;//性别，0为男，1为女
    /**
     * Read from the licence input only when the next button is pressed; the submit calls
     * themselves read the input text again.
     */
    String licenseNumber;//驾驶证执照编号
    /**
     * Loaded from cache only in the update modes and built fresh in onAuthSuccess for the
     * new-entry modes. The update-mode submissions read its certify id.
     */
    CertificationstatusBean.DataBean.CertifyOneBean certifyOneBean ; //所有需要展示的信息实体类

    @Override
    protected int getLayoutId() {
        return R.layout.aty_driver_auth2;
    }

    /**
     * True for every "from" other than the two new-entry values, including a missing extra.
     */
    private boolean skipPhotoCheck;

    String from;//跳转来源标记
    /**
     * Read from the "faceconfig" preference with a default of false.
     */
    boolean faceConfig;//是否开启人脸识别

    /**
     * Every bitmap savePhoto decodes is kept here so onDestroy can recycle it. Retaking a photo
     * adds a new entry and leaves the earlier one in place.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the @Bind fields and wires the clicks. Every
        // view access below depends on it running first.
        ButterKnife.bind(this);
        // Starts the asynchronous OCR token request that recognizeIdCard needs.
        initOcr();
        setOnClickListener(this);
        faceConfig = (boolean) SharedPrefsUtils.getValue(this,"faceconfig",false);
        if (faceConfig){
            // facePhotoPath is still null at this point, because it is assigned only when a
            // liveness result arrives in onActivityResult.
            fetchAccessToken(this, facePhotoPath);
        }

        //设置Toolbar
        setTitleBar(R.string.certify2, "", false, 0, null);
        setOnClickListener(this);
        // Joins the alert_auth2 and alert_auth3 strings with a newline, and SpannableUtil styles
        // the alert_auth3 part in R.color.red.
        driverAuthRemark.setText(SpannableUtil
                .applySpansByType(this, 3, R.color.red, 13, getString(R.string.alert_auth2) + "\n" + getString(R.string.alert_auth3), new String[]{getString(R.string.alert_auth3)}));
        from = getIntent().getStringExtra("from");//获取是否点击修改
        userBean = (UserEntry.DataBean.UserBean) SharedPrefsUtils.getSharedValue(this,"user");

        // New-entry modes keep the remark visible and label the button as the next step, with all
        // four photos required.
        if ("driverfragment".equals(from) || "specialdriverfragment".equals(from)){
            //从驾驶员认证页面或专快车页面过来
            skipPhotoCheck = false;
            driverAuthRemark.setVisibility(View.VISIBLE);
            driverAuthNext.setText(getString(R.string.next_step));
        } else {
            //从修改页面过来，"update"与"specialupdate"的区别是缓存取值分别取beanOne/specialbeanOne
            skipPhotoCheck = true;
            // Update modes read a different cache key each, and the mode also decides at submit
            // time whether submitDriverAuth or resubmitDriverAuth is used.
            if ("update".equals(from)){
                certifyOneBean = (CertificationstatusBean.DataBean.CertifyOneBean) SharedPrefsUtils.getSharedValue(this,"beanOne");
            }else if("specialupdate".equals(from)){
                certifyOneBean = (CertificationstatusBean.DataBean.CertifyOneBean) SharedPrefsUtils.getSharedValue(this,"specialbeanOne");
            }
            driverAuthRemark.setVisibility(View.GONE);
            driverAuthNext.setText(getString(R.string.submit));
            // If nothing is cached under the key, every field and photo slot stays at its layout
            // default.
            if (certifyOneBean!=null){
                driverAuthRelaname.setText(certifyOneBean.getReal_name());
                driverAuthDrivingLicence.setText(certifyOneBean.getDriving_license_number());
                // Backgrounds are cleared before loading so each slot shows either the remote
                // image or, when its URL is blank, the placeholder drawable set below.
                authenticationIdentityCardZm.setBackground(null);
                authenticationIdentityCardFm.setBackground(null);
                authenticationLicenceZm.setBackground(null);
                authenticationLicenceFm.setBackground(null);
                //执照
                if (!StringHelper.isBlank(certifyOneBean.getDriving_license_photo())) {
                    Glide.with(this).load(certifyOneBean.getDriving_license_photo()).into(authenticationLicenceZm);
                }else {
                    authenticationLicenceZm.setBackgroundResource(R.drawable.credential_driving_front);
                }
                if (!StringHelper.isBlank(certifyOneBean.getDriving_license_deputy())) {
                    Glide.with(this).load(certifyOneBean.getDriving_license_deputy()).into(authenticationLicenceFm);
                }else {
                    authenticationLicenceFm.setBackgroundResource(R.drawable.credential_driving_back);
                }
                //身份证
                if (!StringHelper.isBlank(certifyOneBean.getIdentity_card_front())) {
                    Glide.with(this).load(certifyOneBean.getIdentity_card_front()).into(authenticationIdentityCardZm);
                }else {
                    authenticationIdentityCardZm.setBackgroundResource(R.drawable.credential_id_front_face);
                }
                if (!StringHelper.isBlank(certifyOneBean.getIdentity_card_back())) {
                    Glide.with(this).load(certifyOneBean.getIdentity_card_back()).into(authenticationIdentityCardFm);
                }else {
                    authenticationIdentityCardFm.setBackgroundResource(R.drawable.credential_id_back_face);
                }
                // The cached receive date is passed straight to DateUtils.formatDate and submitted
                // unchanged unless the user picks a new date.
                receiveDate = certifyOneBean.getReceive_date();
                nitialAccreditationDate.setText(DateUtils.formatDate(receiveDate));
                nitialAccreditationCity.setText(certifyOneBean.getCity_name());
                gender = certifyOneBean.getGender();
                // A gender value other than 0 or 1 leaves the gender text at its layout default,
                // while the number is still submitted as read.
                if (gender == 0){
                    nitialAccreditationGender.setText(getString(R.string.man));
                }else if (gender == 1){
                    nitialAccreditationGender.setText(getString(R.string.woman));
                }
                nitialAccreditationAge.setText(certifyOneBean.getAge());
            }
        }
        // The picker is only built here, so it exists before any date click can reach onClick.
        timePicker = new TimePickerDialog(this, TimePickerDialog.TimeType.YEAR_MONTH_DAY);
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
    }

    //初始化OCR
    private void initOcr() {
        // The token arrives asynchronously; on success it is only logged.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                Log.e("accessToken", token);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure an AccessToken holding the literal "1" is installed on the OCR
                // instance, so later recognition calls run with that value instead of none.
                AccessToken accessToken = new AccessToken();
                accessToken.setAccessToken("1");
                OCR.getInstance().setAccessToken(accessToken);
                Log.e("accessToken", "error");
            }
        }, getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Deletes every saved photo copy, including the files the four path fields point to, and
        // then recycles each decoded bitmap before the activity is torn down.
        CacheDirUtils.clearDir(CacheDirUtils.getCacheDir());
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            if(bitmaps.get(i) != null){
                bitmaps.get(i).recycle();
            }
        }
        super.onDestroy();
    }

    //人脸识别
    private static final int FACE_PERSON_REQUEST_CODE = 100;
    /**
     * Filled from the "bestimage_path" extra of the liveness result and handed to verifyLiveness.
     */
    private String facePhotoPath;//人脸识别Path

    @Override
    protected DriverAuth2Presenter createPresenter() {
        return new DriverAuth2Presenter();
    }

    String realName;
    private OptionsPicker genderPicker, agePicker;
    /**
     * The picker and its items are built on first use and reused afterwards, so the selection
     * listener reads the same genderItems list on every show.
     */
    private void showGenderPicker() {
        KeyboardUtils.hideKeyboard(this);
        if (genderPicker == null) {
            genderPicker = new OptionsPicker(this);
            genderItems = createGenderItems();
            genderPicker.setPicker(genderItems);
            genderPicker.setCyclic(false);
            genderPicker.setTitleText(getString(R.string.gender));
            // Index 0 is the woman entry because createGenderItems adds woman first, so that is
            // the initial selection.
            genderPicker.setSelectOptions(0);
            genderPicker.setOnoptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    nitialAccreditationGender.setText(genderItems.get(options1));
                    // The text is compared rather than the index. For example, picking index 1
                    // shows R.string.man and sets gender to 0; index 0 sets 1.
                    if(getString(R.string.man).equals(genderItems.get(options1))){
                        gender = 0;
                    }else{
                        gender = 1;
                    }
                }
            });
        }
        genderPicker.show();
    }

    ArrayList<String> genderItems = null;
    ArrayList<String> ageItems = null;

    /**
     * Built once like the gender picker; ageItems holds the strings "15" through "80".
     */
    private void showAgePicker() {
        KeyboardUtils.hideKeyboard(this);
        if (agePicker == null) {
            agePicker = new OptionsPicker(this);
            ageItems = createAgeItems();
            agePicker.setPicker(ageItems);
            agePicker.setCyclic(false);
            agePicker.setTitleText(getString(R.string.age));
            agePicker.setSelectOptions(0);
            agePicker.setOnoptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Age is kept only as the TextView's text and read from it at submit time.
                    nitialAccreditationAge.setText((String) ageItems.get(options1));
                }
            });
        }
        agePicker.show();
    }

    /**
     * A new non-cancelable address task is created on every click.
     */
    private void showCityPicker() {
        AddressPickerTask addTask = new AddressPickerTask(this);
        addTask.setCancelable(false);
        addTask.setCanceledOnTouchOutside(false);
        addTask.setOnAddressSelectListener(new AddressPickerTask.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(Province province, City city, District district) {
                // The province, city and district area names are concatenated with no separator,
                // and this text is what gets submitted as the city.
                nitialAccreditationCity.setText(province.getAreaName() + city.getAreaName() + district.getAreaName());
            }

            @Override
            public void onFailed() {
                ToastUtil.showResource(getBaseContext(), R.string.select_failed);
            }
        });
        addTask.execute(new String[]{getString(R.string.temp), getString(R.string.temp), getString(R.string.temp)});
    }

    @Override
    @OnClick({R.id.authentication_identity_card_zm, R.id.authentication_identity_card_fm, R.id.authentication_licence_zm,
            R.id.authentication_licence_fm, R.id.nitial_accreditation_gender, R.id.nitial_accreditation_age,
            R.id.nitial_accreditation_city,R.id.nitial_accreditation_date, R.id.driver_auth_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_identity_card_zm:
                // Photo slots map to types 1–4, which openCamera turns into request codes and
                // savePhoto into target views.
                openCamera(1);
                break;
            case R.id.authentication_identity_card_fm:
                openCamera(2);
                break;
            case R.id.authentication_licence_zm:
                openCamera(3);
                break;
            case R.id.authentication_licence_fm:
                openCamera(4);
                break;
            case R.id.nitial_accreditation_gender://修改性别

                showGenderPicker();
                break;
            case R.id.nitial_accreditation_age://修改年龄
                showAgePicker();
                break;
            case R.id.nitial_accreditation_city://修改城市
                showCityPicker();
                break;
            case R.id.nitial_accreditation_date://领证日期
                // The dialog is shown before the current date is applied, and the select listener
                // is re-registered on each open, replacing the previous one.
                timePicker.show();
                timePicker.setDate(new Date(), 3);
                timePicker.setOnTimeSelectListener(new TimePickerDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        nitialAccreditationDate.setText(dateFormat.format(date));
                        // Stored in seconds. For example, a selection at 1500000000123 ms gives
                        // 1500000000, the same unit the licence OCR path produces.
                        receiveDate = date.getTime() / 1000;
                    }
                });
                break;
            case R.id.driver_auth_next://下一步
                // If the content check on the name fails, the handler returns without showing any
                // toast of its own.
                boolean contentCheckResult = ContentChecker.init(getBaseContext()).checkContent(driverAuthRelaname.getText().toString());
                if (!contentCheckResult){
                    return;
                }
                realName = driverAuthRelaname.getText().toString();
                licenseNumber =  driverAuthDrivingLicence.getText().toString();
                // Checks run in this order: empty name, empty licence number, name pattern,
                // licence format, then photos. The first failure shows its message and stops.
                if(TextUtils.isEmpty(realName)){
                    Toast.makeText(this, getString(R.string.real_name_is_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(licenseNumber)){
                    Toast.makeText(this, getString(R.string.license_number_is_empty), Toast.LENGTH_SHORT).show();
                    return;

                }
                //判断真实姓名是否合法
                if(!isValidName(realName)){
                    Toast.makeText(this, R.string.not_valid_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断驾驶证号码是否合法
                if (!LicenseNumberUtils.isValidLicenseNumber(licenseNumber)) {
                    Toast.makeText(this, R.string.not_valid_license_number, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Update modes skip this block, because their photos may already exist on the
                // server as cached URLs.
                if(!skipPhotoCheck){
                    if (TextUtils.isEmpty(idCardFrontPath)) {
                        ToastUtil.showShort(getApplicationContext(), getString(R.string.upload_id_card_front));
                        return;
                    }
                    if (TextUtils.isEmpty(idCardBackPath)) {
                        ToastUtil.showShort(getApplicationContext(), getString(R.string.upload_id_card_back));
                        return;
                    }
                    if (TextUtils.isEmpty(licenseFrontPath)) {
                        ToastUtil.showShort(getApplicationContext(), getString(R.string.upload_license_front));
                        return;
                    }
                    if (TextUtils.isEmpty(licenseBackPath)) {
                        ToastUtil.showShort(getApplicationContext(), getString(R.string.upload_license_back));
                        return;
                    }
                }
                // With face verification on, nothing is submitted here; the camera permission is
                // requested and the liveness screen result is handled in onActivityResult.
                if (faceConfig){
                    requestPermission(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(DriverAuth2Aty.this, OfflineFaceLivenessActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }, R.string.camera_permission_tips, Manifest.permission.CAMERA);
                }else {
                    //直接提交认证信息
                    if ("driverfragment".equals(from)){
                        //添加
                        presenter.submitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 0, 0, licenseFrontPath, licenseBackPath, idCardFrontPath,
                                idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                    }else if ("update".equals(from)){
                        //修改
                        presenter.submitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 1, certifyOneBean.getCertify_id(), licenseFrontPath, licenseBackPath, idCardFrontPath,
                                idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                    }else if ("specialdriverfragment".equals(from)){
                        //添加
                        presenter.resubmitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 0, 0, licenseFrontPath, licenseBackPath, idCardFrontPath,
                                idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                    }else if ("specialupdate".equals(from)){
                        //修改
                        presenter.resubmitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 1, certifyOneBean.getCertify_id(), licenseFrontPath, licenseBackPath, idCardFrontPath,
                                idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                    }
                }
                break;
        }
    }

    public boolean isValidName(String string){
        // Whole-string match of one or more characters in U+4E00–U+9FA5, optionally followed by
        // groups that each start with a middle dot U+00B7. Two such characters pass. Latin
        // letters, spaces, a leading or trailing dot, or an empty string fail.
        String regex = "[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
    }

    /**
     * 调用摄像头
     * @param photoType
     */
    private void openCamera(int photoType) {
        // The type is stored first so savePhoto knows the slot. Every capture writes to the same
        // capture file path. ID sides use request 102 with contentType IDCardFront or IDCardBack,
        // and licence sides use 121 with "general". A type outside 1–4 is stored but opens
        // nothing.
        this.photoType = photoType;
        Intent goCameraIntent = null;
        if (photoType == 1) {
            goCameraIntent = new Intent(this, CameraActivity.class);
            goCameraIntent.putExtra("outputFilePath", CacheDirUtils.getCaptureFile(getApplicationContext()).getAbsolutePath());
            goCameraIntent.putExtra("contentType", "IDCardFront");
            startActivityForResult(goCameraIntent, 102);
        } else if (photoType == 2) {
            goCameraIntent = new Intent(this, CameraActivity.class);
            goCameraIntent.putExtra("outputFilePath", CacheDirUtils.getCaptureFile(getApplicationContext()).getAbsolutePath());
            goCameraIntent.putExtra("contentType", "IDCardBack");
            startActivityForResult(goCameraIntent, 102);
        }else if (photoType == 3) {
            goCameraIntent = new Intent(this, CameraActivity.class);
            goCameraIntent.putExtra("outputFilePath", CacheDirUtils.getCaptureFile(getApplicationContext()).getAbsolutePath());
            goCameraIntent.putExtra("contentType", "general");
            startActivityForResult(goCameraIntent, 121);
        }else if (photoType == 4) {
            goCameraIntent = new Intent(this, CameraActivity.class);
            goCameraIntent.putExtra("outputFilePath", CacheDirUtils.getCaptureFile(getApplicationContext()).getAbsolutePath());
            goCameraIntent.putExtra("contentType", "general");
            startActivityForResult(goCameraIntent, 121);
        }
    }

    /**
     * 按拍照类型显示照片并记录其路径
     * @param photoPath
     */
    private void savePhoto(String photoPath) {
        // Decodes a downsampled bitmap with 720 by 1280 as the requested bounds, then shows it in
        // the slot for photoType and records the path.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(photoPath, 720, 1280);
        if (photoType == 1) {
            authenticationIdentityCardZm.setBackground(null);
            authenticationIdentityCardZm.setImageBitmap(bitmap);
            idCardFrontPath = photoPath;
            // Capturing the ID front enables the name and licence inputs so OCR results can be
            // corrected by hand.
            driverAuthRelaname.setEnabled(true);
            driverAuthDrivingLicence.setEnabled(true);
        } else if (photoType == 2) {
            authenticationIdentityCardFm.setBackground(null);
            authenticationIdentityCardFm.setImageBitmap(bitmap);
            idCardBackPath = photoPath;
        } else if (photoType == 3) {
            authenticationLicenceZm.setBackground(null);
            authenticationLicenceZm.setImageBitmap(bitmap);
            licenseFrontPath = photoPath;
        } else if (photoType == 4) {
            authenticationLicenceFm.setBackground(null);
            authenticationLicenceFm.setImageBitmap(bitmap);
            licenseBackPath = photoPath;
        }
        // Added for every call, including a type outside 1–4, so onDestroy can recycle it.
        bitmaps.add(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both camera request codes expect result code 1111; other results leave the slot
        // unchanged.
        if (requestCode == 102 && resultCode == 1111) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                File photoFile = CacheDirUtils.getCaptureFile(getApplicationContext());
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // Only the ID front is sent to OCR, which fills name, age and gender. The
                        // back is only saved.
                        recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, photoFile.getAbsolutePath());
                    }
                }
                try {
                    // The shared capture file is overwritten by the next capture, so a copy is
                    // written to the cache dir under the current millisecond count, for example
                    // 1500000000123.jpg, and that copy's path is recorded.
                    savePhoto(CacheDirUtils.writeStreamToDir(CacheDirUtils.getCacheDir(),
                            Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(photoFile)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 121 && resultCode == 1111){
            File photoFile = CacheDirUtils.getCaptureFile(getApplicationContext());

            // Licence OCR runs asynchronously on the capture file, while the copy below is written
            // right away.
            VehicleLicenseOcr.recognize(photoFile.getAbsolutePath(), new VehicleLicenseOcr.OcrCallback() {

                @Override
                public void onResult(String result) {
                    if (!StringHelper.isBlank(result)) {
                        DrivingLicenseEntity drivingLicense = JsonUtil.fromJson2(result, DrivingLicenseEntity.class);
                        if (drivingLicense != null) {
                            //设置相对字段
                            String realName = drivingLicense.getWords_result().getLicenseBean().getWords();
                            // The local named realName holds the licence-number words and is
                            // written into the licence input.
                            driverAuthDrivingLicence.setText( TextUtils.isEmpty(realName) ? "" : realName);
                            String getLicenseDate = drivingLicense.getWords_result().getFirstGetLicenseBean().getWords();
                            if (!StringHelper.isBlank(getLicenseDate)) {
                                // Expects at least eight characters in yyyyMMdd order, sliced at
                                // 4, 6 and 8. For example, "12345678" becomes "1234-56-78".
                                String mGetLicenseDate = getLicenseDate.substring(0, 4) + "-" +
                                        getLicenseDate.substring(4, 6) + "-" + getLicenseDate.substring(6, 8);
                                try {
                                    // Converted to seconds like the picker path, and the date text
                                    // is updated only if parsing succeeds.
                                    receiveDate = DateUtils.toMillis(DateUtils.parseWithPattern(mGetLicenseDate, "yyyy-MM-dd")) / 1000;
                                    nitialAccreditationDate.setText(mGetLicenseDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
            try {
                savePhoto(CacheDirUtils.writeStreamToDir(CacheDirUtils.getCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(photoFile)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3 && resultCode == 1001) {
            // The selected city is stored under "city" and read back, falling back to
            // R.string.xi_an when nothing is stored.
            SharedPrefsUtils.putSharedValue(getApplicationContext(),"city", data.getStringExtra("selected_city"));//记录选择的城市
            nitialAccreditationCity.setText((String) SharedPrefsUtils.getValue(this,"city",getString(R.string.xi_an)));
        }else if(requestCode == FACE_PERSON_REQUEST_CODE && resultCode == 3333){//人脸认证
            facePhotoPath = data.getStringExtra("bestimage_path");
            if (TextUtils.isEmpty(facePhotoPath)){
                Toast.makeText(this, getString(R.string.face_liven_fail_message), Toast.LENGTH_SHORT).show();
                return;
            }
            verifyLiveness(this, facePhotoPath, driverAuthRelaname.getText().toString(),
                    driverAuthDrivingLicence.getText().toString());
        }
    }

    /**
     * 认证信息提交成功后更新缓存并跳转下一页面
     * @param app_user_id
     */
    public void onAuthSuccess(AuthBean.DataBean app_user_id) {
        // The four branches mirror the submit modes. Ordinary modes update the express certify
        // fields and cache key "beanOne", while special modes update the tailored taxi certify
        // state and "specialbeanOne". Each branch re-caches userBean and finishes this activity.
        if ("driverfragment".equals(from)){
            //更新用户实体类cache结构
            userBean.setExpress_certify_one(0);
            userBean.setExpress_certify_id(app_user_id.getCertify_id());
            App.setCachedUser(userBean);
            //拼装填写信息的实体类
            certifyOneBean = new CertificationstatusBean.DataBean.CertifyOneBean();
            certifyOneBean.setState(0);
            certifyOneBean.setReal_name(driverAuthRelaname.getText().toString());
            certifyOneBean.setDriving_license_number(driverAuthDrivingLicence.getText().toString());
            SharedPrefsUtils.putSerializable(this,"beanOne",certifyOneBean);
            Intent intent = new Intent(this, DriverAuthNext2Aty.class);
            intent.putExtra("from", "driverfragment");
            startActivity(intent);
            finish();
        }else if ("update".equals(from)){
            //更新用户实体类cache结构
            userBean.setExpress_certify_one(0);
            userBean.setExpress_certify_id(app_user_id.getCertify_id());
            App.setCachedUser(userBean);
            // Update modes modify the bean loaded in onCreate with every edited field, including
            // receiveDate in seconds, and then open ReauthenticationAty.
            certifyOneBean.setState(0);
            certifyOneBean.setReceive_date(receiveDate);
            certifyOneBean.setReal_name(driverAuthRelaname.getText().toString());
            certifyOneBean.setDriving_license_number(driverAuthDrivingLicence.getText().toString());
            certifyOneBean.setAge(nitialAccreditationAge.getText().toString());
            certifyOneBean.setGender(gender);
            certifyOneBean.setCity_name(nitialAccreditationCity.getText().toString());
            SharedPrefsUtils.putSerializable(this,"beanOne",certifyOneBean);
            Intent intent = new Intent(getBaseContext(),ReauthenticationAty.class);
            // The destination receives "driverfragment" even though this branch came from
            // "update".
            intent.putExtra("from", "driverfragment");
            startActivity(intent);
            finish();
        } else if ("specialdriverfragment".equals(from)){
            //更新用户实体类cache结构
            userBean.getTailored_taxi_certify_state().setCertify_one(0);
            // The special modes store the new certify id on the tailored taxi certify state object
            // instead of the express fields.
            userBean.getTailored_taxi_certify_state().setCertify_id(app_user_id.getCertify_id());
            App.setCachedUser(userBean);
            //拼装填写信息的实体类
            certifyOneBean = new CertificationstatusBean.DataBean.CertifyOneBean();
            certifyOneBean.setState(0);
            certifyOneBean.setReal_name(driverAuthRelaname.getText().toString());
            certifyOneBean.setDriving_license_number(driverAuthDrivingLicence.getText().toString());
            SharedPrefsUtils.putSerializable(this,"specialbeanOne",certifyOneBean);
            Intent intent = new Intent(this, DriverAuthNext2Aty.class);
            intent.putExtra("from", "specialdriverfragment");
            startActivity(intent);
            finish();
        }else if ("specialupdate".equals(from)){
            //更新用户实体类cache结构
            userBean.getTailored_taxi_certify_state().setCertify_one(0);
            // Same update as the ordinary update branch, but under the special keys and with
            // "specialdriverfragment" passed on.
            userBean.getTailored_taxi_certify_state().setCertify_id(app_user_id.getCertify_id());
            App.setCachedUser(userBean);
            certifyOneBean.setState(0);
            certifyOneBean.setReceive_date(receiveDate);
            certifyOneBean.setReal_name(driverAuthRelaname.getText().toString());
            certifyOneBean.setDriving_license_number(driverAuthDrivingLicence.getText().toString());
            certifyOneBean.setAge(nitialAccreditationAge.getText().toString());
            certifyOneBean.setGender(gender);
            certifyOneBean.setCity_name(nitialAccreditationCity.getText().toString());
            SharedPrefsUtils.putSerializable(this,"specialbeanOne",certifyOneBean);
            Intent intent = new Intent(getBaseContext(),ReauthenticationAty.class);
            intent.putExtra("from", "specialdriverfragment");
            startActivity(intent);
            finish();
        }
    }

    /**
     * 生成年龄列表
     *
     * @return 年龄列表
     */
    public ArrayList<String> createAgeItems() {
        // Adds numYear through size − 1, so "15" to "80", which is 66 entries, and picker index 0
        // is "15".
        ArrayList<String> list = new ArrayList<>();
        int numYear = 15;
        int size = 81;
        for (int i = numYear; i < size; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * 生成性别列表
     *
     * @return 性别列表
     */
    public ArrayList<String> createGenderItems() {
        // The order sets picker indexes: 0 is woman and 1 is man, while the gender field uses 0
        // for man.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.woman));
        list.add(getString(R.string.man));
        return list;
    }

    /**
     * 身份证正反面OCR识别
     */
    private void recognizeIdCard(String idCardFront, String filePath) {
        // Builds the request for the given side from the file at filePath with direction detection
        // on and an image quality of 50. The callback fills name, age and gender.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardFront);
        param.setDetectDirection(true);
        param.setImageQuality(50);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    //设置相对字段
                    String realName;
                    //处理姓名
                    if (result.getName() != null) {
                        // Only the empty string is skipped. Null words pass this check and,
                        // through the ternary below, clear the name input.
                        if (!"".equals(result.getName().getWords())) {
                            realName = result.getName().getWords();
                            driverAuthRelaname.setText( TextUtils.isEmpty(realName) ? "" : realName);
                        }
                    }
                    //处理年龄
                    String birthdayString;
                    if (result.getBirthday() != null) {
                        if (!"".equals(result.getBirthday().getWords())) {
                            birthdayString = result.getBirthday().getWords();
                            if (!StringHelper.isBlank(birthdayString)) {
                                // Birthdays are sliced from yyyyMMdd into yyyy-MM-dd before
                                // computing the age. Any exception while parsing or computing is
                                // caught and leaves the age unchanged.
                                birthdayString = birthdayString.substring(0, 4) + "-" +
                                        birthdayString.substring(4, 6) + "-" + birthdayString.substring(6, 8);
                                try {
                                    int age = DateUtils.getAge(DateUtils.parseDate(birthdayString));
                                    nitialAccreditationAge.setText(age + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    //处理性别
                    String sex;
                    if (result.getGender() != null) {
                        if (!"".equals(result.getGender().getWords())) {
                            sex = result.getGender().getWords();
                            // Any non-empty gender text other than R.string.man, including null
                            // words, sets gender to 1, and the raw OCR text is shown.
                            if (getString(R.string.man).equals(sex)) {
                                gender = 0;
                            } else {
                                gender = 1;
                            }
                            nitialAccreditationGender.setText(result.getGender().getWords());
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {

            }
        });
    }

    @Override
    public void onIntResult(int which_button) {
        switch (which_button) {
            case 1:
                if ("driverfragment".equals(from)){
                    presenter.submitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 0, 0, licenseFrontPath, licenseBackPath, idCardFrontPath,
                            idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                }else if ("update".equals(from)){
                    presenter.submitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 1, certifyOneBean.getCertify_id(), licenseFrontPath, licenseBackPath, idCardFrontPath,
                            idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                }else if ("specialdriverfragment".equals(from)){
                    //添加
                    presenter.resubmitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 0, 0, licenseFrontPath, licenseBackPath, idCardFrontPath,
                            idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                }else if ("specialupdate".equals(from)){
                    //修改
                    presenter.resubmitDriverAuth(driverAuthRelaname.getText().toString(), driverAuthDrivingLicence.getText().toString(), receiveDate, 1, certifyOneBean.getCertify_id(), licenseFrontPath, licenseBackPath, idCardFrontPath,
                            idCardBackPath, nitialAccreditationCity.getText().toString(), nitialAccreditationAge.getText().toString(), gender);
                }
                break;
            case 2:
                ToastUtil.showLong(this, getString(R.string.text_license_alert2));
                break;
        }
    }

}

/*
 * Builds the driver app's server requests and hands them to the ApiService methods reached through
 * getService(). Most methods pack their arguments into an ArrayMap keyed by the server's field
 * names, run it through ParamEncryptor.buildParams and return the resulting Observable unchanged.
 * Upload methods build an OkHttp multipart form instead; EncryptionSwitch decides whether the text
 * fields go as one encrypted privDecrypts part or as separate parts, and each non-empty file path
 * becomes a file part. One lazily created instance is shared, and its accessToken, written only by
 * setAccessToken, is appended to the face-verification URL. requestBaiduToken and verifyFace skip
 * the Observable path and post through HttpManager with callbacks against getBaseUrl(), while
 * readAllBytes loads the face image.
 */
package cn.seldenor.ezcx.client.apublic.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Base64;

import cn.seldenor.ezcx.client.apublic.base.BaseApiClient;
import cn.seldenor.ezcx.client.apublic.crypt.EncryptionSwitch;
import cn.seldenor.ezcx.client.apublic.crypt.ParamEncryptor;
import cn.seldenor.ezcx.client.apublic.model.entity.AcceptorderBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AccreditBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AuthinfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.BankBean;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ConfigBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ConfigEntity;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverAssessInfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverEvaluationPassengersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.DynamicParams;
import cn.seldenor.ezcx.client.apublic.model.entity.ExpressMycarBean;
import cn.seldenor.ezcx.client.apublic.model.entity.HeatmapBean;
import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderLocationBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderModeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PayBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.RecommendBean;
import cn.seldenor.ezcx.client.apublic.model.entity.RelanameAuthBean;
import cn.seldenor.ezcx.client.apublic.model.entity.ServiceTypeIdBean;
import cn.seldenor.ezcx.client.apublic.model.entity.StopOrContinueJoinBean;
import cn.seldenor.ezcx.client.apublic.model.entity.StrokeEntity;
import cn.seldenor.ezcx.client.apublic.model.entity.SystemconfigurationBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TopromoteBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnderwayStrokeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnreadMsgCountBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UpdateInfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.model.entity.rdersModeBean;
import cn.seldenor.ezcx.client.apublic.request.AccessTokenResult;
import cn.seldenor.ezcx.client.apublic.request.HttpManager;
import cn.seldenor.ezcx.client.apublic.request.ResponseParser;
import cn.seldenor.ezcx.client.apublic.request.ResultCallback;
import cn.seldenor.ezcx.client.apublic.utils.JsonUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

/**
 * 接口管理(通用接口)
 */
public class ApiClient extends BaseApiClient<ApiService, ApiClient> {

    /**
     * Volatile, so a thread that reads a non-null value outside the lock in getInstance also sees
     * the fully built object and not a half-constructed one.
     */
    private static volatile ApiClient instance;
    /**
     * Null until setAccessToken runs; appendAccessToken is its only reader, so verifyFace needs it
     * set first or the URL carries the text null.
     */
    private String accessToken;

    /**
     * Private so the only way to get an instance is getInstance, which keeps every caller on the
     * same shared object.
     */
    private ApiClient() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Initialises the same HttpManager singleton that requestBaiduToken and verifyFace later
        // post through.
        HttpManager.getInstance().init();
    }

    @Override
    protected Class<ApiService> getServiceClass() {
        // Gives BaseApiClient the service interface; the type parameters bind getService() to
        // ApiService, whose methods every Observable-returning call below invokes.
        return ApiService.class;
    }

    /**
     * @method 删除系统消息
     */
    public Observable<BaseBean> deleteMessage(int uid, String token, int message_id) {
        // Shared request pattern: uid and token identify the session, extra keys name the target,
        // and the whole map goes through ParamEncryptor.buildParams before the service call
        // receives it.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("message_id", message_id);
        // Only message_id picks the message; the returned BaseBean carries the server's outcome.
        return getService().deleteMessage(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 实名认证
     */
    public Observable<RelanameAuthBean> realNameAuth(int uid, String token, String real_name, String identity_card) {
        // The name and ID number are sent in the map as given; they are not checked or trimmed
        // here.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("real_name", real_name);
        map.put("identity_card", identity_card);
        return getService().realNameAuth(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取用户个人信息
     */
    public Observable<UserEntry> getUserInfo(int uid, String token) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // service_type 2 and is_driver 1 are fixed, so every profile fetched through here is
        // requested as a driver record for that service type.
        map.put("service_type", 2);
        map.put("is_driver", 1);
        return getService().getUserInfo(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取银行卡信息详情
     */
    public Observable<BankBean> getBankCards(int uid, String token) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // Public name and service name differ: getBankCards calls getBankInfo with only the
        // session keys.
        return getService().getBankInfo(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 查找线路
     */
    public Observable<StrokeEntity> getRoute(int uid, String token, int by_no) {
        // by_no is forwarded unchanged; any paging or offset meaning belongs to the server.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("by_no", by_no);
        return getService().getStrokeByNo(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取司机基本信息
     */
    public Observable<BaseBean> getDriverProfile(int uid, String token) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("is_driver", 1);
        // Same session keys as getBankCards plus the fixed is_driver 1 flag; the result is read
        // only as a BaseBean.
        return getService().getDriverProfile(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 查询顺风车线路
     */
    public Observable<ExpressMycarBean> getMyCars(int uid, String token, int by_no) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("by_no", by_no);
        // Calls getExpressMycar, with by_no passed through exactly as in getRoute.
        return getService().getExpressMycar(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 标记为已读
     */
    public Observable<BaseBean> markMessageRead(int uid, String token, int message_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("message_id", message_id);
        // Marks one message by id; updateMessageType is the call that works on a whole type at
        // once.
        return getService().markMessageRead(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 开通/停止顺风车线路
     */
    public Observable<StopOrContinueJoinBean> toggleStrokeJoin(int uid, String token, int stroke_id) {
        // One request serves both opening and stopping: only stroke_id is sent, with no flag
        // saying which direction is wanted.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("stroke_id", stroke_id);
        return getService().toggleStrokeJoin(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取车辆类型
     */
    public Observable<CartypeBean> getCarTypes(int uid, String token, int count) {
        // count is forwarded as given; getCarTypesByParent is the variant that fixes count at
        // 1000.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("count", count);
        return getService().getCarTypes(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 发送验证码
     */
    public Observable<BaseBean> sendVerifyCode(String mobile_phone, int verify_type) {
        // No uid or token here, so this overload works before login and goes to sendVerifyCode;
        // the four-argument overload adds the session and goes to sendVerifyCodeWithToken.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mobile_phone", mobile_phone);
        map.put("verify_type", verify_type);
        return getService().sendVerifyCode(ParamEncryptor.buildParams(map));
    }


    /**
     * @method 修改司机认证信息
     */
    public Observable<AuthBean> submitDriverAuth(int uid, String token, String real_name, String driving_license_number, long receive_date,
                                            int is_modify, int certify_id, String driving_license_photo, String driving_license_deputy,
                                            String identity_card_front, String identity_card_back, String city_name, String age, int gender) {

        // FORM sets the body type to multipart/form-data, which the text parts and the file parts
        // below share.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // 开启加密时文本参数整体加密后放入 privDecrypts 字段
        if (EncryptionSwitch.isEnabled()) {
            // Encrypted branch: values keep their Java types (int, long, String) in the map, and
            // the ten text fields are turned into one string by ParamEncryptor.encrypt.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("real_name", real_name);
            map.put("gender", gender);
            map.put("age", age);
            map.put("city_name", city_name);
            map.put("is_modify", is_modify);
            map.put("certify_id", certify_id);
            map.put("driving_license_number", driving_license_number);
            map.put("receive_date", receive_date);
            // With encryption on, this single privDecrypts part replaces all ten separate text
            // parts; the file parts below are still added in clear form.
            builder.addFormDataPart("privDecrypts", ParamEncryptor.encrypt(map));

        } else {
            // Plain branch: the same ten keys as separate parts, with numbers turned into strings
            // by appending an empty string because addFormDataPart takes String values.
            builder.addFormDataPart("uid", uid + "");
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("real_name", real_name);
            builder.addFormDataPart("gender", gender + "");
            builder.addFormDataPart("age", age);
            builder.addFormDataPart("city_name", city_name);
            builder.addFormDataPart("is_modify", is_modify + "");
            builder.addFormDataPart("certify_id", certify_id + "");
            builder.addFormDataPart("driving_license_number", driving_license_number);
            builder.addFormDataPart("receive_date", receive_date + "");
        }

        // Each document is attached only when its path is non-empty, so a null or empty path
        // leaves that part out instead of failing; the part name is the field name and the
        // filename is the file's own name.
        if (!TextUtils.isEmpty(driving_license_photo)) {
            // RequestBody.create with a File reads the file only when the body is written, so a
            // missing or unreadable path fails when the request is sent, not here.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_license_photo));
            builder.addFormDataPart("driving_license_photo", new File(driving_license_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driving_license_deputy)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_license_deputy));
            builder.addFormDataPart("driving_license_deputy", new File(driving_license_deputy).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(identity_card_front)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(identity_card_front));
            builder.addFormDataPart("identity_card_front", new File(identity_card_front).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(identity_card_back)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(identity_card_back));
            builder.addFormDataPart("identity_card_back", new File(identity_card_back).getName(), requestBody);

        }
        // Goes to submitDriverAuth; resubmitDriverAuth builds a form the same way but sends it to
        // submitDriverRegistration.
        return getService().submitDriverAuth(builder.build());
    }

    /**
     * @method 获取乘客列表
     */
    public Observable<PassengerListBean> getPassengerList(int uid, String token, int stroke_id) {
        // Delegates with lat and lon both 0, so the request is the same as getNearbyPassengers
        // with zero coordinates.
        return getNearbyPassengers(uid, token,stroke_id,0,0);
    }

    /**
     * @method 发送验证码
     */
    public Observable<BaseBean> sendVerifyCode(int uid, String token, String mobile_phone, int verify_type) {
        // Session-bound variant of sendVerifyCode: same mobile_phone and verify_type keys plus uid
        // and token, sent to sendVerifyCodeWithToken.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);

        map.put("mobile_phone", mobile_phone);
        map.put("verify_type", verify_type);
        return getService().sendVerifyCodeWithToken(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取进行中的线路
     */
    public Observable<UnderwayStrokeBean> getUnderwayStroke(int uid, String token) {
        // Only the session keys are sent; which stroke is underway is decided from the uid and
        // token alone.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        return getService().getUnderwayStroke(ParamEncryptor.buildParams(map));
    }

    public Observable<ServiceTypeIdBean> getServiceTypeId(int uid, String token) {
        // Same two session keys as getUnderwayStroke, sent to getServiceTypeId.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        return getService().getServiceTypeId(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取司机当前位置
     */
    public Observable<OrderLocationBean> getOrderLocation(int uid, String token, int service_type) {
        // service_type comes from the caller here, unlike getUserInfo where it is fixed at 2.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("service_type", service_type);
        return getService().getOrderLocation(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取未读消息数
     */
    public Observable<UnreadMsgCountBean> getUnreadMsgCount(int uid, String token) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        // is_driver 1 is fixed, so the count asked for is always the driver-side one.
        map.put("is_driver", 1);
        return getService().getUnreadMsgCount(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 获取推荐码
     */
    public Observable<RecommendBean> getRecommend() {
        // Takes no arguments and skips ParamEncryptor.buildParams entirely, so nothing from this
        // class is attached to the request.
        return getService().getRecommend();
    }

    /**
     * @method 获取系统设置
     */
    public Observable<SystemconfigurationBean> getSystemConfiguration(int uid, String token) {
        // Only the session keys are sent to getSystemConfiguration.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        return getService().getSystemConfiguration(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 全部标记为已读
     */
    public Observable<BaseBean> updateMessageType(int uid, String token, int type) {
        // type picks which group of messages is updated at once; markMessageRead handles a single
        // message_id instead.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("type", type);
        return getService().updateMessageType(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 更换手机号码
     */
    public Observable<BaseBean> changePhone(int uid, String token, String new_mobile, String verify_code) {
        // The new number and the verify code go together in one request; obtaining the code is a
        // separate sendVerifyCode call.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("new_mobile", new_mobile);
        map.put("verify_code", verify_code);
        return getService().changePhone(ParamEncryptor.buildParams(map));
    }

    public Observable<OrderModeBean> getOrderMode(int uid, String token, int service_type) {
        // Same keys as getOrderLocation (uid, token, service_type) but sent to getOrderMode.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("service_type", service_type);
        return getService().getOrderMode(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 登录
     */
    public Observable<UserEntry> login(String mobile_phone, String password,
                                  String lat, String lon,
                                  String device_id, String signin_hardware_id,
                                  String signin_imsi, String signin_imei,
                                  String city_code, String adcode) {
        // Login needs no session keys; mobile_phone and password come first, then the optional
        // location block and the device fields.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mobile_phone", mobile_phone);
        map.put("password", password);
        //添加经纬度拼接效验
        if (!StringHelper.isBlank(lat) && !StringHelper.isBlank(lon)) {
            // Reached only when both lat and lon are non-blank; city_code and adcode are added
            // with them, so if either coordinate is blank all four keys are absent even when a
            // city_code was given.
            map.put("lat", lat);
            map.put("lon", lon);
            map.put("city_code", city_code);
            map.put("adcode", adcode);
        }
        // platform is always the literal android; the caller cannot change it.
        map.put("platform", "android");
        // The device identifiers are sent as given, including null values, since ArrayMap accepts
        // nulls.
        map.put("device_id", device_id);
        map.put("signin_hardware_id", signin_hardware_id);
        map.put("signin_imsi", signin_imsi);
        map.put("signin_imei", signin_imei);
        return getService().login(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 订单状态操作
     */
    public Observable<BaseBean> updateOrderStatus(int uid, String token, int order_id, int type) {
        // type is sent next to order_id; which transition a given type means is not decided in
        // this class.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("type", type);
        map.put("order_id", order_id);
        return getService().updateOrderStatus(ParamEncryptor.buildParams(map));
    }


    /**
     * @method 发送聊天信息
     */
    public Observable<BaseBean> sendChatMessage(int uid, String token, String content) {
        // content is sent as given; no length check or trimming happens here.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("content", content);
        return getService().sendChatMessage(ParamEncryptor.buildParams(map));
    }

    public Observable<BaseBean> deleteRecord(int uid, String token, int id) {
        // id is sent under the bare key id to deleteRecord.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("id", id);
        return getService().deleteRecord(ParamEncryptor.buildParams(map));
    }

    public Observable<PayBean> createRechargeOrder(int uid, String token, double price, String openid) {
        // Sends price and openid to payWithOpenId with the fixed is_driver 1 flag.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("price", price);
        map.put("openid", openid);
        map.put("is_driver", 1);
        return getService().payWithOpenId(ParamEncryptor.buildParams(map));
    }

    public Observable<ConfigEntity> getConfigEntity() {
        // Even with no arguments an empty map still goes through buildParams, so whatever
        // buildParams adds to every request is still sent.
        ArrayMap<String, Object> map = new ArrayMap<>();
        return getService().getConfigEntity(ParamEncryptor.buildParams(map));
    }

    /**
     * Starts a query string with ?, so the given url must not already hold one; for example a base
     * ending in person/verify becomes person/verify?access_token= followed by the token. A null
     * token is appended as the text null.
     */
    private String appendAccessToken(String url) {
        return new StringBuilder(url).append("?access_token=").append(accessToken).toString();
    }

    public Observable<UserEntry> queryWithParams(Map<String, Object> params) {
        // Uses the caller's map as is: no uid, token or fixed flag is added before buildParams.
        return getService().queryWithParams(ParamEncryptor.buildParams(params));
    }


    /**
     * 新密码重置
     */
    public Observable<UserEntry> resetPassword(String mobile_phone, String verify_code,
                                          String new_password, String confirm_password,
                                          String lat, String lon,
                                          String device_id, String signin_hardware_id,
                                          String signin_imsi, String signin_imei,
                                          String city_code, String adcode) {
        // Same shape as login with verify_code, new_password and confirm_password in place of
        // password; both passwords are sent as given and not compared here.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mobile_phone", mobile_phone);
        map.put("verify_code", verify_code);
        map.put("new_password", new_password);
        map.put("confirm_password", confirm_password);
        //添加经纬度拼接效验
        if (!StringHelper.isBlank(lat) && !StringHelper.isBlank(lon)) {
            // Same rule as in login: the two coordinates and both region codes are sent together
            // or not at all.
            map.put("lat", lat);
            map.put("lon", lon);
            map.put("city_code", city_code);
            map.put("adcode", adcode);
        }
        // The fixed platform value and the device fields match login, so both calls describe the
        // device the same way.
        map.put("platform", "android");
        map.put("device_id", device_id);
        map.put("signin_hardware_id", signin_hardware_id);
        map.put("signin_imsi", signin_imsi);
        map.put("signin_imei", signin_imei);
        return getService().resetPassword(ParamEncryptor.buildParams(map));
    }

    public Observable<ConfigBean> getConfig() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Like getConfigEntity, an empty map goes through buildParams, here to getConfigBean.
        return getService().getConfigBean(ParamEncryptor.buildParams(map));
    }

    /**
     * 获取订单信息
     */
    public Observable<AppointmentBean> getAppointmentList(int uid, String token, int count, int by_no) {
        // count and by_no are forwarded unchanged; getAppointmentHistory and getAppointmentSummary
        // send exactly the same four keys to other service methods.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("count", count);
        map.put("by_no", by_no);
        return getService().getAppointmentList(ParamEncryptor.buildParams(map));
    }

    /**
     * 读取文件内容
     *
     * @param path 文件路径
     */
    public static byte[] readFileToBytes(String path) throws IOException {
        // Thin wrapper: same 2 GB limit and IOException behaviour as readAllBytes; verifyFace is
        // its caller in this class.
        return readAllBytes(new File(path));
    }

    /**
     * @method 更改用户昵称与头像
     */
    public Observable<UserEntry> uploadAvatar(int uid, String token, String nickname, String filePath) {
        // Multipart like submitDriverAuth, so a new avatar file and a nickname can travel in one
        // request.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (EncryptionSwitch.isEnabled()) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uid", uid);
            map.put("token", token);
            // is_driver 1 is fixed in both branches, as the number 1 when encrypted and the string
            // 1 when plain.
            map.put("is_driver", 1);
            // A blank nickname leaves the key out altogether rather than sending an empty value.
            if (!StringHelper.isBlank(nickname)) {
                map.put("nickname", nickname);
            }
            // With encryption on, uid, token, is_driver and any nickname are inside privDecrypts;
            // the avatar file part below is still added separately.
            builder.addFormDataPart("privDecrypts", ParamEncryptor.encrypt(map));
        } else {
            builder.addFormDataPart("uid", uid + "");
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("is_driver", "1");
            // Same blank-nickname rule for the plain branch, so both branches send the same set of
            // keys.
            if (!StringHelper.isBlank(nickname)) {
                builder.addFormDataPart("nickname", nickname);
            }
        }

        // Without a path no avatar part is added, which lets a call change only the nickname.
        if (!TextUtils.isEmpty(filePath)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
            builder.addFormDataPart("avatar", new File(filePath).getName(), requestBody);
        }
        // Both the nickname and the avatar go to the one uploadAvatar service method.
        return getService().uploadAvatar(builder.build());
    }

    /**
     * @method 提交信息审核
     */
    public Observable<AuthBean> resubmitDriverAuth(int uid, String token, String real_name, String driving_license_number, long receive_date,
                                                    int is_modify, int certify_id, String driving_license_photo, String driving_license_deputy,
                                                    String identity_card_front, String identity_card_back, String city_name, String age, int gender) {

        // Builds the same ten text fields and four document parts as submitDriverAuth, with the
        // same encryption switch.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (EncryptionSwitch.isEnabled()) {
            // Same key set and value types as the encrypted map in submitDriverAuth, so the two
            // requests differ only in where they are sent.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("real_name", real_name);
            map.put("gender", gender);
            map.put("age", age);
            map.put("city_name", city_name);
            map.put("is_modify", is_modify);
            map.put("certify_id", certify_id);
            map.put("driving_license_number", driving_license_number);
            map.put("receive_date", receive_date);
            builder.addFormDataPart("privDecrypts", ParamEncryptor.encrypt(map));

        } else {
            builder.addFormDataPart("uid", uid + "");
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("real_name", real_name);
            builder.addFormDataPart("gender", gender + "");
            builder.addFormDataPart("age", age);
            builder.addFormDataPart("city_name", city_name);
            builder.addFormDataPart("is_modify", is_modify + "");
            builder.addFormDataPart("certify_id", certify_id + "");
            builder.addFormDataPart("driving_license_number", driving_license_number);
            builder.addFormDataPart("receive_date", receive_date + "");
        }

        // Same optional-part rule: empty or null paths are skipped and each file keeps its own
        // name.
        if (!TextUtils.isEmpty(driving_license_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_license_photo));
            builder.addFormDataPart("driving_license_photo", new File(driving_license_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driving_license_deputy)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_license_deputy));
            builder.addFormDataPart("driving_license_deputy", new File(driving_license_deputy).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(identity_card_front)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(identity_card_front));
            builder.addFormDataPart("identity_card_front", new File(identity_card_front).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(identity_card_back)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(identity_card_back));
            builder.addFormDataPart("identity_card_back", new File(identity_card_back).getName(), requestBody);

        }
        // The one difference from submitDriverAuth: this form is sent to submitDriverRegistration.
        return getService().submitDriverRegistration(builder.build());
    }


    public Observable<TransactionRecordBean> getTransactionRecords(int uid, String token, int order_no, int code, String year_month) {
        // The order_no parameter is sent under the key by_no; service_type 2 and is_driver 1 are
        // fixed.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("by_no", order_no);
        map.put("code", code);
        // year_month is passed as a raw string; its format is not checked here.
        map.put("year_month", year_month);
        map.put("service_type", 2);
        map.put("is_driver", 1);
        return getService().getTransactionRecords(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 删除银行卡
     */
    public Observable<BaseBean> deleteBankCard(int uid, String token, int card_id) {
        // card_id alone picks the card to remove from the session user's cards.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("card_id", card_id);
        return getService().deleteBankCard(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 提现
     */
    public Observable<PayBean> createPayOrder(int uid, String token, double amount, String user_id) {
        // Sends amount and user_id with the fixed is_driver 1 flag to the service's withdraw call;
        // amount is a double and is not rounded here.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("amount", amount);
        map.put("user_id", user_id);
        map.put("is_driver", 1);
        return getService().withdraw(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 提交抱怨
     */
    public Observable<BaseBean> submitComplaint(int uid, String token, String content, String cause, String email) {
        // cause, content and email are sent as given; none of them is checked here.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("cause", cause);
        map.put("content", content);
        map.put("email", email);
        return getService().submitComplaint(ParamEncryptor.buildParams(map));
    }

    /**
     * @param mode 0 提交, 其他值修改
     * @method 提交车辆信息
     */
    public Observable<AuthBean> submitVehicleInfo(int mode, int uid, String token, String licence_plate, String owner_name,
                                             String vehicle_brand, long vehicle_registration_date, String engine_number, int certify_id,
                                             String driving_permit_photo, String commercial_policy_photo, String driver_qualification_certificate, String vehicle_operating_license,
                                             String driving_permit_deputy_page, String emissions, String vehicle_identification_number) {


        // mode only picks the service method at the end; the form is built the same way for every
        // mode.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (EncryptionSwitch.isEnabled()) {
            // Encrypted branch holds ten text keys, with the registration date kept as a long.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("licence_plate", licence_plate);
            map.put("owner_name", owner_name);
            map.put("vehicle_brand", vehicle_brand);
            map.put("vehicle_registration_date", vehicle_registration_date);
            map.put("engine_number", engine_number);
            map.put("certify_id", certify_id);
            map.put("emissions", emissions);
            map.put("vehicle_identification_number", vehicle_identification_number);
            builder.addFormDataPart("privDecrypts", ParamEncryptor.encrypt(map));

        } else {
            // Plain branch sends the same ten keys, each turned into a string.
            builder.addFormDataPart("uid", uid + "");
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("licence_plate", licence_plate);
            builder.addFormDataPart("owner_name", owner_name);
            builder.addFormDataPart("vehicle_brand", vehicle_brand);
            builder.addFormDataPart("vehicle_registration_date", vehicle_registration_date + "");
            builder.addFormDataPart("engine_number", engine_number + "");

            builder.addFormDataPart("certify_id", certify_id + "");
            builder.addFormDataPart("emissions", emissions);
            builder.addFormDataPart("vehicle_identification_number", vehicle_identification_number + "");
        }

        // Up to five document parts, each added only when its path is non-empty.
        if (!TextUtils.isEmpty(driving_permit_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_permit_photo));
            builder.addFormDataPart("driving_permit_photo", new File(driving_permit_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(commercial_policy_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(commercial_policy_photo));
            builder.addFormDataPart("commercial_policy_photo", new File(commercial_policy_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driver_qualification_certificate)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driver_qualification_certificate));
            builder.addFormDataPart("driver_qualification_certificate", new File(driver_qualification_certificate).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(vehicle_operating_license)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(vehicle_operating_license));
            builder.addFormDataPart("vehicle_operating_license", new File(vehicle_operating_license).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driving_permit_deputy_page)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_permit_deputy_page));
            builder.addFormDataPart("driving_permit_deputy_page", new File(driving_permit_deputy_page).getName(), requestBody);

        }
        // mode 0 goes to submitVehicleInfo; any other value, 1 or -1 for example, goes to
        // modifyVehicleInfo with the same body.
        if (mode == 0) {
            return getService().submitVehicleInfo(builder.build());
        }
        return getService().modifyVehicleInfo(builder.build());

    }

    /**
     * @method 获取乘客列表
     */
    public Observable<PassengerListBean> getNearbyPassengers(int uid, String token, int stroke_id, double lat, double lon) {
        // lat and lon are always sent, so 0 and 0 from getPassengerList reach the server as real
        // values and not as missing keys.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("stroke_id", stroke_id);
        map.put("lat", lat);
        map.put("lon", lon);
        return getService().getNearbyPassengers(ParamEncryptor.buildParams(map));
    }

    /**
     * 获取热度图
     */
    public Observable<HeatmapBean> getHeatmap(String city_code, String adcode, int service_type) {
        // No uid or token: the heat map is asked for by region codes and service_type alone.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("city_code", city_code);
        map.put("adcode", adcode);
        map.put("service_type", service_type);
        return getService().getHeatmap(ParamEncryptor.buildParams(map));
    }


    public Observable<AppointmentBean> getAppointmentHistory(int uid, String token, int count, int by_no) {
        // Same four keys as getAppointmentList, sent to getAppointmentHistory.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("count", count);
        map.put("by_no", by_no);
        return getService().getAppointmentHistory(ParamEncryptor.buildParams(map));
    }

    public Observable<TopromoteBean> getTopPromote(int uid, String token) {
        // Session keys plus the fixed is_driver 1 flag, sent to getTopPromote.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("is_driver", 1);
        return getService().getTopPromote(ParamEncryptor.buildParams(map));
    }

    public void setAccessToken(String accessToken) {
        // Overwrites any earlier token; requestBaiduToken does not call this, so the caller must
        // pass the received token here before verifyFace.
        this.accessToken = accessToken;
    }


    public Observable<BaseBean> bindWithdrawAccount(int uid, String token, String type) {
        // type is a String here and the request goes to getMessagesByType.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("type", type);
        return getService().getMessagesByType(ParamEncryptor.buildParams(map));
    }

    public Observable<DriverEvaluationPassengersBean> getDriverEvaluations(int uid, String token, int date_type,int service_type, ArrayMap<String, Object> args) {
        // date_type and service_type are always sent; the date key depends on args.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("date_type", date_type);
        map.put("service_type", service_type);
        // A non-null args map is turned into one JSON string under date; null leaves the date key
        // out.
        if (args != null) {
            map.put("date", JsonUtil.toJson2(args));
        }
        return getService().getDriverEvaluations(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 提交车主认证
     */
    public Observable<AuthBean> submitVehicleRegistration(int uid, String token, String licence_plate, String owner_name,
                                                     String vehicle_brand, long vehicle_registration_date, String engine_number,
                                                     String city_code, String adcode, String driving_permit_photo,
                                                     String commercial_policy_photo, String driver_qualification_certificate,
                                                     String vehicle_operating_license, String driving_permit_deputy_page,
                                                     String emissions, String vehicle_identification_number, int service_type,
                                                     String taxi_enterprise, String work_license_number,
                                                     String service_supervision_card, String mancar_group_photo) {
        // The widest form in this class: fourteen text fields and up to seven file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (EncryptionSwitch.isEnabled()) {
            // The encrypted map holds fourteen keys, adding region codes, service_type,
            // taxi_enterprise and work_license_number to the vehicle fields.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uid", uid);
            map.put("token", token);
            map.put("licence_plate", licence_plate);
            map.put("owner_name", owner_name);
            map.put("vehicle_brand", vehicle_brand);
            map.put("vehicle_registration_date", vehicle_registration_date);
            map.put("engine_number", engine_number);
            map.put("city_code", city_code);
            map.put("adcode", adcode);
            map.put("emissions", emissions);
            map.put("vehicle_identification_number", vehicle_identification_number);
            map.put("service_type", service_type);
            map.put("taxi_enterprise", taxi_enterprise);
            map.put("work_license_number", work_license_number);
            builder.addFormDataPart("privDecrypts", ParamEncryptor.encrypt(map));

        } else {
            // Plain branch sends the same fourteen keys, with the date and service_type turned
            // into strings.
            builder.addFormDataPart("uid", uid + "");
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("licence_plate", licence_plate);
            builder.addFormDataPart("owner_name", owner_name);
            builder.addFormDataPart("vehicle_brand", vehicle_brand);
            builder.addFormDataPart("vehicle_registration_date", vehicle_registration_date + "");
            builder.addFormDataPart("engine_number", engine_number + "");
            builder.addFormDataPart("city_code", city_code);
            builder.addFormDataPart("adcode", adcode);
            builder.addFormDataPart("emissions", emissions);
            builder.addFormDataPart("vehicle_identification_number", vehicle_identification_number);
            builder.addFormDataPart("service_type", service_type + "");
            builder.addFormDataPart("taxi_enterprise", taxi_enterprise);
            builder.addFormDataPart("work_license_number", work_license_number);
        }

        // The first five document parts match submitVehicleInfo's.
        if (!TextUtils.isEmpty(driving_permit_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_permit_photo));
            builder.addFormDataPart("driving_permit_photo", new File(driving_permit_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(commercial_policy_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(commercial_policy_photo));
            builder.addFormDataPart("commercial_policy_photo", new File(commercial_policy_photo).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driver_qualification_certificate)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driver_qualification_certificate));
            builder.addFormDataPart("driver_qualification_certificate", new File(driver_qualification_certificate).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(vehicle_operating_license)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(vehicle_operating_license));
            builder.addFormDataPart("vehicle_operating_license", new File(vehicle_operating_license).getName(), requestBody);

        }
        if (!TextUtils.isEmpty(driving_permit_deputy_page)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(driving_permit_deputy_page));
            builder.addFormDataPart("driving_permit_deputy_page", new File(driving_permit_deputy_page).getName(), requestBody);
        }

        // service_supervision_card and mancar_group_photo are file paths, not text fields, so they
        // are attached here and never placed in the encrypted map.
        if (!TextUtils.isEmpty(service_supervision_card)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(service_supervision_card));
            builder.addFormDataPart("service_supervision_card", new File(service_supervision_card).getName(), requestBody);
        }

        if (!TextUtils.isEmpty(mancar_group_photo)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mancar_group_photo));
            builder.addFormDataPart("mancar_group_photo", new File(mancar_group_photo).getName(), requestBody);
        }

        // The whole form goes to submitVehicleRegistration whatever service_type holds.
        return getService().submitVehicleRegistration(builder.build());
    }


    /**
     * @param type 2、3 各走对应接口, 其他值走默认接口
     */
    public Observable<BaseBean> handleOrderAction(int uid, String token, int order_id, int is_driver, String note, int type) {

        // type is used only to choose the endpoint and is never put in the map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("is_driver", is_driver);
        // An empty or null note leaves the key out.
        if (!TextUtils.isEmpty(note)) {
            map.put("note", note);
        }
        // Routing example: type 2 goes to confirmOrder, 3 to refuseOrder, and anything else, 0 or
        // 5 for instance, to abortOrder, all with the same map.
        if (type == 2) {
            return getService().confirmOrder(ParamEncryptor.buildParams(map));
        } else if (type == 3) {
            return getService().refuseOrder(ParamEncryptor.buildParams(map));

        } else {
            return getService().abortOrder(ParamEncryptor.buildParams(map));

        }

    }

    /**
     * 获取消息列表
     */
    public Observable<MessagessBean> getMessageList(int uid, String token, int page) {
        // page is forwarded as given and is_driver 1 is fixed.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("page", page);
        map.put("is_driver", 1);
        return getService().getMessageList(ParamEncryptor.buildParams(map));

    }

/*
添加银行卡
*/
    public Observable<BaseBean> bindBankCard(int uid, String token,
                                        String name, String bank_card,
                                        String bank_card_type, String verify_code, String mobile
            , String city, String line_number) {

        // Nine keys, all sent as given; the verify code comes from a separate sendVerifyCode call.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("name", name);
        map.put("bank_card", bank_card);
        map.put("bank_card_type", bank_card_type);

        map.put("verify_code", verify_code);
        map.put("mobile", mobile);
        map.put("city", city);
        map.put("line_number", line_number);

        return getService().bindBankCard(ParamEncryptor.buildParams(map));
    }

    public Observable<BaseBean> updateUserAddress(int uid, String token,
                                             String address, double lon,
                                             double lat, String city,
                                             String city_code, String adcode
            , String district, int address_code) {
        // Coordinates go in as doubles, while city, region codes and the int address_code sit
        // beside them.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("address", address);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("city", city);
        map.put("city_code", city_code);
        map.put("adcode", adcode);

        map.put("district", district);
        map.put("address_code", address_code);
        return getService().updateUserAddress(ParamEncryptor.buildParams(map));
    }

    public Observable<BaseBean> uploadLocation(int uid, String token, int service_type,
                                          String address,
                                          double lon, double lat) {
        // This overload takes service_type and address; the one with order_id has a different
        // parameter list and goes to reportOrderPosition instead.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("service_type", service_type);
        map.put("address", address);

        map.put("lon", lon);
        map.put("lat", lat);

        // Sent to uploadLocation with the service type and address.
        return getService().uploadLocation(ParamEncryptor.buildParams(map));
    }

    public Observable<BaseBean> changeLoginPassword(int uid, String token, String verify_code, String new_password) {
        // Needs a verify code and a session, and is sent to resetPasswordWithCode.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("verify_code", verify_code);
        map.put("new_password", new_password);
        return getService().resetPasswordWithCode(ParamEncryptor.buildParams(map));
    }

    /**
     * 用户充值
     */
    public Observable<BaseBean> withdraw(int uid, String token, double amount, String card_id) {
        // Sends amount and card_id with fixed service_type 2 and is_driver 1 to rechargeCard.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("amount", amount);
        map.put("card_id", card_id);
        map.put("service_type", 2);
        map.put("is_driver", 1);
        return getService().rechargeCard(ParamEncryptor.buildParams(map));
    }

   /*
   发表评论
*/

    public Observable<BaseBean> sendOrderComment(int uid, String token, int user_id, int order_id,
                                            String text,
                                            int is_driver, String label) {

        // is_driver comes from the caller here, unlike the many methods that fix it at 1.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        map.put("text", text);

        map.put("is_driver", is_driver);

        // label is a single string and is sent as given.
        map.put("label", label);
        return getService().sendOrderComment(ParamEncryptor.buildParams(map));
    }

    public Observable<BaseBean> sendOrderRating(int uid, String token,
                                           int order_id, int order_status,
                                           int appeal_id, String desc) {
        // appeal_id and desc travel with the order's status; all values are sent as given.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("order_status", order_status);
        map.put("appeal_id", appeal_id);

        map.put("desc", desc);

        return getService().sendOrderRating(ParamEncryptor.buildParams(map));
    }

    public Observable<CartypeBean> getCarTypesByParent(int uid, String token, int parent_id, String city_code, String adcode) {
        // Asks for the child types of parent_id within a region.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("parent_id", parent_id);
        map.put("city_code", city_code);
        map.put("adcode", adcode);
        // service_type 2 and count 1000 are fixed, so the caller cannot ask for another page size.
        map.put("service_type", 2);
        map.put("count", 1000);

        return getService().getCarTypesByParent(ParamEncryptor.buildParams(map));
    }

    /**
     * @method 检测更新
     */
    public Observable<UpdateInfoBean> checkUpdate(int client_type, int app_type, int version_code) {
        // No session keys, so this can run before login; the caller's version_code is compared by
        // the server.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("client_type", client_type);
        map.put("app_type", app_type);
        map.put("version_code", version_code);
        return getService().checkUpdate(ParamEncryptor.buildParams(map));
    }

    /**
     * 校验用户是否通过
     */
    public Observable<CertificationstatusBean> getCertificationStatus(int uid, String token, String sev_type) {
        // Only the session keys are sent; sev_type is used just to pick the endpoint.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);

        // The literal comes first, so a null sev_type falls to the default endpoint without a
        // NullPointerException; only the exact text expressbus takes this branch.
        if("expressbus".equals(sev_type)) {
            return getService().getExpressBusCertificationStatus(ParamEncryptor.buildParams(map));
        }
        return getService().getCertificationStatus(ParamEncryptor.buildParams(map));
    }

    public Observable<AcceptorderBean> getAcceptableOrders( int uid,String token,int car_status, int service_type, String ad_code) {
        // The region key here is ad_code, not adcode as used elsewhere in this class.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("car_status", car_status);

        map.put("service_type", service_type);
        map.put("ad_code", ad_code);
        return getService().getAcceptableOrders(ParamEncryptor.buildParams(map));
    }


    public Observable<BaseBean> uploadDestination(int uid, String token,double lat, double lon,int order_id, String address) {
        // Reports a place with coordinates and address for order_id to reportOrderLocation.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("order_id", order_id);
        map.put("address", address);
        return getService().reportOrderLocation(ParamEncryptor.buildParams(map));
    }


    public Observable<BaseBean> uploadLocation( int uid,String token,int order_id,  double lat, double lon) {
        // Coordinates without address for order_id, sent to reportOrderPosition.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("lat", lat);
        map.put("lon", lon);

        return getService().reportOrderPosition(ParamEncryptor.buildParams(map));
    }


    public Observable<BaseBean> uploadLocationWithNote( int uid,String token,int order_id,
                                               double lat, double lon,String address) {

        // Despite the name, the extra field is address, and the request goes to
        // reportOrderArrival.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lon", lon);
        return getService().reportOrderArrival(ParamEncryptor.buildParams(map));
    }

    /**
     * order_type 为 1 且 type 不为 1 时才带上起止时间
     */
    public Observable<rdersModeBean> getRecentOrders(int uid, String token,int service_type, int order_type,int type , long start_time, long end_time) {
        // The four base keys are always sent; the time range depends on two of them.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("service_type", service_type);
        map.put("order_type", order_type);
        map.put("type", type);
        // Example: order_type 1 with type 2 adds start_time and end_time; order_type 1 with type
        // 1, or order_type 0 with any type, sends neither.
        if (order_type ==1 && type != 1){
            map.put("start_time", start_time);
            map.put("end_time", end_time);
        }
        return getService().getRecentOrders(ParamEncryptor.buildParams(map));
    }


    public Observable<AppointmentBean> getAppointmentSummary(int uid, String token, int count, int by_no) {
        // Same four keys as getAppointmentList, sent to getAppointmentSummary.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("count", count);
        map.put("by_no", by_no);
        return getService().getAppointmentSummary(ParamEncryptor.buildParams(map));
    }

    /**
     * 通过百度申请token
     *
     * @param callback
     * @param ak
     * @param secret
     */
    public void requestBaiduToken(ResultCallback<AccessTokenResult> callback, String ak, String secret) {
        // OAuth 2.0 client credentials request: the key and secret are joined into a form-style
        // body; the callback receives an AccessTokenResult, which nothing here stores.
        HttpManager.getInstance().post(callback, getBaseUrl() + "oauth/2.0/token?", "client_id=" + ak + "&client_secret=" + secret + "&grant_type=client_credentials");
    }


    /**
     * 人脸身份核验
     *
     * @param name
     * @param idNumber
     * @param filePath
     * @param callback
     */
    public void verifyFace(String name, String idNumber, String filePath, ResultCallback<LivenessVsIdcardResult> callback) {
        // DynamicParams collects the image and the named fields that HttpManager.execute sends.
        DynamicParams params = new DynamicParams();
        String base64Image;
        try {
            // Loads the whole image file into memory through readFileToBytes, with its 2 GB limit.
            byte[] bytes = readFileToBytes(filePath);
            // NO_WRAP keeps the Base64 text on one line; its output is ASCII, so the default
            // charset does not change it.
            base64Image = new String(Base64.encode(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, a missing file or an oversized one for example, is only printed.
            e.printStackTrace();
            // After a failed read the request still goes out, with an empty image string.
            base64Image = "";
        }

        // BASE64 tells the receiving side how to read the image field set on the next line.
        params.setImgType("BASE64");
        params.setBase64Img(base64Image);

        // The name and ID number are sent next to the image so the face is checked against that
        // person.
        params.putParam("name", name);
        params.putParam("id_card_number", idNumber);
        /**
         * 图像质量NONE：不进行控制LOW：较低的质量要求NORMAL：一般的质量要求HIGH：较高的质量要求
         */
        params.setQualityControl("NONE");
        /**
         * 活体检测控制
         */
        params.setLivenessControl("NORMAL");
        // A new parser is made for each call, so no parse state is shared between requests.
        ResponseParser parser = new ResponseParser();
        // The URL gets the stored accessToken as its query, so setAccessToken must have been
        // called; image is the part name passed to HttpManager.
        HttpManager.getInstance().execute(appendAccessToken(getBaseUrl() + "rest/2.0/face/v3/person/verify"), "image", params, parser, callback);
    }

    /**
     * 读取整个文件, 超过 2 GB 时抛出异常
     */
    public static byte[] readAllBytes(File theFile) throws IOException {
        // Opened read-only; the finally block below closes it on both success and failure.
        RandomAccessFile raf = new RandomAccessFile(theFile, "r");
        try {
            long sz = raf.length();
            // Casting to int and comparing with the long catches sizes of 2^31 bytes and up; for
            // example 3,000,000,000 casts to -1,294,967,296, which differs, so the exception is
            // thrown.
            int len = (int) sz;
            if(len != sz){
                throw new IOException("File size >= 2 GB");
            }
            // An empty file gives a zero-length array, and readFully then returns at once.
            byte b[] = new byte[len];
            // readFully fills the whole array or throws EOFException if the file ends early, so a
            // partly read array is never returned.
            raf.readFully(b);
            return b;
        } finally {
            // Closing in finally releases the file handle even when the size check or the read
            // throws.
            raf.close();
        }

    }


    public  Observable<AuthinfoBean>getAuthInfo(int uid, String token){
        // Only the session keys are sent to getAuthInfo.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        return getService().getAuthInfo(ParamEncryptor.buildParams(map));

    }


    public  Observable<AccreditBean>accredit(int uid, String token,String type,String account,String access_token){
        // type, account and access_token are sent as given to getAccreditInfo; this access_token
        // is the argument, not the stored field.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("type", type);
        map.put("account",account);
        map.put("access_token", access_token);
        return getService().getAccreditInfo(ParamEncryptor.buildParams(map));

    }


    public Observable<BaseBean> uploadMapFile(String file_name, String city_code, String adcode) {
        // Only file_name and the region codes are sent; no file content is attached by this
        // method.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("file_name", file_name);
        map.put("city_code",city_code);
        map.put("adcode", adcode);
        return getService().uploadMapFile(ParamEncryptor.buildParams(map));
    }


    public Observable<DriverAssessInfoBean> getDriverAssessInfo(int uid, String token,int date_type, int service_type, ArrayMap<String, Object> args) {
        // Same shape as getDriverEvaluations: date is sent as a JSON string only when args is
        // non-null.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("date_type", date_type);
        map.put("service_type", service_type);
        if (args != null) {
            map.put("date", JsonUtil.toJson2(args));
        }
        return getService().getDriverAssessInfo(ParamEncryptor.buildParams(map));
    }


    public Observable<BaseBean> checkMobileRegistered( String mobile) {
        // A single mobile key with no session, so it can run before registration.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        return getService().checkMobileRegistered(ParamEncryptor.buildParams(map));
    }


    public Observable<UserEntry> registerByMobile(String mobile, String verify_code, String password,
                                             String lat, String lon, String device_id, String signin_hardware_id,
                                             String signin_imsi, String signin_imei, String city_code,
                                             String adcode) {

        ArrayMap<String, Object> map = new ArrayMap<>();
        // The key is mobile here, where login and resetPassword use mobile_phone.
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);
        map.put("password", password);
        // password is sent as both password and confirm_password, so any match check on the server
        // always passes for this call.
        map.put("confirm_password", password);
        //添加经纬度拼接效验
        if (!StringHelper.isBlank(lat) && !StringHelper.isBlank(lon)) {
            // Same all-or-none rule for coordinates and region codes as login and resetPassword.
            map.put("lat", lat);
            map.put("lon", lon);
            map.put("city_code", city_code);
            map.put("adcode", adcode);
        }
        // Fixed platform and device fields match login, so a new account starts with the same
        // device details.
        map.put("platform", "android");
        map.put("device_id", device_id);
        map.put("signin_hardware_id", signin_hardware_id);
        map.put("signin_imsi", signin_imsi);
        map.put("signin_imei", signin_imei);

        return getService().registerByMobile(ParamEncryptor.buildParams(map));
    }


    public Observable<BaseBean> verifyCode(String mobile, String verify_code, int verify_type) {
        // Checks a code for mobile and verify_type without a session.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);
        map.put("verify_type", verify_type);
        return getService().verifyCode(ParamEncryptor.buildParams(map));
    }


    /**
     * @param type 为 1 时带上 is_responsible
     * @method 乘客/司机取消订单
     */
    public Observable<QuxiaoBean> cancelOrder(int uid, String token, int order_id, int is_driver, String note, int type) {
        // Same base keys as handleOrderAction, but always sent to cancelOrder.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("order_id", order_id);
        map.put("is_driver", is_driver);
        // An empty or null note leaves the key out.
        if (!TextUtils.isEmpty(note)) {
            map.put("note", note);
        }
        // Only type 1 adds is_responsible, always with the value 1; any other type sends no such
        // key, and type itself is never sent.
        if (type == 1) {
            map.put("is_responsible", type);
        }
        // Returns a QuxiaoBean rather than BaseBean, so callers read a cancel-specific result.
        return getService().cancelOrder(ParamEncryptor.buildParams(map));
    }


}

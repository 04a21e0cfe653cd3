/*
 * Declares the Retrofit endpoints the client calls on its backend, each as a relative path
 * resolved against the Retrofit instance's base URL. Every method except getRecommend is a POST
 * whose whole payload is one RequestBody, such as the plain JSON or privDecrypts envelope that
 * ParamEncryptor.buildParams builds. getRecommend is a GET with no body. Each method returns an
 * RxJava 1 Observable of the response bean, and with Retrofit's RxJava adapter the HTTP call is
 * made on subscription, once for each subscriber.
 */
package cn.seldenor.ezcx.client.apublic.api;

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
import cn.seldenor.ezcx.client.apublic.model.entity.ExpressMycarBean;
import cn.seldenor.ezcx.client.apublic.model.entity.HeatmapBean;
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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Go by the path in each annotation rather than by the method name: getDriverProfile posts to
 * user/signout, getMessagesByType posts to bind/del_bind, updateMessageType posts to
 * user/clock-in-out and uploadMapFile posts to config/valuationStatic. sendOrderComment and
 * sendOrderRating both post to report/report with the same body and response types, so the server
 * gets the same request from either. Several endpoints share one response bean. AppointmentBean
 * serves the express, tailoredTaxi and taxi booking lists, and AuthBean serves both certification
 * steps and car/addCar. Endpoints typed BaseBean give their caller only that shared type.
 */
public interface ApiService {

    /**
     * 登录
     */
    @POST("user/signin")
    Observable<UserEntry> login(@Body RequestBody requestBody);

    /**
     * 退出登录
     */
    @POST("user/signout")
    Observable<BaseBean> getDriverProfile(@Body RequestBody requestBody);

    /**
     * 发送验证码
     */
    @POST("user/sendverifycode")
    Observable<BaseBean> sendVerifyCode(@Body RequestBody requestBody);

    /**
     * 验证码登录
     */
    @POST("user/verifycodelogin")
    Observable<UserEntry> queryWithParams(@Body RequestBody requestBody);

    /**
     * 忘记密码
     */
    @POST("user/forgetpassword")
    Observable<UserEntry> resetPassword(@Body RequestBody requestBody);

    /**
     * 是否注册
     */
    @POST("user/is_reg")
    Observable<BaseBean> checkMobileRegistered(@Body RequestBody requestBody);

    /**
     * 个人信息
     */
    @POST("user/personalinformation")
    Observable<UserEntry> getUserInfo(@Body RequestBody requestBody);

    /**
     * 个人信息更新
     */
    @POST("user/editprofile")
    Observable<UserEntry> uploadAvatar(@Body RequestBody requestBody);

    /**
     * 修改密码
     */
    @POST("user/changepassword")
    Observable<BaseBean> resetPasswordWithCode(@Body RequestBody requestBody);

    /**
     * 设置密码
     */
    @POST("user/set_password")
    Observable<UserEntry> registerByMobile(@Body RequestBody requestBody);

    /**
     * 实名认证
     */
    @POST("user/autonym")
    Observable<RelanameAuthBean> realNameAuth(@Body RequestBody requestBody);

    /**
     * 绑定银行卡
     */
    @POST("bankcard/bindbankcard")
    Observable<BaseBean> bindBankCard(@Body RequestBody requestBody);

    /**
     * 银行卡列表
     */
    @POST("bankcard/bankcardlists")
    Observable<BankBean> getBankInfo(@Body RequestBody requestBody);

    /**
     * 银行卡删除
     */
    @POST("bankcard/deletecard")
    Observable<BaseBean> deleteBankCard(@Body RequestBody requestBody);

    /**
     * 查看交易记录
     */
    @POST("user/accountdetails")
    Observable<TransactionRecordBean> getTransactionRecords(@Body RequestBody requestBody);

    /**
     * 提现申请
     */
    @POST("withdraw/applywithdraw")
    Observable<BaseBean> rechargeCard(@Body RequestBody requestBody);

    /**
     * 接单模式
     */
    @POST("user/orderReceivingMode")
    Observable<OrderModeBean> getOrderMode(@Body RequestBody requestBody);

    /**
     * 系统配置
     */
    @POST("config/systemSettings")
    Observable<ConfigBean> getConfigBean(@Body RequestBody requestBody);

    /**
     * 设置常用地址
     */
    @POST("user/setcommonaddress")
    Observable<BaseBean> updateUserAddress(@Body RequestBody requestBody);

    /**
     * 绑定第三方账号
     */
    @POST("bind/bind_account")
    Observable<AccreditBean> getAccreditInfo(@Body RequestBody requestBody);

    /**
     * 微信支付
     */
    @POST("bind/wx_putmoney")
    Observable<PayBean> payWithOpenId(@Body RequestBody requestBody);

    /**
     * 支付
     */
    @POST("bind/putmoney")
    Observable<PayBean> withdraw(@Body RequestBody requestBody);

    /**
     * 删除第三方账号绑定
     */
    @POST("bind/del_bind")
    Observable<BaseBean> getMessagesByType(@Body RequestBody requestBody);

    /**
     * 第三方授权信息
     */
    @POST("bind/authinfo")
    Observable<AuthinfoBean> getAuthInfo(@Body RequestBody requestBody);

    /**
     * 上下班签到
     */
    @POST("user/clock-in-out")
    Observable<BaseBean> updateMessageType(@Body RequestBody requestBody);

    /**
     * 获取扩展内容
     */
    @POST("content/get_extension")
    Observable<TopromoteBean> getTopPromote(@Body RequestBody requestBody);

    /**
     * 提交反馈
     */
    @POST("feedback/feedback")
    Observable<BaseBean> sendChatMessage(@Body RequestBody requestBody);

    /**
     * 取消订单
     */
    @POST("express/cancelorder")
    Observable<QuxiaoBean> cancelOrder(@Body RequestBody requestBody);

    /**
     * 行程详情
     */
    @POST("express/strokedetails")
    Observable<PassengerListBean> getNearbyPassengers(@Body RequestBody requestBody);

    /**
     * 行程列表
     */
    @POST("express/strokelist")
    Observable<StrokeEntity> getStrokeByNo(@Body RequestBody requestBody);

    /**
     * 进行中订单行程记录
     */
    @POST("order/driverUnderwayStroke")
    Observable<UnderwayStrokeBean> getUnderwayStroke(@Body RequestBody requestBody);

    /**
     * 到达出发地
     */
    @POST("express/arriveorigin")
    Observable<BaseBean> reportOrderPosition(@Body RequestBody requestBody);

    /**
     * 到达目的地
     */
    @POST("express/arrivedestination")
    Observable<BaseBean> reportOrderLocation(@Body RequestBody requestBody);

    /**
     * 认证状态
     */
    @POST("express/expresscertifystatus")
    Observable<CertificationstatusBean> getExpressBusCertificationStatus(@Body RequestBody requestBody);

    /**
     * 专车认证状态
     */
    @POST("tailoredTaxi/tailoredTaxiCertifyStatus")
    Observable<CertificationstatusBean> getCertificationStatus(@Body RequestBody requestBody);

    /**
     * 专车第二次认证
     */
    @POST("tailoredTaxi/tailoredTaxiCertifyTwo")
    Observable<AuthBean> modifyVehicleInfo(@Body RequestBody requestBody);

    /**
     * 网约车第二次认证
     */
    @POST("express/expresscertifytwo")
    Observable<AuthBean> submitVehicleInfo(@Body RequestBody requestBody);

    /**
     * 专车第一次认证
     */
    @POST("tailoredTaxi/tailoredTaxiCertifyOne")
    Observable<AuthBean> submitDriverRegistration(@Body RequestBody requestBody);

    /**
     * 网约车第一次认证
     */
    @POST("express/expresscertifyone")
    Observable<AuthBean> submitDriverAuth(@Body RequestBody requestBody);

    /**
     * 添加车辆
     */
    @POST("car/addCar")
    Observable<AuthBean> submitVehicleRegistration(@Body RequestBody requestBody);

    /**
     * 车型加载
     */
    @POST("car/vehiclemodeltwo")
    Observable<CartypeBean> getCarTypesByParent(@Body RequestBody requestBody);

    /**
     * 车品牌加载
     */
    @POST("car/vehiclebrandtwo")
    Observable<CartypeBean> getCarTypes(@Body RequestBody requestBody);

    /**
     * 我的车辆列表
     */
    @POST("car/myCarList")
    Observable<ExpressMycarBean> getExpressMycar(@Body RequestBody requestBody);

    /**
     * 获取派单位置
     */
    @POST("express/getSendOrderLocation")
    Observable<OrderLocationBean> getOrderLocation(@Body RequestBody requestBody);

    /**
     * 设置派单位置
     */
    @POST("express/setSendOrderLocation")
    Observable<BaseBean> uploadLocation(@Body RequestBody requestBody);

    /**
     * 网约车预约订单列表
     */
    @POST("express/bookingOrderList")
    Observable<AppointmentBean> getAppointmentSummary(@Body RequestBody requestBody);

    /**
     * 专车预约订单列表
     */
    @POST("tailoredTaxi/bookingOrderList")
    Observable<AppointmentBean> getAppointmentList(@Body RequestBody requestBody);

    /**
     * 删除派单位置
     */
    @POST("express/deleteSendOrderLocation")
    Observable<BaseBean> deleteRecord(@Body RequestBody requestBody);

    /**
     * 出租车取消订单
     */
    @POST("taxi/cancelOrderTwo")
    Observable<BaseBean> abortOrder(@Body RequestBody requestBody);

    /**
     * 专车取消订单
     */
    @POST("tailoredTaxi/cancelOrderTwo")
    Observable<BaseBean> confirmOrder(@Body RequestBody requestBody);

    /**
     * 司机评价乘客
     */
    @POST("driverAssess/examinePassengeEvaluateV2")
    Observable<DriverEvaluationPassengersBean> getDriverEvaluations(@Body RequestBody requestBody);

    /**
     * 热力图
     */
    @POST("order/coverage")
    Observable<HeatmapBean> getHeatmap(@Body RequestBody requestBody);

    /**
     * 推荐分享
     */
    @GET("config/recommend/share")
    Observable<RecommendBean> getRecommend();

    /**
     * 报单
     */
    @POST("report/report")
    Observable<BaseBean> sendOrderComment(@Body RequestBody requestBody);

    /**
     * 重新提交报单
     */
    @POST("report/report")
    Observable<BaseBean> sendOrderRating(@Body RequestBody requestBody);

    /**
     * 获取配置
     */
    @POST("config/redisConfiguration")
    Observable<ConfigEntity> getConfigEntity(@Body RequestBody requestBody);

    /**
     * 按用户发送验证码
     */
    @POST("user/sendverifycodebyuid")
    Observable<BaseBean> sendVerifyCodeWithToken(@Body RequestBody requestBody);

    /**
     * 服务类型
     */
    @POST("service/serviceTypeId")
    Observable<ServiceTypeIdBean> getServiceTypeId(@Body RequestBody requestBody);

    /**
     * 删除消息
     */
    @POST("message/deletemessage")
    Observable<BaseBean> deleteMessage(@Body RequestBody requestBody);

    /**
     * 标记消息已读
     */
    @POST("message/signread")
    Observable<BaseBean> markMessageRead(@Body RequestBody requestBody);

    /**
     * 校验验证码
     */
    @POST("user/judge_code")
    Observable<BaseBean> verifyCode(@Body RequestBody requestBody);

    /**
     * 拼车开关
     */
    @POST("express/carpoolingSwitch")
    Observable<StopOrContinueJoinBean> toggleStrokeJoin(@Body RequestBody requestBody);

    /**
     * 系统配置项
     */
    @POST("config/systemconfiguration")
    Observable<SystemconfigurationBean> getSystemConfiguration(@Body RequestBody requestBody);

    /**
     * 出租车预约订单列表
     */
    @POST("taxi/bookingOrderList")
    Observable<AppointmentBean> getAppointmentHistory(@Body RequestBody requestBody);

    /**
     * 司机评价信息
     */
    @POST("driverAssess/driverAssessInfoV2")
    Observable<DriverAssessInfoBean> getDriverAssessInfo(@Body RequestBody requestBody);

    /**
     * 代驾取消订单
     */
    @POST("designatedDriver/cancelOrder")
    Observable<BaseBean> refuseOrder(@Body RequestBody requestBody);

    /**
     * 消息列表
     */
    @POST("message/messagelists")
    Observable<MessagessBean> getMessageList(@Body RequestBody requestBody);

    /**
     * 联系我们
     */
    @POST("contactUs/commit")
    Observable<BaseBean> submitComplaint(@Body RequestBody requestBody);

    /**
     * 更换手机号
     */
    @POST("user/changemobile")
    Observable<BaseBean> changePhone(@Body RequestBody requestBody);

    /**
     * 派车
     */
    @POST("express/dispatchvehicle")
    Observable<AcceptorderBean> getAcceptableOrders(@Body RequestBody requestBody);

    /**
     * 设置接单模式
     */
    @POST("express/setOrdersMode")
    Observable<rdersModeBean> getRecentOrders(@Body RequestBody requestBody);

    /**
     * 计价规则
     */
    @POST("config/valuationStatic")
    Observable<BaseBean> uploadMapFile(@Body RequestBody requestBody);

    /**
     * 座位信息
     */
    @POST("express/seatincoach")
    Observable<BaseBean> updateOrderStatus(@Body RequestBody requestBody);

    /**
     * 未读消息数
     */
    @POST("message/unreadcount")
    Observable<UnreadMsgCountBean> getUnreadMsgCount(@Body RequestBody requestBody);

    /**
     * 乘客上车
     */
    @POST("express/passengerGetOn")
    Observable<BaseBean> reportOrderArrival(@Body RequestBody requestBody);

    /**
     * 检查更新
     */
    @POST("version/checkUpdate")
    Observable<UpdateInfoBean> checkUpdate(@Body RequestBody requestBody);
}

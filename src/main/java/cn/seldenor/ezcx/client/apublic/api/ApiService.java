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

import d.a0;

import h.q.a_2;
import h.q.e_2;
import h.q.l;

import i.b_2;

public interface ApiService {

    /**
     * 登录
     */
    @l("user/signin")
    b_2<UserEntry> signIn(@a_2 a0 requestBody);

    /**
     * 退出登录
     */
    @l("user/signout")
    b_2<BaseBean> signOut(@a_2 a0 requestBody);

    /**
     * 发送验证码
     */
    @l("user/sendverifycode")
    b_2<BaseBean> sendVerifyCode(@a_2 a0 requestBody);

    /**
     * 验证码登录
     */
    @l("user/verifycodelogin")
    b_2<UserEntry> loginByVerifyCode(@a_2 a0 requestBody);

    /**
     * 忘记密码
     */
    @l("user/forgetpassword")
    b_2<UserEntry> forgetPassword(@a_2 a0 requestBody);

    /**
     * 是否注册
     */
    @l("user/is_reg")
    b_2<BaseBean> isRegistered(@a_2 a0 requestBody);

    /**
     * 个人信息
     */
    @l("user/personalinformation")
    b_2<UserEntry> personalInformation(@a_2 a0 requestBody);

    /**
     * 个人信息更新
     */
    @l("user/editprofile")
    b_2<UserEntry> editProfile(@a_2 a0 requestBody);

    /**
     * 修改密码
     */
    @l("user/changepassword")
    b_2<BaseBean> changePassword(@a_2 a0 requestBody);

    /**
     * 设置密码
     */
    @l("user/set_password")
    b_2<UserEntry> setPassword(@a_2 a0 requestBody);

    /**
     * 实名认证
     */
    @l("user/autonym")
    b_2<RelanameAuthBean> autonym(@a_2 a0 requestBody);

    /**
     * 绑定银行卡
     */
    @l("bankcard/bindbankcard")
    b_2<BaseBean> bindBankCard(@a_2 a0 requestBody);

    /**
     * 银行卡列表
     */
    @l("bankcard/bankcardlists")
    b_2<BankBean> bankCardList(@a_2 a0 requestBody);

    /**
     * 银行卡删除
     */
    @l("bankcard/deletecard")
    b_2<BaseBean> deleteBankCard(@a_2 a0 requestBody);

    /**
     * 查看交易记录
     */
    @l("user/accountdetails")
    b_2<TransactionRecordBean> accountDetails(@a_2 a0 requestBody);

    /**
     * 提现申请
     */
    @l("withdraw/applywithdraw")
    b_2<BaseBean> applyWithdraw(@a_2 a0 requestBody);

    /**
     * 接单模式
     */
    @l("user/orderReceivingMode")
    b_2<OrderModeBean> orderReceivingMode(@a_2 a0 requestBody);

    /**
     * 系统配置
     */
    @l("config/systemSettings")
    b_2<ConfigBean> systemSettings(@a_2 a0 requestBody);

    /**
     * 设置常用地址
     */
    @l("user/setcommonaddress")
    b_2<BaseBean> setCommonAddress(@a_2 a0 requestBody);

    /**
     * 绑定第三方账号
     */
    @l("bind/bind_account")
    b_2<AccreditBean> bindAccount(@a_2 a0 requestBody);

    /**
     * 微信支付
     */
    @l("bind/wx_putmoney")
    b_2<PayBean> wxPutMoney(@a_2 a0 requestBody);

    /**
     * 支付
     */
    @l("bind/putmoney")
    b_2<PayBean> putMoney(@a_2 a0 requestBody);

    /**
     * 删除第三方账号绑定
     */
    @l("bind/del_bind")
    b_2<BaseBean> deleteBind(@a_2 a0 requestBody);

    /**
     * 第三方授权信息
     */
    @l("bind/authinfo")
    b_2<AuthinfoBean> getAuthInfo(@a_2 a0 requestBody);

    /**
     * 上下班签到
     */
    @l("user/clock-in-out")
    b_2<BaseBean> clockInOut(@a_2 a0 requestBody);

    /**
     * 获取扩展内容
     */
    @l("content/get_extension")
    b_2<TopromoteBean> getExtension(@a_2 a0 requestBody);

    /**
     * 提交反馈
     */
    @l("feedback/feedback")
    b_2<BaseBean> feedback(@a_2 a0 requestBody);

    /**
     * 取消订单
     */
    @l("express/cancelorder")
    b_2<QuxiaoBean> cancelExpressOrder(@a_2 a0 requestBody);

    /**
     * 行程详情
     */
    @l("express/strokedetails")
    b_2<PassengerListBean> expressStrokeDetails(@a_2 a0 requestBody);

    /**
     * 行程列表
     */
    @l("express/strokelist")
    b_2<StrokeEntity> expressStrokeList(@a_2 a0 requestBody);

    /**
     * 进行中订单行程记录
     */
    @l("order/driverUnderwayStroke")
    b_2<UnderwayStrokeBean> driverUnderwayStroke(@a_2 a0 requestBody);

    /**
     * 到达出发地
     */
    @l("express/arriveorigin")
    b_2<BaseBean> arriveOrigin(@a_2 a0 requestBody);

    /**
     * 到达目的地
     */
    @l("express/arrivedestination")
    b_2<BaseBean> arriveDestination(@a_2 a0 requestBody);

    /**
     * 认证状态
     */
    @l("express/expresscertifystatus")
    b_2<CertificationstatusBean> expressCertifyStatus(@a_2 a0 requestBody);

    /**
     * 专车认证状态
     */
    @l("tailoredTaxi/tailoredTaxiCertifyStatus")
    b_2<CertificationstatusBean> tailoredTaxiCertifyStatus(@a_2 a0 requestBody);

    /**
     * 专车第二次认证
     */
    @l("tailoredTaxi/tailoredTaxiCertifyTwo")
    b_2<AuthBean> tailoredTaxiCertifyTwo(@a_2 a0 requestBody);

    /**
     * 网约车第二次认证
     */
    @l("express/expresscertifytwo")
    b_2<AuthBean> expressCertifyTwo(@a_2 a0 requestBody);

    /**
     * 专车第一次认证
     */
    @l("tailoredTaxi/tailoredTaxiCertifyOne")
    b_2<AuthBean> tailoredTaxiCertifyOne(@a_2 a0 requestBody);

    /**
     * 网约车第一次认证
     */
    @l("express/expresscertifyone")
    b_2<AuthBean> expressCertifyOne(@a_2 a0 requestBody);

    /**
     * 添加车辆
     */
    @l("car/addCar")
    b_2<AuthBean> addCar(@a_2 a0 requestBody);

    /**
     * 车型加载
     */
    @l("car/vehiclemodeltwo")
    b_2<CartypeBean> vehicleModelTwo(@a_2 a0 requestBody);

    /**
     * 车品牌加载
     */
    @l("car/vehiclebrandtwo")
    b_2<CartypeBean> vehicleBrandTwo(@a_2 a0 requestBody);

    /**
     * 我的车辆列表
     */
    @l("car/myCarList")
    b_2<ExpressMycarBean> myCarList(@a_2 a0 requestBody);

    /**
     * 获取派单位置
     */
    @l("express/getSendOrderLocation")
    b_2<OrderLocationBean> getSendOrderLocation(@a_2 a0 requestBody);

    /**
     * 设置派单位置
     */
    @l("express/setSendOrderLocation")
    b_2<BaseBean> setSendOrderLocation(@a_2 a0 requestBody);

    /**
     * 网约车预约订单列表
     */
    @l("express/bookingOrderList")
    b_2<AppointmentBean> expressBookingOrderList(@a_2 a0 requestBody);

    /**
     * 专车预约订单列表
     */
    @l("tailoredTaxi/bookingOrderList")
    b_2<AppointmentBean> tailoredTaxiBookingOrderList(@a_2 a0 requestBody);

    /**
     * 删除派单位置
     */
    @l("express/deleteSendOrderLocation")
    b_2<BaseBean> deleteSendOrderLocation(@a_2 a0 requestBody);

    /**
     * 出租车取消订单
     */
    @l("taxi/cancelOrderTwo")
    b_2<BaseBean> cancelTaxiOrder(@a_2 a0 requestBody);

    /**
     * 专车取消订单
     */
    @l("tailoredTaxi/cancelOrderTwo")
    b_2<BaseBean> cancelTailoredTaxiOrder(@a_2 a0 requestBody);

    /**
     * 司机评价乘客
     */
    @l("driverAssess/examinePassengeEvaluateV2")
    b_2<DriverEvaluationPassengersBean> examinePassengerEvaluate(@a_2 a0 requestBody);

    /**
     * 热力图
     */
    @l("order/coverage")
    b_2<HeatmapBean> coverage(@a_2 a0 requestBody);

    /**
     * 推荐分享
     */
    @e_2("config/recommend/share")
    b_2<RecommendBean> recommendShare();

    /**
     * 报单
     */
    @l("report/report")
    b_2<BaseBean> report(@a_2 a0 requestBody);

    /**
     * 重新提交报单
     */
    @l("report/report")
    b_2<BaseBean> reportAgain(@a_2 a0 requestBody);

    /**
     * 获取配置
     */
    @l("config/redisConfiguration")
    b_2<ConfigEntity> redisConfiguration(@a_2 a0 requestBody);

    /**
     * 按用户发送验证码
     */
    @l("user/sendverifycodebyuid")
    b_2<BaseBean> sendVerifyCodeByUid(@a_2 a0 requestBody);

    /**
     * 服务类型
     */
    @l("service/serviceTypeId")
    b_2<ServiceTypeIdBean> serviceTypeId(@a_2 a0 requestBody);

    /**
     * 删除消息
     */
    @l("message/deletemessage")
    b_2<BaseBean> deleteMessage(@a_2 a0 requestBody);

    /**
     * 标记消息已读
     */
    @l("message/signread")
    b_2<BaseBean> markMessageRead(@a_2 a0 requestBody);

    /**
     * 校验验证码
     */
    @l("user/judge_code")
    b_2<BaseBean> judgeCode(@a_2 a0 requestBody);

    /**
     * 拼车开关
     */
    @l("express/carpoolingSwitch")
    b_2<StopOrContinueJoinBean> carpoolingSwitch(@a_2 a0 requestBody);

    /**
     * 系统配置项
     */
    @l("config/systemconfiguration")
    b_2<SystemconfigurationBean> systemConfiguration(@a_2 a0 requestBody);

    /**
     * 出租车预约订单列表
     */
    @l("taxi/bookingOrderList")
    b_2<AppointmentBean> taxiBookingOrderList(@a_2 a0 requestBody);

    /**
     * 司机评价信息
     */
    @l("driverAssess/driverAssessInfoV2")
    b_2<DriverAssessInfoBean> driverAssessInfo(@a_2 a0 requestBody);

    /**
     * 代驾取消订单
     */
    @l("designatedDriver/cancelOrder")
    b_2<BaseBean> cancelDesignatedDriverOrder(@a_2 a0 requestBody);

    /**
     * 消息列表
     */
    @l("message/messagelists")
    b_2<MessagessBean> messageList(@a_2 a0 requestBody);

    /**
     * 联系我们
     */
    @l("contactUs/commit")
    b_2<BaseBean> contactUsCommit(@a_2 a0 requestBody);

    /**
     * 更换手机号
     */
    @l("user/changemobile")
    b_2<BaseBean> changeMobile(@a_2 a0 requestBody);

    /**
     * 派车
     */
    @l("express/dispatchvehicle")
    b_2<AcceptorderBean> dispatchVehicle(@a_2 a0 requestBody);

    /**
     * 设置接单模式
     */
    @l("express/setOrdersMode")
    b_2<rdersModeBean> setOrdersMode(@a_2 a0 requestBody);

    /**
     * 计价规则
     */
    @l("config/valuationStatic")
    b_2<BaseBean> valuationStatic(@a_2 a0 requestBody);

    /**
     * 座位信息
     */
    @l("express/seatincoach")
    b_2<BaseBean> seatInCoach(@a_2 a0 requestBody);

    /**
     * 未读消息数
     */
    @l("message/unreadcount")
    b_2<UnreadMsgCountBean> unreadMessageCount(@a_2 a0 requestBody);

    /**
     * 乘客上车
     */
    @l("express/passengerGetOn")
    b_2<BaseBean> passengerGetOn(@a_2 a0 requestBody);

    /**
     * 检查更新
     */
    @l("version/checkUpdate")
    b_2<UpdateInfoBean> checkUpdate(@a_2 a0 requestBody);
}

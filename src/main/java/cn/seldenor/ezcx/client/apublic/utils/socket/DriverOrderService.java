/*
 * Runs the driver-side order loop in the background. On construction it registers a broadcast
 * receiver and an EventBus subscriber, connects two socket managers, rebroadcasts their state
 * changes inside the app package, and maps service types to nearby-order URLs. ControlReceiver
 * drives the rest: an update broadcast sends a price message at once and schedules PriceSendTask
 * to resend it, a refresh broadcast schedules OrderPollTask to poll the URL for serviceType, a
 * stop broadcast cancels the timer, and a foreground broadcast sets isForeground. Pushed messages
 * arrive through onEventMainThread and may open the order popup or send a forced-offline
 * broadcast; destroy undoes what the constructor set up.
 */
package cn.seldenor.ezcx.client.apublic.utils.socket;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.GetPriceBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderListTwoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.SendOrderBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.HttpUtil;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SendOrdersSocketManager;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.WorkerSocketManager;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverOrderService {

    private Context context;

    /**
     * Set by setLocation; written into outgoing price messages and read by each poll tick.
     */
    private double latitude;//司机纬度
    private double longitude;//司机经度

    /**
     * Taken from the latest update or refresh broadcast; 0 makes schedulePoll stop the timer
     * instead of scheduling.
     */
    private long timePeriod;//轮询请求的时间

    /**
     * Created lazily in scheduleTimer and set to null on stop, because a cancelled Timer cannot
     * schedule again.
     */
    private Timer timer;
    /**
     * The one task currently scheduled on timer; replaced on every schedulePoll, since a TimerTask
     * cannot be scheduled twice.
     */
    private TimerTask pollTask;

    private Gson gson = new Gson();

    /**
     * Holds the last price message sent; PriceSendTask resends whatever this holds on each tick.
     */
    private GetPriceBean priceBean = new GetPriceBean();
    /**
     * Keyed by serviceType: 2, 3, 4 and 12 map to nearby-order URLs, and any other type gets null
     * from get.
     */
    private SparseArray<String> urlMap;
    /**
     * Poll ticks only do work while this is false.
     */
    private boolean isForeground = true;//默认APP前台运行
    /**
     * Set by update and refresh broadcasts, 0 when the extra is missing; selects the poll URL and
     * response layout and is passed on to both popups.
     */
    private int serviceType;//服务类型
    /**
     * Reused across poll ticks and created lazily on the timer's thread.
     */
    private StringBuilder requestBuilder;
    //请求参数
    private int userId;
    /**
     * Masked in the poll log so the raw value never reaches Logger from there.
     */
    private String token;

    public DriverOrderService(Context context) {
        Logger.log("进程ID：" + Process.myPid());
        this.context = context;
        // Registration comes first so control broadcasts and pushed messages are handled from
        // construction on; destroy reverses both.
        registerControlReceiver();
        EventBus.getDefault().register(this);
        // Each state change is rebroadcast with the package set, so only receivers in this app's
        // package get it; DriverSocketManager's SocketStateReceiver stores this one as
        // connectState.
        WorkerSocketManager.getInstance().connect(new WorkerSocketManager.WorkerSocketStateListener() {
            @Override
            public void onStateChanged(int connectState) {
                Logger.log("process: " + Process.myPid() + " ,connectState = " + connectState);
                Intent intent1 = new Intent("cn.seldenor.anxinda.driversocket_state_change");
                intent1.putExtra("cn.seldenor.anxinda.driversocket_change", connectState);
                intent1.setPackage(DriverOrderService.this.context.getPackageName());
                DriverOrderService.this.context.sendBroadcast(intent1);
            }
        });
        // Same as above under a second action, which DriverSocketManager stores as
        // secondConnectState.
        SendOrdersSocketManager.getInstance().connect(new SendOrdersSocketManager.SendOrdersSocketStateListener() {
            @Override
            public void onStateChanged(int connectState2) {
                Logger.log("process: " + Process.myPid() + " ,connectState2 = " + connectState2);
                Intent intent2 = new Intent("cn.seldenor.anxinda.driversocket_state_change_two");
                intent2.putExtra("cn.seldenor.anxinda.driversocket_change", connectState2);
                intent2.setPackage(DriverOrderService.this.context.getPackageName());
                DriverOrderService.this.context.sendBroadcast(intent2);
            }
        });
        if (urlMap == null) {
            urlMap = new SparseArray<>();
        }
        //专车
        urlMap.put(2, cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "express/nearbyorder");
        //专线
        urlMap.put(3, cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "tailoredTaxi/nearbyOrder");
        //代驾
        urlMap.put(4, cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "designatedDriver/nearbyOrder");
        //出租车
        urlMap.put(12, cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "taxi/nearbyOrder");
    }

    //接收消息推送的方法
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(OkhttpBean okhttpBean) {

        // Gson returns null for empty text, which the null check covers. Status 200 with data may
        // open the order popup, status 16 sends the forced-offline broadcast, and other statuses
        // are ignored.
        SendOrderBean sendOrderBean = getGson().fromJson(okhttpBean.getText(), SendOrderBean.class);
        if (sendOrderBean != null) {
            if (sendOrderBean.getStatus() == 200) {//状态正常
                if (sendOrderBean.getData() != null) {
                    // The socket managers post every message on this process's EventBus already;
                    // rebroadcasting it (socket_notify) made DriverSocketManager post it back here
                    // without end, so it is not rebroadcast.
                    int stroke_id = sendOrderBean.getData().getStroke_id();//行程ID
                    int order_id = sendOrderBean.getData().getOrder_id();//订单ID
                    int is_friendshake = sendOrderBean.getData().getIs_friendshake();

                    Logger.log(sendOrderBean.getData().toString());
                    // A nonzero stroke id marks a dispatched order; the popup is requested without
                    // checking isForeground.
                    if (stroke_id != 0) {//是推单
                        Logger.log("系统派单啦");
                        Logger.log("APP后台运行");
                        showOrderPopup(stroke_id, order_id, is_friendshake);
                    }
                }
            } else if (sendOrderBean.getStatus() == 16) {
                //司机被迫下线
                // 通知司机端下线
                Intent intent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");
                // The explicit component delivers this broadcast to that one receiver class, not
                // to whatever matches the action.
                intent.setComponent(new ComponentName("cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                context.sendBroadcast(intent);
            }
        }
    }

    private Gson getGson() {
        // gson is set at declaration, so this branch only guards against a later null.
        if (gson == null) gson = new Gson();
        return gson;
    }

    /**
     * 注册广播
     */
    private ControlReceiver controlReceiver;

    /**
     * Registers at most once while controlReceiver is set. On Android 13 and later it is
     * registered as not exported, so other apps' broadcasts do not reach it.
     */
    private void registerControlReceiver() {
        if (controlReceiver == null) {
            controlReceiver = new ControlReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.seldenor.anxinda.driversocket_update");
            intentFilter.addAction("cn.seldenor.anxinda.driverauto_refresh_list");
            intentFilter.addAction("cn.seldenor.anxinda.driverstop");
            intentFilter.addAction("cn.seldenor.anxinda.driverforeground_state");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(controlReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(controlReceiver, intentFilter);
            }
        }
    }

    /**
     * 停止计时器
     */
    private void stopTimer() {
        // The task is cancelled before the timer. The timer is then purged, cancelled and dropped
        // so the next scheduleTimer builds a fresh one.
        cancelPollTask();
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 取消计时器任务
     */
    private void cancelPollTask(){
        if (pollTask != null) {
            // A cancelled TimerTask cannot be scheduled again, so the reference is dropped and
            // schedulePoll always brings a new task.
            pollTask.cancel();
            pollTask = null;
        }
    }

    /**
     * 发送报价
     */
    private void sendPrice(GetPriceBean getPriceBean) {
        // A null bean is ignored and the timer is left as it was. Otherwise the bean becomes
        // priceBean, its content gets the current coordinates, and it is sent once now;
        // PriceSendTask resends it 3000 ms later and then every timePeriod ms, or the timer stops
        // when timePeriod is 0.
        if (getPriceBean != null) {
            priceBean = getPriceBean;
            if (priceBean.getContent() != null) {
                GetPriceBean.ContentBean contentBean = priceBean.getContent();
                contentBean.setLat(latitude);
                contentBean.setLon(longitude);
                priceBean.setContent(contentBean);
            }
            // Exactly "DriverSocket" goes through SendOrdersSocketManager; anything else, null
            // included, goes through WorkerSocketManager.
            if ("DriverSocket".equals(priceBean.getMethod())) {
                SendOrdersSocketManager.getInstance().send(getGson().toJson(priceBean));
            } else {
                WorkerSocketManager.getInstance().send(getGson().toJson(priceBean));
            }
            schedulePoll(new PriceSendTask(), 3000);//延迟发送数据
        }
    }

    /**
     * Example: with timePeriod 10000 and delay 5000 the task runs after 5 s and then every 10 s.
     * The old task is cancelled first, so price resends and order polls replace each other rather
     * than run together.
     */
    private void schedulePoll(TimerTask timerTask, long delay) {
        if (timePeriod != 0) {
            cancelPollTask();
            pollTask = timerTask;
            scheduleTimer(delay, timePeriod);
        } else {
            stopTimer();
        }
    }

    /**
     * 设置经纬度
     */
    public void setLocation(double latitude, double longitude) {
        // Later sends and poll ticks use these values, but PriceSendTask resends the coordinates
        // set in sendPrice until the next update.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // The timer stops first so no new ticks start once the sockets close. The receiver
        // reference is cleared, so a second call skips unregisterReceiver.
        Logger.log("destroy");
        stopTimer();
        EventBus.getDefault().unregister(this);
        if (controlReceiver != null) {
            context.unregisterReceiver(controlReceiver);
            controlReceiver = null;
        }
        WorkerSocketManager.getInstance().close();
        SendOrdersSocketManager.getInstance().close();
    }

    /**
     * 控制接收器
     */
    private class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, while the fields it sets are also read by the timer tasks
            // on the timer's thread.
            String action = intent.getAction();
            Logger.log(action);
            if ("cn.seldenor.anxinda.driversocket_update".equals(action)) {//更新
                // Update and refresh both reset serviceType and timePeriod; a missing extra gives
                // 0, which makes schedulePoll stop the timer.
                serviceType = intent.getIntExtra("cn.seldenor.anxinda.driverserviceType", 0);
                timePeriod = intent.getLongExtra("cn.seldenor.anxinda.drivertimer_period", 0);
                Logger.log("serviceType = " + serviceType + " ,timePeriod = " + timePeriod);
                // A missing bean extra makes sendPrice do nothing.
                GetPriceBean getPriceBean = (GetPriceBean) intent.getSerializableExtra("cn.seldenor.anxinda.driverGetPriceBean");
                sendPrice(getPriceBean);
            } else if ("cn.seldenor.anxinda.driverauto_refresh_list".equals(action)) {//自动刷新接口
                serviceType = intent.getIntExtra("cn.seldenor.anxinda.driverserviceType", 0);
                timePeriod = intent.getLongExtra("cn.seldenor.anxinda.drivertimer_period", 0);
                Logger.log("serviceType = " + serviceType + " ,timePeriod = " + timePeriod);
                // The first poll comes 5000 ms after the broadcast, then every timePeriod ms.
                schedulePoll(new OrderPollTask(), 5000);
            } else if ("cn.seldenor.anxinda.driverstop".equals(action)) {
                stopTimer();
            } else if ("cn.seldenor.anxinda.driverforeground_state".equals(action)) {
                // A missing extra counts as background, which lets poll ticks act.
                isForeground = intent.getBooleanExtra("cn.seldenor.anxinda.driveris_foreground", false);
                Logger.log("isForeground = " + isForeground);
            }
        }
    }

    /**
     * 计时器
     */
    private class PriceSendTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's thread and sends whatever priceBean holds at that moment,
            // picking the socket the same way as sendPrice.
            if ("DriverSocket".equals(priceBean.getMethod())) {
                SendOrdersSocketManager.getInstance().send(getGson().toJson(priceBean));
            } else {
                WorkerSocketManager.getInstance().send(getGson().toJson(priceBean));
            }
        }
    }

    //通过Schedule的方式定期其实就需要一个计时器且通过一个Timer方法来构造一个Timer定时器
    private void scheduleTimer(long delay, long period) {
        // pollTask must already be set, which schedulePoll does just before; the Timer runs every
        // task on its single background thread.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(pollTask, delay, period);
    }

    /**
     * 弹出行程通知对话框
     */
    public void showOrderPopup(final int stroke_id, final int orderId, final int is_friendshake) {
        // Fetches the passenger list for the stroke using uid and token from SharedPrefsUtils.
        // Errors are only printed, and a non-200 status shows the error description as a toast.
        new rx.subscriptions.CompositeSubscription().add(ApiClient.getInstance().getPassengerList((Integer)
                SharedPrefsUtils.getValue(context, "uid", 0), (String)
                        SharedPrefsUtils.getValue(context, "token", ""), stroke_id)
                .compose(new ApiTransformer(context))//执行数据配置 以及异常处理
                .subscribe(new rx.Observer<PassengerListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PassengerListBean myOrderBean) {
                        if (myOrderBean.getStatus() == 200) {
                            if (myOrderBean.getData().getOrders() != null) {
                                for (OrdersBean ordersBean : myOrderBean.getData().getOrders()) {
                                    // Example: orderId 7 with an order 7 at stroke status 50 opens
                                    // the page, while status 100 or more opens nothing; every
                                    // matching order starts its own activity.
                                    if ((ordersBean.getOrder_id() == orderId) && (ordersBean.getStroke_status() < 100)) {
                                        //跳转推单页面
                                        Intent intent3 = (Intent) Router.resolve(context, "activity://app.PopOrderActivity");
                                        // NEW_TASK is needed to start an activity from a context
                                        // that is not known to be an Activity.
                                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent3.putExtra("strokeId", stroke_id);
                                        intent3.putExtra("orderId", orderId);
                                        intent3.putExtra("serviceType", serviceType);
                                        intent3.putExtra("is_friendshake", is_friendshake);
                                        context.startActivity(intent3);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShort(context, myOrderBean.getError_desc());
                        }
                    }
                }));
    }

    /**
     * 计时器
     */
    private class OrderPollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's thread and does nothing while the app is in the foreground.
            // Otherwise it posts the credentials and current coordinates to the URL for
            // serviceType and, if the response lists orders, opens PopGrabOrderActivity with the
            // first one.
            if (!isForeground) {
                if (requestBuilder == null) requestBuilder = new StringBuilder();
                if (userId == 0)
                    userId = (int) SharedPrefsUtils.getValue(context.getApplicationContext(), "uid", 0);
                if (TextUtils.isEmpty(token))
                    token = (String) SharedPrefsUtils.getValue(context.getApplicationContext(), "token", "");
                requestBuilder.delete(0, requestBuilder.length());
                // Example body: uid=12&token=<token>&lat=30.5&lon=114.3&by_no=1&count=1.
                requestBuilder.append("uid=").append(userId)
                        .append("&token=").append(token)
                        .append("&lat=").append(latitude)
                        .append("&lon=").append(longitude)
                        .append("&by_no=").append(1)
                        .append("&count=").append(1);
                Logger.log(requestBuilder.toString().replace("&token=" + token, "&token=***"));
                // The post blocks, so this tick and any later one wait on the timer thread until
                // it returns.
                String response = HttpUtil.post(urlMap.get(serviceType), requestBuilder.toString());
                Logger.log(response);
                if (!TextUtils.isEmpty(response)) {
                    // Checked again because the app may have come to the foreground while the
                    // request was in flight.
                    if (!isForeground) {//APP后台运行
                        // Types 2 and 4 reply in the OrderListBean layout, whose first order is
                        // passed on as is.
                        if ((serviceType == 2) || (serviceType == 4)) {//专车、代驾抢单
                            OrderListBean orderListBean = getGson().fromJson(response, OrderListBean.class);
                            List<OrderListBean.DataBean.OrdersBean> ordersBeans = (orderListBean == null || orderListBean.getData() == null)
                                    ? null : orderListBean.getData().getOrders();
                            if (ordersBeans != null && ordersBeans.size() > 0) {//有订单
                                Logger.log("抢单：APP后台运行");
                                Intent intent = (Intent) Router.resolve(context, "activity://app.PopGrabOrderActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("serviceType", serviceType);
                                intent.putExtra("dataBean", ordersBeans.get(0));
                                context.startActivity(intent);
                            }
                        } else if ((serviceType == 3) || (serviceType == 12)) {//专线、出租车抢单
                            OrderListTwoBean orderListTwoBean = getGson().fromJson(response, OrderListTwoBean.class);
                            List<OrderListTwoBean.DataBean.OrdersBean> ordersBeans = (orderListTwoBean == null || orderListTwoBean.getData() == null)
                                    ? null : orderListTwoBean.getData().getOrders();
                            if (ordersBeans != null && ordersBeans.size() > 0) {//有订单
                                Logger.log("抢单：APP后台运行");
                                OrderListBean.DataBean.OrdersBean ordersBean = new OrderListBean.DataBean.OrdersBean();
                                ordersBean.setOrder_id(ordersBeans.get(0).getOrder_id());
                                ordersBean.setIs_appointment(ordersBeans.get(0).getIs_appointment());
                                // transaction_price fills offer_price, and origin and destination
                                // are reduced to their address strings.
                                ordersBean.setOffer_price(ordersBeans.get(0).getTransaction_price());
                                ordersBean.setOffer_distance(ordersBeans.get(0).getOffer_distance());
                                ordersBean.setDistance(ordersBeans.get(0).getDistance());
                                ordersBean.setThank_fee(ordersBeans.get(0).getThank_fee());
                                ordersBean.setAppointment_time(ordersBeans.get(0).getAppointment_time());
                                ordersBean.setOrigin(ordersBeans.get(0).getOrigin().getAddress());
                                ordersBean.setDestination(ordersBeans.get(0).getDestination().getAddress());
                                //跳转抢单页面
                                Intent intent2 = (Intent) Router.resolve(context, "activity://app.PopGrabOrderActivity");
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.putExtra("serviceType", serviceType);
                                intent2.putExtra("dataBean", ordersBean);
                                context.startActivity(intent2);
                            }
                        }
                    }
                }
            }
        }
    }

}

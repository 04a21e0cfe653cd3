/*
 * Runs the express-service home screen for a driver. On start it registers the socket and location
 * receivers and asks the presenter for the user, status, underway trip and appointments, and the
 * presenter's results come back through the public show/on/update methods. The online button asks
 * the presenter to go online or offline. A status of 1 in onDriverStatusChanged builds the order
 * service and the order-list fragment, and any other status tears both down. The online flag,
 * orderService and listFragment are the shared state that keeps these steps from running twice,
 * and location broadcasts reach the order service only while it exists.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.presenter.MainPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnderwayStrokeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverOrderService;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import cn.seldenor.ezcx.expressbus.ui.fragment.ExpressbusListFragment;

import com.amap.api.location.AMapLocation;

/**
 * 快车主界面（service_type 2）：出车/收车，出车后连接推单 socket 并显示附近订单列表。
 */
public class MainActivity extends BaseActivity<MainActivity, MainPresenter> implements View.OnClickListener {

    private TextView mTvNickname;
    private TextView mTvOnline;
    private TextView mTvUnread;
    private TextView mTvAppointment;

    /**
     * Exists only while online: showOnlineUi creates it and showOfflineUi destroys and clears it,
     * so the location receiver skips fixes while it is null.
     */
    private DriverOrderService orderService;
    private ExpressbusListFragment listFragment;
    /**
     * Tracks which UI is shown. onClick uses it to pick the branch, and updateUserInfo uses it to
     * avoid restarting the online flow when the online UI is already up.
     */
    private boolean online;

    // 出车期间每次定位（GDLocationService 的定位广播）都交给派单服务，推单定位和后台附近订单轮询用最新位置
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra may be missing, so a null location is dropped, along with any fix that
            // arrives before going online.
            AMapLocation location = intent.getParcelableExtra("result");
            if (orderService != null && location != null) {
                orderService.setLocation(location.getLatitude(), location.getLongitude());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvNickname = (TextView) findViewById(R.id.tv_main_nickname);
        mTvOnline = (TextView) findViewById(R.id.tv_main_online);
        mTvUnread = (TextView) findViewById(R.id.tv_main_unread);
        mTvAppointment = (TextView) findViewById(R.id.tv_main_appointment);
        mTvOnline.setText(R.string.main_go_online);
        mTvOnline.setOnClickListener(this);
        findViewById(R.id.iv_main_mine).setOnClickListener(this);
        mTvUnread.setOnClickListener(this);
        mTvAppointment.setOnClickListener(this);
        DriverSocketManager.getInstance().registerReceiver(this);
        // From Android 13 a receiver registered at runtime must say whether it is exported; not
        // exported limits it to broadcasts from inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locationReceiver, new IntentFilter("cn.seldenor.anxinda.driverlocation_in_background"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationReceiver, new IntentFilter("cn.seldenor.anxinda.driverlocation_in_background"));
        }
        // Instant messaging starts only when the stored timconfig flag is true, and the false
        // default keeps it off when nothing was saved.
        if ((Boolean) SharedPrefsUtils.getValue(getApplicationContext(), "timconfig", false)) {
            MainMainActivity.initIm(this);
        }
        // These four loads run independently, and their results arrive through the public callback
        // methods below in whatever order the replies come.
        presenter.loadUserInfo();
        presenter.loadExpressBusStatus();
        presenter.loadUnderwayStroke();
        presenter.loadAppointments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the badge refreshes after returning from the message
        // screen.
        presenter.loadUnreadCount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_main_online) {
            // The loading indicator is hidden again in onDriverStatusChanged and showOnlineUi.
            showLoadingWithoutMessage();
            // The branch is chosen from the online flag, not from the button text.
            if (online) {
                // 收车
                presenter.loadWaitingOrders(0);
            } else {
                // 出车：先取接单模式，再通知服务器出车
                presenter.loadOrderMode(2, 0);
            }
        } else if (id == R.id.iv_main_mine) {
            startActivity(new Intent(this, MineCenterActivity.class));
        } else if (id == R.id.tv_main_unread) {
            startActivity(new Intent(this, MyMessageAty.class));
        } else if (id == R.id.tv_main_appointment) {
            startActivity(new Intent(this, MyAppointmentAty.class));
        }
    }

    public void onCertificationStatus(CertificationstatusBean.DataBean dataBean) {
        SharedPrefsUtils.putSerializable(this, "beanOne", dataBean.getCertify_one());
        SharedPrefsUtils.putSerializable(this, "beanTwo", dataBean.getCertify_two());
    }

    public void onDriverStatusChanged(int status) {
        hideLoading();
        // The cached user's car status is changed in place and stored again, so later reads of the
        // cached user see the new status; a user without a car status is left untouched.
        UserEntry.DataBean.UserBean user = App.getCachedUser();
        if (user != null && user.getCar_status() != null) {
            user.getCar_status().setStasus(status);
            App.setCachedUser(user);
        }
        // Only status 1 counts as online; any other value shows the offline UI.
        if (status == 1) {
            showOnlineUi();
        } else {
            showOfflineUi();
        }
    }

    public void showOnlineUi() {
        hideLoading();
        online = true;
        mTvOnline.setText(R.string.main_go_offline);
        // The null checks let showOnlineUi run again without duplicates. The service starts at the
        // last stored coordinates with "0" defaults, so before any stored fix it starts at 0,0
        // until the receiver delivers one.
        if (orderService == null) {
            orderService = new DriverOrderService(getApplicationContext());
            orderService.setLocation(Double.parseDouble((String) SharedPrefsUtils.getValue(this, "lat", "0")),
                    Double.parseDouble((String) SharedPrefsUtils.getValue(this, "lon", "0")));
        }
        if (listFragment == null) {
            listFragment = ExpressbusListFragment.newInstance();
            // commitAllowingStateLoss lets the swap happen even after the state was saved, for
            // example when a reply lands after onPause; the change may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_orders, listFragment).commitAllowingStateLoss();
        }
    }

    private void showOfflineUi() {
        online = false;
        mTvOnline.setText(R.string.main_go_online);
        if (listFragment != null) {
            // Fragment tasks are stopped before the fragment is removed, and the field is cleared
            // so that the next showOnlineUi builds a new fragment.
            listFragment.stopAllTasks();
            getSupportFragmentManager().beginTransaction().remove(listFragment).commitAllowingStateLoss();
            listFragment = null;
        }
        if (orderService != null) {
            // Nulling the service after destroy also makes the location receiver drop later fixes.
            orderService.destroy();
            orderService = null;
        }
    }

    public void onOrdersReceived(int strokeId, List orders) {
        // 有未完成的行程，直接进入行程详情
        if (orders != null && !orders.isEmpty()) {
            ExpressbusOrderDetailActivity.start2(this, strokeId);
        }
    }

    public void showAppointments(AppointmentBean.DataBean dataBean) {
        mTvAppointment.setText(getString(R.string.main_appointment_count, dataBean.getTotal()));
    }

    public void showUnderwayStroke(UnderwayStrokeBean.DataBean dataBean) {
        // Both conditions must hold: the trip must be underway and have a non-zero id before a
        // passenger list is requested.
        if (dataBean.getIs_underway() == 1 && dataBean.getStroke_id() != 0) {
            presenter.loadPassengerList(dataBean.getStroke_id());
        }
    }

    public void showUnreadCount(int count) {
        // Counts above 99 are capped, so 150 shows "99+"; a count of zero or less hides the badge.
        mTvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
        mTvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void updateUserInfo(UserEntry.DataBean dataBean) {
        UserEntry.DataBean.UserBean user = dataBean.getUser();
        App.setCachedUser(user);
        mTvNickname.setText(user.getNickname());
        // 服务器记录为出车状态时恢复出车界面
        if (!online && user.getCar_status() != null && user.getCar_status().getStasus() == 1) {
            // Runs only when the UI is offline but the server reports status 1.
            presenter.loadOrderMode(2, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down first, so fragment tasks and the order service stop even if the driver leaves
        // while online; the two receivers registered in initViews are then unregistered.
        showOfflineUi();
        DriverSocketManager.getInstance().unregisterReceiver(this);
        unregisterReceiver(locationReceiver);
        super.onDestroy();
    }
}

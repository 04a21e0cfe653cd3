package cn.seldenor.anxinda.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.AdvertisingAdapter;
import cn.seldenor.anxinda.driver.im.chat.ChatInitializer;
import cn.seldenor.anxinda.driver.presenter.MainMainPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.service.RedisService;
import cn.seldenor.anxinda.driver.tim.model.UserInfo;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnLowMemoryListener;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TopromoteBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.thirdlibrary.im.event.GroupEvent;
import cn.seldenor.ezcx.thirdlibrary.im.event.MessageEvent;
import cn.seldenor.ezcx.thirdlibrary.im.event.ProfileEvent;
import cn.seldenor.ezcx.thirdlibrary.im.event.StatusEvent;
import cn.seldenor.ezcx.thirdlibrary.im.login.ImLoginHelper;
import cn.seldenor.ezcx.thirdlibrary.im.profile.ProfileEditor;
import cn.seldenor.ezcx.thirdlibrary.router.Router;
import cn.seldenor.ezcx.thirdlibrary.timchat.ui.NotifyDialog;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainMainActivity extends BaseActivity<MainMainActivity, MainMainPresenter> implements OnLowMemoryListener {
    @Bind(R.id.title_bar_left_menu)
    ImageView titleBarLeftMenu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_bar_right_menu)
    ImageView titleBarRightMenu;
    @Bind(R.id.tv_unread_msg_count)
    TextView tvUnreadMsgCount;
    @Bind(R.id.iv_main_usergrade)
    ImageView mTvMainUsergrade;
    @Bind(R.id.tv_usergrade_rule)
    TextView mTvUsergradeRule;
    @Bind(R.id.tv_online_time)
    TextView mTvOnlineTime;
    @Bind(R.id.tv_single_digit)
    TextView mTvSingleDigit;
    @Bind(R.id.tv_transaction_rate)
    TextView mTvTransactionRate;
    @Bind(R.id.tv_service_points)
    TextView mTvServicePoints;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_question_remark)
    TextView tvQuestionRemark;
    @Bind(R.id.iv_join)
    ImageView ivJoin;

    private boolean needRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        ButterKnife.bind(this);
        setOnLowMemoryListener(this);
        String id = (String) SharedPrefsUtils.getValue(this, "serviceTypeId", "");
        if ((Boolean) SharedPrefsUtils.getValue(getApplicationContext(), "timconfig", false)) {
            initIm(this);
        }
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) SharedPrefsUtils.getSharedValue(getApplicationContext(), "user");
        tvQuestionRemark.setText(SpannableUtil.applySpansByType(this, 3, R.color.remark_highlight, 11, getString(R.string.mainmain_remark), new String[]{getString(R.string.indexString_one), getString(R.string.indexString_two), getString(R.string.indexString_three), getString(R.string.indexString_four)}));
    }

    private Timer adTimer;
    private BasePopupWindow adDialog;

    @Override
    protected void onStart() {
        super.onStart();
        startAdTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAdTimer();
    }

    private long[] clickTimes = new long[2];

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (App.getCachedUser().getCar_status().getStasus() == 1) {
                ToastUtil.showShort(getApplicationContext(), getString(R.string.to_exit_carout));
                return false;
            }
            exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadUnreadCount();
        if (needRefresh) {
            refreshDriverInfo();
            loadAdData();
        } else {
            mPresenter.loadUserInfo();
        }
    }

    UserEntry.DataBean.UserBean userBean;

    private void loadAdData() {
        adList = (List<TopromoteBean.DataBean.AdDataBean>) SharedPrefsUtils.getSharedValue(getBaseContext(), "TopromoteBean");
        if ((Boolean) SharedPrefsUtils.getValue(this, "show_info", false) && adList != null && adList.size() > 0) {
            showAdDialog();
        }
    }

    private void startAdTimer() {
        if (adTimer == null) {
            adTimer = new Timer();
            AdTimerTask timerTask = new AdTimerTask();
            adTimer.schedule(timerTask, 15000, 15000);
        }
    }

    private class AdTimerTask extends TimerTask {
        @Override
        public void run() {
            MainMainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adPosition++;
                    if (adPager != null) {
                        adPager.setCurrentItem(adPosition % adList.size());
                    }
                }
            });
        }
    }


    @Override
    protected MainMainPresenter createPresenter() {
        return new MainMainPresenter();
    }


    private void refreshDriverInfo() {
        userBean = App.getCachedUser();
        if (userBean.getCar_status().getOnline_hours_today() > 3600) {//超过一个小时，显示小时
            mTvOnlineTime.setText(SpannableUtil.applySpansByType(getBaseContext(), 3, R.color.stat_value_highlight, 16, StringHelper.formatInteger(userBean.getCar_status().getOnline_hours_today() / 3600) + "h\n" + getString(R.string.online_hours_today), new String[]{StringHelper.formatInteger(userBean.getCar_status().getOnline_hours_today() / 3600) + ""}));
        } else {// 分钟
            mTvOnlineTime.setText(SpannableUtil.applySpansByType(getBaseContext(), 3, R.color.stat_value_highlight, 16, StringHelper.formatInteger(userBean.getCar_status().getOnline_hours_today() / 60) + getString(R.string.minute) + "\n" + getString(R.string.online_hours_today), new String[]{StringHelper.formatInteger(userBean.getCar_status().getOnline_hours_today() / 60) + ""}));
        }
        mTvSingleDigit.setText(SpannableUtil.applySpansByType(getBaseContext(), 3, R.color.stat_value_highlight, 16, userBean.getToday_order_num().getOrder_num() + getString(R.string.single) + "\n" + getString(R.string.today_is_singular), new String[]{userBean.getToday_order_num().getOrder_num() + ""}));
        mTvTransactionRate.setText(SpannableUtil.applySpansByType(getBaseContext(), 3, R.color.stat_value_highlight, 16, StringHelper.formatTwoDecimals(userBean.getToday_order_num().getTurnover_ratio()) + "%\n" + getString(R.string.turnover_rate_today), new String[]{StringHelper.formatTwoDecimals(userBean.getToday_order_num().getTurnover_ratio()) + ""}));
        mTvServicePoints.setText(SpannableUtil.applySpansByType(getBaseContext(), 3, R.color.stat_value_highlight, 16, userBean.getService_point() + "\n" + getString(R.string.service_points), new String[]{userBean.getService_point() + ""}));

        if (userBean.getGrade() == 0) {
            mTvMainUsergrade.setBackgroundResource(R.mipmap.ordinary_driver);
        } else if (userBean.getGrade() == 1) {
            mTvMainUsergrade.setBackgroundResource(R.mipmap.excellent_driver);
        } else if (userBean.getGrade() == 2) {
            mTvMainUsergrade.setBackgroundResource(R.mipmap.elite_driver);
        }

        needRefresh = false;
    }


    private void stopAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer.purge();
            adTimer = null;
        }
    }


    /**
     * 退出应用程序
     */
    private void exitApp() {
        /**防止多次点击返回键导致经常退出应用程序的问题**/
        // 将从index=1开始的元素拷贝到从index=0开始的位置上；
        System.arraycopy(clickTimes, 1, clickTimes, 0,
                clickTimes.length - 1);
        // 给数组的最后一位元素赋值
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        if (clickTimes[0] >= SystemClock.uptimeMillis() - 2000) {
            Logger.logEmpty();
            stopService(new Intent(getApplicationContext(), GDLocationService.class));
            stopService(new Intent(getApplicationContext(), RedisService.class));
            stopService(new Intent(getApplicationContext(), ConfigService.class));
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        } else {
            ToastUtil.showShort(this, getString(R.string.press_back_again_to_exit));
        }
    }

    @OnClick({R.id.title_bar_left_menu, R.id.title_bar_right_menu, R.id.tv_usergrade_rule, R.id.iv_add, R.id.iv_join})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_bar_left_menu) {
            startActivity(new Intent(this, MineCenterActivity.class));
        } else if (id == R.id.title_bar_right_menu) {
            startActivity(new Intent(this, MyMessageAty.class));
        } else if (id == R.id.tv_usergrade_rule) {
            Intent intent = (Intent) Router.route(this, "activity://app.AboutAty");
            intent.putExtra("type", 28);
            startActivity(intent);
        } else if (id == R.id.iv_add || id == R.id.iv_join) {
            handleServiceType(2);
        }
    }

    /**
     * 设置未读消息数量
     *
     * @param count 未读的数量
     */
    public void setUnreadMsgCount(int count) {
        tvUnreadMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0 && count <= 99) {
            tvUnreadMsgCount.setText(Integer.toString(count));
        } else if (count > 99) {
            tvUnreadMsgCount.setText("99+");
        }
    }


    /**
     * Type 2 opens the express service, or the certification page it still needs.
     *
     * @param type
     */
    public void handleServiceType(int type) {
        if (type == 2) {
            App.getCachedUser().getCar_status().setService_type(2);
            App.setCachedUser(userBean);
            if (App.getCachedUser().getExpress_owner_certify() != 1) {
                if (App.getCachedUser().getExpress_certify_one() == 3) {
                    Intent intent = new Intent(MainMainActivity.this, DriverAuth2Aty.class);
                    intent.putExtra("from", "driverfragment");
                    startActivity(intent);
                } else if (App.getCachedUser().getExpress_certify_two() == 3) {
                    Intent intent = new Intent(MainMainActivity.this, DriverAuthNext2Aty.class);
                    intent.putExtra("from", "driverfragment");
                    startActivity(intent);
                } else {
                    mPresenter.loadCertificationStatus("expressbus");
                }
            } else {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
                finish();
            }
        }
    }

    public void updateUserBean(UserEntry.DataBean dataBean) {
        App.setCachedUser(dataBean.getUser());
        refreshDriverInfo();
    }

    ViewPager adPager;
    int adPosition;
    List<TopromoteBean.DataBean.AdDataBean> adList = null;

    public void showAdDialog() {
        if (adDialog == null) {
            adDialog = new BasePopupWindow(this).setLayoutRes(R.layout.activity_popup_ad).inflate();
            adPager = (ViewPager) adDialog.getContentView().findViewById(R.id.ad_pager);
            adPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.ad_page_margin));
            if (adList != null && adList.size() > 0) {
                adPager.setOffscreenPageLimit(adList.size());
                adPager.setAdapter(new AdvertisingAdapter(this, adList));
            }
            adDialog.getContentView().findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPrefsUtils.putSharedValue(MainMainActivity.this, "show_info", false);
                    if (adDialog != null) {
                        adDialog.dismiss();
                    }
                    adDialog = null;
                }
            });
        }
        adDialog.show();
    }


    public void handleCertifyStatus(CertificationstatusBean.DataBean dataBean, String type) {
        if ("expressbus".equals(type)) {
            userBean.setExpress_certify_one(dataBean.getCertify_one().getState());
            userBean.setExpress_certify_two(dataBean.getCertify_two().getState());
            userBean.setExpress_certify_id(dataBean.getCertify_one().getCertify_id());
            App.setCachedUser(userBean);
            SharedPrefsUtils.putSerializable(this, "beanOne", dataBean.getCertify_one());
            SharedPrefsUtils.putSerializable(this, "beanTwo", dataBean.getCertify_two());

            Intent intent = new Intent(this, ReauthenticationAty.class);
            intent.putExtra("from", "driverfragment");
            startActivity(intent);

        } else if ("specialtrain".equals(type)) {

            userBean.getTailored_taxi_certify_state().setCertify_one(dataBean.getCertify_one().getState());
            userBean.getTailored_taxi_certify_state().setCertify_two(dataBean.getCertify_two().getState());
            userBean.getTailored_taxi_certify_state().setCertify_id(dataBean.getCertify_one().getCertify_id());
            App.setCachedUser(userBean);
            SharedPrefsUtils.putSerializable(this, "specialbeanOne", dataBean.getCertify_one());
            SharedPrefsUtils.putSerializable(this, "specialbeanTwo", dataBean.getCertify_two());

            Intent intent = new Intent(this, ReauthenticationAty.class);
            intent.putExtra("from", "specialdriverfragment");
            startActivity(intent);

        }
    }

    /**
     * 腾讯IM登录（本页和快车主界面 MainActivity 共用）
     */
    public static void initIm(final BaseActivity<?, ?> activity) {
        UserInfo.getInstance().setId(App.getCachedUser().getMobile_phone());
        UserInfo.getInstance().setUserSig((String) SharedPrefsUtils.getValue(activity.getApplicationContext(), "user_sig", ""));
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
            }

            @Override
            public void onUserSigExpired() {
                //票据过期，需要重新登录
                new NotifyDialog().show(activity.getString(R.string.im_tls_expire), activity.getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initIm(activity);
                    }
                });
            }
        })
                .setConnectionListener(new TIMConnListener() {

                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onDisconnected(int i, String s) {

                    }

                    @Override
                    public void onWifiNeedAuth(String s) {

                    }
                });
        StatusEvent.getInstance().init(userConfig);
        userConfig = ProfileEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(userConfig);

        ImLoginHelper.login(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                switch (code) {
                    case 6200:
                        new NotifyDialog().show(msg, activity.getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initIm(activity);
                            }
                        });
                        break;
                    case 6208:
                        new NotifyDialog().show(activity.getString(R.string.im_kick_logout), activity.getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                }
            }

            @Override
            public void onSuccess() {
                Logger.log("onSuccess===聊天登录成功");
                ChatInitializer.init();
                MessageEvent.getInstance();
                new ProfileEditor().setNickname(App.getCachedUser().getNickname());
                new ProfileEditor().setAvatar(App.getCachedUser().getAvatar());
            }
        });

    }

}

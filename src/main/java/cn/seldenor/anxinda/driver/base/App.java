/*
 * Sets up the driver application process. It wraps the base context with a stored font scale. In
 * onCreate it then registers the push channel, lifecycle tracking, share platforms, IM logging,
 * crash reporting, the API client and a table of routes. The single instance is published in
 * onCreate for getInstance, and the push service created there backs addAlias and removeAlias, so
 * those calls need onCreate to have run. The signed-in user is cached in a static field mirrored
 * in shared preferences under "user", and low-memory events fan out to weakly held listeners.
 */
package cn.seldenor.anxinda.driver.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import cn.seldenor.anxinda.driver.crash.CrashHandler;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.service.RedisService;
import cn.seldenor.anxinda.driver.tim.activity.ChatActivity;
import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.anxinda.driver.ui.activity.NewloginAty;
import cn.seldenor.anxinda.driver.ui.activity.PopGrabOrderActivity;
import cn.seldenor.anxinda.driver.ui.activity.PopOrderActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseApplication;
import cn.seldenor.ezcx.client.apublic.common.listener.MemoryWarningListener;
import cn.seldenor.ezcx.client.apublic.model.entity.GetPriceBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.model.entity.WsLocationBean;
import cn.seldenor.ezcx.client.apublic.utils.ForegroundDetector;
import cn.seldenor.ezcx.client.apublic.utils.LifecycleHelper;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import cn.seldenor.ezcx.thirdlibrary.router.Router;
import cn.seldenor.ezcx.thirdlibrary.im.tencent.ImManager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.pgyersdk.crash.PgyCrashManager;
import com.tencent.imsdk.TIMLogLevel;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class App extends BaseApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before then, including during
     * attachBaseContext.
     */
    private static App instance;
    /**
     * Read from shared preferences in both attachBaseContext and onCreate. The default 0.0 when
     * nothing is stored is below the 0.5 threshold, so it changes nothing.
     */
    private float fontScale;//字体大小
    /**
     * Public static and created eagerly at class initialization, so it is non-null unless some
     * code reassigns it.
     */
    public static WsLocationBean wsLocation = new WsLocationBean();

    static {
        // The object is discarded; only the effects of loading and constructing GetPriceBean
        // during App class initialization remain.
        new GetPriceBean();
    }

    /**
     * Weak references let listeners be garbage collected without unregistering; entries whose
     * referent is gone are pruned in onLowMemory.
     */
    private ArrayList<WeakReference<MemoryWarningListener>> memoryWarningListeners = new ArrayList<>();
    /**
     * Assigned in initCloudPush; addAlias and removeAlias dereference it, so calling them before
     * that throws NullPointerException.
     */
    CloudPushService cloudPushService;

    private void initCloudPush(Context context) {

        PushServiceFactory.init(context);
        cloudPushService = PushServiceFactory.getCloudPushService();
        // Registration reports back asynchronously: "DeviceId" is written to preferences only in
        // onSuccess, so a reader may find no value until the callback fires, or at all if
        // registration fails.
        cloudPushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("alibaba", "init cloudchannel success");
                String deviceId = cloudPushService.getDeviceId();
                SharedPrefsUtils.putSharedValue(context, "DeviceId", deviceId);
                Log.i("Amap", "onSuccess:DeviceId== " + deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("alibaba", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public static synchronized App getInstance() {
        return instance;
    }

    private static UserEntry.DataBean.UserBean cachedUser;

    /**
     * Lazy load: the first call deserialises the user from preferences. If nothing is stored, the
     * result stays null and the lookup repeats on the next call.
     */
    public static UserEntry.DataBean.UserBean getCachedUser() {
        if (cachedUser == null) {
            cachedUser = (UserEntry.DataBean.UserBean) SharedPrefsUtils.getSharedValue(getAppContext(), "user");
        }
        return cachedUser;
    }

    private void registerRoutes() {
        Router.register("activity://app.AboutAty", AboutAty.class);
        Router.register("activity://app.ChatActivity", ChatActivity.class);
        Router.register("activity://app.PopOrderActivity", PopOrderActivity.class);
        Router.register("activity://app.PopGrabOrderActivity", PopGrabOrderActivity.class);
        Router.register("activity://app.MainActivity", MainActivity.class);
        Router.register("service://app.GDLocationService", GDLocationService.class);
        Router.register("service://app.ConfigService", ConfigService.class);
        Router.register("service://app.RedisService", RedisService.class);
        Router.register("activity://app.NewloginAty",NewloginAty.class);
        Router.register("activity://app.ExpressbusOrderDetailActivity",ExpressbusOrderDetailActivity.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the stored scale is read here from the base context.
        fontScale = (float) SharedPrefsUtils.getValue(base, "字体大小调整", 0.0f);
        // Only above Nougat (API 25 and later) is a configuration context built; on older versions
        // the stored scale is not applied here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = base.getResources().getConfiguration();
            // The 0.5 floor skips the unset default and very small values: a stored 1.2 enlarges
            // text, while 0.0 or 0.4 keeps the system scale.
            if (fontScale > 0.5) {
                configuration.fontScale = fontScale;
            }
            Context context = base.createConfigurationContext(configuration);
            // LifecycleHelper receives the same context that is handed to the superclass, so both
            // see the adjusted configuration.
            LifecycleHelper.attachContext(context);
            super.attachBaseContext(context);
        } else {
            LifecycleHelper.attachContext(base);
            super.attachBaseContext(base);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the remaining setup so that code run by the later init calls can already
        // reach getInstance.
        instance = this;
        initCloudPush(this);
        registerActivityLifecycleCallbacks(LifecycleHelper.callbacks);
        // Re-reads the scale already loaded in attachBaseContext; it is not applied to any
        // configuration here.
        fontScale = (float) SharedPrefsUtils.getValue(this,"字体大小调整",0.0f);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");//微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");// QQ和Qzone appid appkey
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");//新浪微博 appkey appsecret
        UMShareAPI.get(this);
        ImManager.setLogLevel(getApplicationContext(), TIMLogLevel.DEBUG.ordinal());
        CrashHandler.getInstance().init(this);
        ApiClient.getInstance().init(this);
        ForegroundDetector.register(this);
        registerRoutes();
        PgyCrashManager.register(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Index-based loop: i advances only after a live listener is notified, so removing a
        // cleared entry does not skip the next one. With [A, cleared, B], A is notified at index
        // 0, index 1 is removed, and B, now at index 1, is notified.
        int i = 0;
        while (i < memoryWarningListeners.size()) {
            MemoryWarningListener listener = memoryWarningListeners.get(i).get();
            if (listener == null) {
                memoryWarningListeners.remove(i);
            } else {
                listener.onMemoryWarning();
                i++;
            }
        }
    }

    /**
     * Completes asynchronously; the outcome is only logged, with no retry and nothing returned to
     * the caller.
     */
    public void addAlias(final String alias) {
        cloudPushService.addAlias(alias, new CommonCallback() {
            String message;

            @Override
            public void onSuccess(String s) {
                message = "Set alias success, alias = " + alias;
                Log.e("alibaba", message);
            }

            @Override
            public void onFailed(String s, String s1) {
                message = "Set alias fail";
                Log.e("alibaba", message);
            }
        });
    }

    /**
     * Keeps memory and preferences in step: null clears both, and any other user is stored in
     * both, so getCachedUser can reload it after a process restart.
     */
    public static void setCachedUser(UserEntry.DataBean.UserBean user) {
        if (user == null) {
            cachedUser = null;
            SharedPrefsUtils.removeValue(getAppContext(), "user");
        } else {
            cachedUser = user;
            SharedPrefsUtils.putSerializable(getAppContext(), "user", user);
        }
    }

    /**
     * Works like addAlias, with the same requirement that onCreate has run.
     */
    public void removeAlias(final String alias) {

        cloudPushService.removeAlias(alias, new CommonCallback() {
            String message;

            @Override
            public void onSuccess(String s) {
                message = "remove alias success, alias = " + alias;
                Log.e("alibaba", message);
            }

            @Override
            public void onFailed(String s, String s1) {
                message = "remove alias fail";
                Log.e("alibaba", message);
            }
        });
    }
}

/*
 * Runs the startup sequence: once location, storage and phone-state permissions are granted, it
 * shows a privacy popup until the user has accepted once, then asks SplashPresenter to load remote
 * config and check for an update. Results come back through the public methods, which store config
 * flags, user data, promotion lists and the service type ids in SharedPrefsUtils.
 * navigateNextScreen starts three background services, then picks the first-run guide, a user-info
 * reload or the login route. After user data arrives, saveServiceTypeId picks a main screen or the
 * ad page. The update dialog either downloads and installs an APK in place or opens a market page.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.SplashPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.service.RedisService;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.download.apk.ApkDownloader;
import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;
import cn.seldenor.ezcx.client.apublic.model.entity.ConfigBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TopromoteBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UpdateInfoBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.ApkInstaller;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.thirdlibrary.router.Router;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionActivity;

import java.io.File;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashActivity, SplashPresenter> {
    /**
     * Time of this launch in milliseconds, set and saved as "startTime" in saveServiceTypeId; zero
     * until then.
     */
    private long startTime = 0L;
    /**
     * Holds the privacy popup while it is open; any button that dismisses it resets this to null,
     * so showPrivacyDialog builds a fresh one next time.
     */
    private BasePopupWindow updateDialog;
    /**
     * Screen chosen by saveServiceTypeId; replaced by the ad screen when the ad page applies.
     */
    Intent targetIntent;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void requestStoragePermissions() {
        // Location, storage and phone-state permissions are requested together, and this class
        // continues startup only from onGranted.
        requestPermissions(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                checkPrivacyAgreement();
            }
        }, R.string.start_permissions_tip,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A stored "isChoose" of false, or none at all, shows the privacy popup, whose accept button
     * makes the same two presenter calls; true loads config and checks for an update against the
     * installed version code straight away.
     */
    private void checkPrivacyAgreement() {
        boolean choose = (boolean) SharedPrefsUtils.getValue(this, "isChoose", false);
        if (!choose) {
            showPrivacyDialog();
        } else {
            presenter.loadConfig();
            presenter.checkAppUpdate(ApkInstaller.getVersionCode(getApplicationContext()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
    }

    /**
     * Overwrites the stored promotion list with an empty string; the "show_info" flag set by
     * saveTopPromotes is left as it was.
     */
    public void clearTopPromoteCache() {
        SharedPrefsUtils.putSerializable(this, "TopromoteBean", "");
    }

    /**
     * Public entry to navigateNextScreen, for callers outside this class.
     */
    public void startNextScreen() {
        navigateNextScreen();
    }

    /**
     * The three services start before the branch, so they run whichever screen follows.
     */
    private void navigateNextScreen() {
        startService(new Intent(getApplicationContext(), ConfigService.class));
        startService(new Intent(getApplicationContext(), GDLocationService.class));
        startService(new Intent(getApplicationContext(), RedisService.class));

        // A missing "isFirstRunLead" counts as true, so a fresh install sees LeadActivity first;
        // only a stored false moves on to the login check.
        if ((Boolean) SharedPrefsUtils.getValue(this, "isFirstRunLead", true)) {
            startActivity(new Intent(this, LeadActivity.class));
            overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
            finish();
        } else if ((Boolean) SharedPrefsUtils.getValue(this, "isLogin", false)) {
            // This branch neither starts an activity nor finishes; leaving the splash depends on
            // what loadUserInfo leads to.
            presenter.loadUserInfo();
        } else {
            Logger.log("toLoginAty");
            // Resets the stored session fields to logged-out values and removes the alias
            // registered for the stored "DeviceId" before routing to the login screen.
            SharedPrefsUtils.putSharedValue(this, "isLogin", false);
            SharedPrefsUtils.putSharedValue(this, "user", "");
            SharedPrefsUtils.putSharedValue(this, "uid", 0);
            SharedPrefsUtils.putSharedValue(this, "token", "");
            App.getInstance().removeAlias((String) SharedPrefsUtils.getValue(getBaseContext(), "DeviceId", ""));
            startActivity((Intent) Router.buildIntent(getBaseContext(), "activity://app.NewloginAty"));
            overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
            finish();
        }
    }

    /**
     * 启动页面隐私政策
     */
    public void showPrivacyDialog() {
        // The popup is attached to whatever activity is on top of ActivityStack, not necessarily
        // this one.
        Activity activity = ActivityStack.getCurrentActivity();
        // A popup that is already built and not yet answered is reused and just shown again.
        if (updateDialog == null
        ) {
            updateDialog = new BasePopupWindow(activity)
                    .setLayoutRes(R.layout.dialog_privacy_agreement_tip)
                    .inflate();
            updateDialog.getContentView().findViewById(R.id.but_order_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                    // Declining stores false and closes the splash, so the popup returns on the
                    // next launch.
                    SharedPrefsUtils.putSharedValue(getBaseContext(), "isChoose", false);
                    finish();
                }
            });
            updateDialog.getContentView().findViewById(R.id.tvMsg1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, AboutAty.class);
                    // Opens AboutAty with type 4 without closing the popup, so the user comes back
                    // to it.
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
            });
            updateDialog.getContentView().findViewById(R.id.but_order_topay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                    // Acceptance is remembered, so checkPrivacyAgreement skips the popup on later
                    // launches and goes straight to loading.
                    SharedPrefsUtils.putSharedValue(getBaseContext(), "isChoose", true);
                    presenter.loadConfig();
                    presenter.checkAppUpdate(ApkInstaller.getVersionCode(getApplicationContext()));
                }
            });
        }
        updateDialog.show();
    }

    /**
     * 根据包名打开应用市场中该应用的详情页
     */
    public static void openAppMarket(Context context, String packageName) {
        // The package name is appended unencoded as the apkName query value of a web page, which
        // opens in whatever app handles that URL.
        String str = "https://sj.qq.com/myapp/detail.htm?apkName=" + packageName;
        Uri uri = Uri.parse(str);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-activity context such as the
            // getBaseContext() passed in by showUpdateDialog.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last whole percent written to the progress text; lets onProgress skip UI posts while the
     * percent is unchanged.
     */
    private int downloadProgress;

    /**
     * 下载并安装指定Apk
     *
     * @param apkDownloadUrl
     */
    private void downloadAndInstallApk(String apkDownloadUrl) {
        final Activity activity = ActivityStack.getCurrentActivity();
        // Does nothing unless the splash is still the top activity, so a click after navigating
        // away starts no download.
        if (!SplashActivity.class.getName().equals(activity.getClass().getName())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // This local view shadows the updateDialog field; the field is not touched here.
        View updateDialog = View.inflate(this, R.layout.dialog_update_alert, null);
        builder.setView(updateDialog);
        final ProgressBar progressBar = (ProgressBar) updateDialog.findViewById(R.id
                .progress_bar);
        final TextView progressText = (TextView) updateDialog.findViewById(R.id.progress_text);
        final TextView installButton = (TextView) updateDialog.findViewById(R.id.bt_install);
        ProgressListener Listener = new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                // Whole percent by integer division: 512000 of 2048000 bytes gives 51200000 /
                // 2048000 = 25.
                final int max = (int) (currentBytes * 100 / contentLength);
                progressBar.setProgress(max);
                // Text is posted only when the percent changes; the runnable reads the field when
                // it runs, so it may show a newer value than this call computed.
                if (downloadProgress != max) {
                    downloadProgress = max;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText(downloadProgress + "%");
                        }
                    });
                }
                // The install button stays hidden until a report reaches 100; every report at or
                // above 100 posts the same visibility change.
                if (max >= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            installButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

        };

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs the file named master.apk under CacheDirUtils.getCacheDir(), the fixed
                // path this step expects the download to occupy.
                ApkInstaller.install(activity, new File(CacheDirUtils.getCacheDir(),
                        "master.apk"));
            }
        });
        // Back and outside touches cannot close the progress dialog, which leaves install as its
        // only action.
        builder.setCancelable(false);
        builder.show();
        // The dialog is shown before the download starts, so progress reports have a visible
        // target.
        ApkDownloader.download(activity, apkDownloadUrl, Listener);
    }

    public void saveTopPromotes(List<TopromoteBean.DataBean.AdDataBean> topPromotes) {
        // Setting "show_info" here is what lets saveServiceTypeId send a later launch to the ad
        // page.
        SharedPrefsUtils.putSerializable(this, "TopromoteBean", topPromotes);
        SharedPrefsUtils.putSharedValue(this, "show_info", true);
    }

    public void saveServiceTypeId(String serviceTypeId) {
        // The previous launch time is read before it is overwritten; 0 means no earlier launch
        // reached this point.
        long startTime1 = (long) SharedPrefsUtils.getValue(this, "startTime", 0L);

        startTime = System.currentTimeMillis();
        SharedPrefsUtils.putSharedValue(this, "startTime", startTime);
        SharedPrefsUtils.putSharedValue(this, "serviceTypeId", serviceTypeId);

        // Reads the car status of the user cached by saveUserInfo.
        int service_type = App.getCachedUser().getCar_status().getService_type();
        Logger.log("service_type---" + service_type + "serviceTypeId---" + serviceTypeId);
        // Substring test on the id string: with serviceTypeId "1,2", service type 2 matches and
        // gets MainActivity, while type 3 does not and gets MainMainActivity; any matching type
        // other than 2 also gets MainMainActivity, and "12" would match type 2 too.
        if (serviceTypeId.contains(service_type + "")) {
            if (service_type == 2) {
                targetIntent = new Intent(this, MainActivity.class);
            } else {
                targetIntent = new Intent(this, MainMainActivity.class);
            }
        } else {
            targetIntent = new Intent(this, MainMainActivity.class);
        }
        // 此前启动过且存有广告（show_info）时先进广告页，由它进入同一主界面
        if (startTime1 != 0 && (Boolean) SharedPrefsUtils.getValue(this, "show_info", false)) {
            // Reached only when startTime1 is non-zero, so a launch with no saved start time opens
            // the main screen directly even if promotions were just saved.
            targetIntent = new Intent(this, AdvertisingAty.class);
        }
        startActivity(targetIntent);
        overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
        finish();
    }

    @Override
    protected SplashPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it.
        presenter = new SplashPresenter();
        return presenter;
    }

    public void showUpdateDialog(final UpdateInfoBean.DataBean updateInfo) {
        Activity activity = ActivityStack.getCurrentActivity();
        // Runs only while the splash is on top; otherwise no dialog appears and navigation does
        // not continue from here.
        if (SplashActivity.class.getName().equals(activity.getClass().getName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.update_info))
                    .setMessage(getString(R.string.version) + updateInfo.getVersion() + "\n"
                            + updateInfo.getDescription());
            //强制更新判断
            if (updateInfo.getIs_required() == 1) {
                // A required update offers only the update button and cannot be cancelled, so this
                // dialog never leads on to navigateNextScreen.
                builder.setPositiveButton(getString(R.string.update_now),
                        (new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // download_type 0 downloads in place; any other value opens the
                                // market page for this app's own package name.
                                if (updateInfo.getDownload_type() == 0) {
                                    downloadAndInstallApk(updateInfo.getUrl());
                                } else {
                                    openAppMarket(getBaseContext(), "cn.seldenor.anxinda.driver");
                                }
                            }
                        }));
                builder.setCancelable(false);
            } else {
                builder.setPositiveButton(getString(R.string.update_now),
                        (new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (updateInfo.getDownload_type() == 0) {
                                    downloadAndInstallApk(updateInfo.getUrl());
                                } else {
                                    openAppMarket(getBaseContext(), "cn.seldenor.anxinda.driver");
                                }
                            }
                        }));
                builder.setNegativeButton(getString(R.string.update_next)
                        , (new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Postponing continues normal startup as if no update existed.
                                navigateNextScreen();
                            }
                        }));
                builder.setCancelable(false);

            }
            builder.show();
        }
    }

    public void saveUserInfo(UserEntry.DataBean data) {
        // The cached user is set first because saveServiceTypeId reads its car status.
        App.setCachedUser(data.getUser());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "user_sig", data.getUser_sig());
        // The promotion and service-type loads start only once user data is cached.
        presenter.loadTopPromote();
        presenter.loadServiceTypeId();
    }

    public void saveConfig(ConfigBean.DataBean data) {
        // Each flag is true only for an exact match ("1" for encryption, "open" for the other
        // three); blank or any other value stores false, so every key is rewritten on each load.
        if (!StringHelper.isBlank(data.getEncrypt_state()) && "1".equals(data.getEncrypt_state())) {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "config", true);
        } else {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "config", false);
        }

        if (!StringHelper.isBlank(data.getFace_recognition()) && "open".equals(data.getFace_recognition())) {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "faceconfig", true);
        } else {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "faceconfig", false);
        }

        if (!StringHelper.isBlank(data.getAutomatic_account()) && "open".equals(data.getAutomatic_account())) {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "accountconfig", true);
        } else {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "accountconfig", false);
        }

        if (!StringHelper.isBlank(data.getSet_tim()) && "open".equals(data.getSet_tim())) {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "timconfig", true);
        } else {
            SharedPrefsUtils.putSharedValue(getApplicationContext(), "timconfig", false);
        }
        // The remaining values, including the five driver voice settings, are copied as given.
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "withdrawClose", data.getWithdrawClose());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "Service_phone", data.getPhone());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "customer_service_site", data.getCustomer_service_site());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "driver_destination", data.getDriver_voice().getDriver_destination());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "driver_out", data.getDriver_voice().getDriver_out());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "driver_remind", data.getDriver_voice().getDriver_remind());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "driver_collect", data.getDriver_voice().getDriver_collect());
        SharedPrefsUtils.putSharedValue(getApplicationContext(), "driver_get_on", data.getDriver_voice().getDriver_get_on());
    }
}

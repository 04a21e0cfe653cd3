/*
 * Shows the driver app's settings screen and turns each entry's click into a screen change, a
 * presenter call, the language picker or a guide popup. ButterKnife fills the view fields in
 * onCreate. initViews then fills the version label and the language label from shared preferences.
 * signOut and showUpdateDialog are public entry points that this class never calls itself: one
 * clears the stored login values and goes to the login screen, the other offers an update by
 * in-app APK download or through an app-store page. Picking a language saves it under "Language",
 * applies the locale, and restarts at a main screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.presenter.SettingPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.download.apk.ApkDownloader;
import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;
import cn.seldenor.ezcx.client.apublic.model.entity.UpdateInfoBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.ApkInstaller;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.LocaleUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.GuidePopup;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionRequester;
import cn.seldenor.ezcx.thirdlibrary.picker.OptionsPicker;

import cn.seldenor.anxinda.driver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SettingActivity extends BaseActivity<SettingActivity, SettingPresenter> {

    @Bind(R.id.setting_group_resetPassword)
    RelativeLayout settingGroupResetPassword;


    @Bind(R.id.setting_group_connection)
    RelativeLayout settingGroupConnection;
    @Bind(R.id.setting_group_about)
    RelativeLayout settingGroupAbout;
    @Bind(R.id.setting_group_agreement)
    RelativeLayout settingGroupAgreement;
    @Bind(R.id.setting_group_exit)
    TextView settingGroupExit;
    @Bind(R.id.tv_languageName)
    TextView mTvLanguageName;
    @Bind(R.id.setting_group_Language)
    RelativeLayout mSettingGroupLanguage;
    @Bind(R.id.setting_group_textsize)
    RelativeLayout mSettingGroupTextsize;
    /**
     * Holds the last whole percentage written to the progress label, so the label changes only
     * when the percentage changes.
     */
    private int downloadProgress;
    //选择语言弹窗
    private OptionsPicker languagePicker;
    /**
     * Shared by the click handler and the language listener, and reassigned before each
     * startActivity.
     */
    Intent intent;
    /**
     * Stays null until the language picker is first built, then holds the picker's row names.
     */
    ArrayList<String> languageNames = null;
    private TextView versionText;

    /**
     * Replaced by a fixed-size Arrays.asList view, which is why the names are copied into the
     * separate mutable languageNames.
     */
    List<String> languageOptions = new ArrayList<>();
    @Bind(R.id.setting_group_send)
    RelativeLayout settingGroupSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated SettingActivity$$ViewBinder, which fills the @Bind fields and
        // attaches the click listeners. Every view is required, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);

    }

    /**
     * The id names do not all match their actions. setting_group_agreement starts the version
     * check, setting_group_help opens LegalTermsActivity, and openNews and the popup's guide
     * action both open PopupOrderGuideActivity.
     */
    @OnClick({R.id.setting_group_resetPassword, R.id.setting_group_send, R.id.setting_group_connection, R.id.setting_group_help, R.id.setting_group_about, R.id.setting_group_agreement, R.id.setting_group_exit, R.id.setting_group_openNews, R.id.setting_group_Language, R.id.setting_group_textsize, R.id.setting_group_guide, R.id.setting_group_popup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_group_resetPassword:
                navigateTo(ModifyLoginPasswordActivity.class);
                break;
            case R.id.setting_group_send:
                // Sends AboutAty the extra "type" = 13. What that value selects is decided inside
                // AboutAty.
                intent = new Intent(SettingActivity.this, AboutAty.class);
                intent.putExtra("type", 13);
                startActivity(intent);

                break;
            case R.id.setting_group_connection:
                navigateTo(FeedBackActivity.class);
                break;
            case R.id.setting_group_help:
                navigateTo(LegalTermsActivity.class);
                break;
            case R.id.setting_group_about:
                navigateTo(AboutUsActivity.class);
                break;
            case R.id.setting_group_agreement:
                // Passes the installed version code to the presenter's update check.
                presenter.checkVersionUpdate(ApkInstaller.getVersionCode(getApplicationContext()));
                break;
            case R.id.setting_group_exit:
                presenter.logout();
                break;
            case R.id.setting_group_openNews:
                navigateTo(PopupOrderGuideActivity.class);
                break;
            case R.id.setting_group_Language:
                showLanguagePicker();

                break;
            case R.id.setting_group_textsize:
                navigateTo(FontSizeActivity.class);
                break;
            case R.id.setting_group_guide:
                navigateTo(UserGuideActivity.class);
                break;
            case R.id.setting_group_popup:
                // Each tap builds a new popup. Its "set" action runs a PermissionRequester and its
                // "guide" action opens the order guide screen.
                GuidePopup guidePopup = new GuidePopup(this);
                guidePopup.setOnClickListener(new GuidePopup.GuideActionListener() {
                    @Override
                    public void onSetClick() {
                        new PermissionRequester(getApplicationContext()).request();
                    }

                    @Override
                    public void onGuideClick() {
                        navigateTo(PopupOrderGuideActivity.class);
                    }
                });
                guidePopup.show();
                break;

            default:
                break;
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The version label has no @Bind field, so it is looked up by id here after
        // super.initViews.
        versionText = (TextView) findViewById(R.id.version_text);
        versionText.setText(ApkInstaller.getVersionName(getApplicationContext()));
        //设置语言
        try {
            // "Language" holds the string resource id of the chosen language's label, as written
            // by the picker, and setText(int) turns it back into text. A value of 0 means nothing
            // has been chosen yet and is treated as follow system. Choosing follow system later
            // stores R.string.followSystem, which takes the else branch.
            int language = (int) SharedPrefsUtils.getValue(getBaseContext(), "Language", 0);
            if (language == 0) {
                // With nothing saved, this makes the same pair of setLocale calls the picker makes
                // for its first option: first the first entry of LocaleUtils.getLocales(), then
                // nulls.
                Locale locale = LocaleUtils.getLocales().get(0);
                String language1 = locale.getLanguage();
                String country = locale.getCountry();
                LocaleUtils.setLocale(getBaseContext(), language1, country);
                LocaleUtils.setLocale(getBaseContext(), null, null);
                mTvLanguageName.setText(R.string.followSystem);
            } else {
                mTvLanguageName.setText(language);
            }
        } catch (Exception e) {
            // Any failure, such as the (int) cast meeting a stored value that is not an Integer,
            // is logged with the raw stored value, and the label keeps its layout text.
            Log.e("---", "" + SharedPrefsUtils.getValue(getBaseContext(), "Language", 0));
        }

    }

    /**
     * 退出登陆
     */
    public void signOut() {
        ToastUtil.showShort(getBaseContext(), getString(R.string.a0032));
        // Resets the stored login state (uid, nickname, isLogin, phone, avatar) so the next launch
        // sees a logged-out user.
        SharedPrefsUtils.putSharedValue(getBaseContext(), "uid", 0);
        SharedPrefsUtils.putSharedValue(getBaseContext(), "", "");
        SharedPrefsUtils.putSharedValue(getBaseContext(), "nickname", "");
        SharedPrefsUtils.putSharedValue(getBaseContext(), "isLogin", false);
        SharedPrefsUtils.putSharedValue(getBaseContext(), "mobile_phone", "");
        SharedPrefsUtils.putSharedValue(getBaseContext(), "avator", "");
        // The stored DeviceId is passed to App.removeAlias before leaving the screen.
        String aliasPhone = (String) SharedPrefsUtils.getValue(getBaseContext(), "DeviceId", "");
        App.getInstance().removeAlias(aliasPhone);
        Log.i("SignOutSuccess", "SignOutSuccess: ");
        // The login screen is started first, and then ActivityStack.finishAllExcept is called with
        // an empty list of exceptions.
        startActivity(new Intent(this, NewloginAty.class));
        ActivityStack.finishAllExcept(new String[]{});
    }


    /**
     * 弹出选择框回调提示更新
     *
     * @param updateInfo 获取更新时返回的 Data
     */
    public void showUpdateDialog(final UpdateInfoBean.DataBean updateInfo) {

        // The message is the version prefix plus the new version, then a newline, then the
        // description.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title))
                .setMessage(getString(R.string.update_version) + updateInfo.getVersion() + "\n" + updateInfo.getDescription());

        /**
         * 	强制更新
         */
        if (updateInfo.getIs_required() == 1) {

            // An is_required value of 1 gives only a confirm button and a non-cancelable dialog,
            // so back presses and outside taps cannot close it without choosing to update.
            builder.setPositiveButton(getString(R.string.update_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // A download_type of 0 downloads the APK inside the app. Any other value opens
                    // the store page for this app's package.
                    if (updateInfo.getDownload_type() == 0) {
                        showDownloadDialog(updateInfo.getUrl());
                    } else {
                        openAppMarket(getBaseContext(), "cn.seldenor.anxinda.driver");
                    }


                }
            });
            builder.setCancelable(false);
        }

        /**
         * 非强制更新
         */
        else {
            // Any is_required value other than 1 gets the same confirm action plus a cancel
            // button, and the dialog stays cancelable.
            builder.setPositiveButton(getString(R.string.update_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    if (updateInfo.getDownload_type() == 0) {
                        showDownloadDialog(updateInfo.getUrl());
                    } else {
                        openAppMarket(getBaseContext(), "cn.seldenor.anxinda.driver");
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
        builder.show();
    }


    /**
     * 应用宝渠道 ，打开第三方软件下载链接
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void openAppMarket(Context context, String packageName) {

        // Appends packageName to a fixed detail-page URL. ACTION_VIEW lets whatever app handles
        // that link, such as a browser or a store, open it.
        Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            // NEW_TASK is needed because callers pass a Context that may not be an Activity, for
            // example getBaseContext().
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {

            // When no app can handle the link, the stack trace is printed and nothing else
            // happens.
            anf.printStackTrace();
        }
    }


    /**
     * 显示下载框
     *
     * @param apkUrl apk的下载链接
     */
    private void showDownloadDialog(String apkUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The int_download_apk layout supplies the progress bar, the percentage text and the
        // install button that is hidden until the download finishes.
        View view = View.inflate(this, R.layout.int_download_apk, null);

        builder.setView(view);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.download_apk_pb);
        final TextView progressText = (TextView) view.findViewById(R.id.download_apk_progress);
        final TextView installButton = (TextView) view.findViewById(R.id.but_install_apk);

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                // Multiplying before dividing keeps whole percentages, and the long operands keep
                // large files from overflowing. For example, 2,500,000 of 10,000,000 bytes gives
                // 250,000,000 / 10,000,000 = 25.
                final int progress = (int) (currentBytes * 100 / contentLength);
                progressBar.setProgress(progress);
                // Posts a text update only when the whole percentage changes, so many small chunks
                // within one percent cause no extra UI work.
                if (downloadProgress != progress) {
                    downloadProgress = progress;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the Runnable runs, so it may show a newer
                            // percentage than the one that posted it.
                            progressText.setText(downloadProgress + "%");
                        }
                    });
                }

                // Reaching 100 shows the install button. A repeated report at 100 just posts the
                // same change again.
                if (progress >= 100) {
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
            public void onClick(View view) {
                // Expects the download at master.apk in CacheDirUtils.getDownloadDir() and hands
                // that file to ApkInstaller.
                ApkInstaller.installApk(SettingActivity.this, new File(CacheDirUtils.getDownloadDir(), "master.apk"));
            }
        });

        // The dialog has no buttons and cannot be cancelled, so it stays on screen for the whole
        // download.
        builder.setCancelable(false);

        builder.show();

        // The download starts only after the dialog is showing, so progress callbacks always have
        // views to update.
        ApkDownloader.download(getApplicationContext(), apkUrl, progressListener);
    }


    /**
     * 选择语言
     */
    private void showLanguagePicker() {
        // Hides the soft keyboard so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this);

        // The picker is built once and reused. Later calls only show it, so the preselected row
        // reflects the label as it was at the first build.
        if (languagePicker == null) {
            languagePicker = new OptionsPicker<String>(SettingActivity.this);

            languageNames = new ArrayList<>();
            // The row order of this array must match the switch below: 0 follow system, 1 Chinese,
            // 2 Hindi, 3 English.
            languageOptions = Arrays.asList(getResources().getStringArray(R.array.amap_navi_lbs_activity_route));
            languageNames.addAll(languageOptions);

            languagePicker.setPicker(languageNames);
            languagePicker.setCyclic(false);

            languagePicker.setTitle(getString(R.string.language));
            // Preselects the row whose text equals the current label. With no match, the picker's
            // own default row stays selected.
            for (int i = 0; i < languageNames.size(); i++) {
                        if (mTvLanguageName.getText().toString().equals(languageNames.get(i))) {
                            languagePicker.setSelectOptions(i);
                        }
            }
            languagePicker.setOnoptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {

                    // options1 is the chosen row index. Each case applies a locale and stores the
                    // resource id of that language's label, which initViews later reads back. Any
                    // index beyond 3 falls back to zh_CN.
                    switch (options1) {
                        case 0:
                            Locale locale = LocaleUtils.getLocales().get(0);
                            String language = locale.getLanguage();
                            String country = locale.getCountry();
                            LocaleUtils.setLocale(getBaseContext(), language, country);
                            LocaleUtils.setLocale(getBaseContext(), null, null);

                            //保存用户选择语言
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "Language", R.string.followSystem);
                            break;
                        case 1:
                            LocaleUtils.setLocale(getBaseContext(), "zh", "CN");
                            //保存用户选择语言
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "Language", R.string.con_cn);
                            break;
                        case 2:
                            LocaleUtils.setLocale(getBaseContext(), "hi", "IN");
                            //保存用户选择语言
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "Language", R.string.ciHindi);

                            break;
                        case 3:
                            LocaleUtils.setLocale(getBaseContext(), "en", "US");
                            //保存用户选择语言
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "Language", R.string.english);
                            break;
                        default:
                            LocaleUtils.setLocale(getBaseContext(), "zh", "CN");
                            //保存用户选择语言
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "Language", R.string.con_cn);
                            break;
                    }
                    // Shows the chosen row's name at once, although the screen is about to be
                    // finished.
                    mTvLanguageName.setText(languageNames.get(options1));
                    // Finishing every activity and starting a main screen reloads the UI in the
                    // new locale. App.getCachedUser() and its car status must be non-null here. A
                    // service_type of 2 selects MainActivity and any other value selects
                    // MainMainActivity.
                    ActivityStack.getInstance().finishAll();
                    if (App.getCachedUser().getCar_status().getService_type() == 2) {
                        intent = new Intent(getBaseContext(), MainActivity.class);
                    } else {
                        intent = new Intent(getBaseContext(), MainMainActivity.class);
                    }
                    startActivity(intent);
                    // Replaces the default transition with two custom animations for the restart.
                    overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
                    // Also finishes this activity directly after it starts the main screen.
                    finish();
                }
            });
        }

        languagePicker.show();
    }
}

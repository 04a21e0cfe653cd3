/*
 * Runs the common setup for MVP screens and offers shared helpers. onCreate sets the layout unless
 * getLayoutId is 0, binds ButterKnife views, creates the presenter and attaches this activity, and
 * only then calls initViews, so subclasses can use presenter and bound views there. onPostCreate
 * then calls requestStoragePermissions and disablePermissionRecheck. onDestroy dismisses the
 * progress dialog, clears the presenter and unbinds. The remaining methods cover the title bar,
 * status-bar flags, loading and error feedback, phone calls, a GPS check, a memory-pressure
 * listener and a face check that reports to the listener set with setOnClickListener.
 */
package cn.seldenor.ezcx.client.apublic.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;
import cn.seldenor.ezcx.client.apublic.request.AccessTokenResult;
import cn.seldenor.ezcx.client.apublic.request.ResultCallback;
import cn.seldenor.ezcx.client.apublic.common.listener.OnLowMemoryListener;
import cn.seldenor.ezcx.client.apublic.utils.CallDialogUtil;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.client.apublic.widget.ProgressDialogHelper;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionActivity;

/**
 * MVP 页面基类：加载布局、绑定控件、创建 Presenter 并关联 View，提供标题栏、状态栏、加载框和网络错误提示
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends PermissionActivity {
    protected P presenter;
    /**
     * Holds the same instance as presenter, since both are assigned together in onCreate.
     */
    protected P mPresenter;
    /**
     * Created in onCreate before initViews, so the loading helpers already work inside initViews.
     */
    private ProgressDialogHelper progressDialog;
    private OnLowMemoryListener lowMemoryListener;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the screen has no layout of its own (SplashActivity).
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding after setContentView lets ButterKnife find the layout's views.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialogHelper(this);
        // Attached before initViews, so requests started in initViews have a view to call back
        // into.
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            // The cast to V relies on each subclass passing itself as V, as in
            // BaseActivity<MineCenterActivity, MineCenterPresenter>.
            presenter.attachView((V) this);
        }
        initViews();
    }

    /**
     * Runs once the subclass's onCreate has returned, so the hooks see the fields it set there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both hooks are empty here, and they run in this order on every creation, including
        // recreation.
        requestStoragePermissions();
        disablePermissionRecheck();
    }

    protected void initViews() {
    }

    /**
     * 页面创建完成后调用一次，子类在这里开始加载数据
     */
    protected void disablePermissionRecheck() {
    }

    /**
     * 启动时需要申请权限的页面覆写此方法
     */
    protected void requestStoragePermissions() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before teardown continues, so it does not outlive the window.
        progressDialog.dismiss();
        if (presenter != null) {
            // The null check covers a createPresenter that returned null.
            presenter.clear();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Fills the HeadLayout with id hl_head: the title, and optionally a right text and a right
     * image that both report clicks to the listener. Screens without one get the window title.
     */
    protected void setTitleBar(int titleRes, String rightText, boolean showRightImg, int rightImgRes,
                               final View.OnClickListener listener) {
        // Null when the layout has no hl_head, or when no layout was set at all.
        final HeadLayout headLayout = (HeadLayout) findViewById(R.id.hl_head);
        if (headLayout == null) {
            setTitle(titleRes);
            return;
        }
        headLayout.setTitle(getString(titleRes));
        // An empty or null rightText leaves the right text as it was.
        if (!TextUtils.isEmpty(rightText)) {
            headLayout.setRightText(rightText);
        }
        if (showRightImg) {
            headLayout.setRightImgRes(this, rightImgRes);
        }
        // With a null listener, no click callbacks are set at all.
        if (listener != null) {
            // A text click passes the right text view and an image click passes the HeadLayout, so
            // one listener can tell the two apart by view identity.
            headLayout.setOnRightTextClickListener(() -> listener.onClick(headLayout.getRightTextView()));
            headLayout.setOnRightImgClickListener(() -> listener.onClick(headLayout));
        }
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    protected void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing translucency and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Existing flags are ORed in, so other system UI settings survive. LAYOUT_FULLSCREEN lets
        // content draw under the status bar, and LAYOUT_STABLE keeps insets steady.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * true：状态栏文字和图标用深色，适合浅色背景
     */
    protected void setLightStatusBar(boolean light) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes: it is ORed in to set it or masked out with its
        // complement to clear it.
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showLoading() {
        progressDialog.show(getString(R.string.loading));
    }

    public void showLoadingWithoutMessage() {
        progressDialog.showDefault();
    }

    public void hideLoading() {
        // Has the same effect as dismissLoading, since both only dismiss the dialog.
        progressDialog.dismiss();
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    public void onRequestComplete() {
        dismissLoading();
    }

    /**
     * Subclasses override this to react, as MyBankCardAty does to reload, and should call super so
     * the dialog closes.
     */
    public void onRequestSuccess() {
        dismissLoading();
    }

    public void showNetworkError() {
        dismissLoading();
        ToastUtil.showResource(this, R.string.network_error);
    }

    public void onLoadFailed() {
        // Handled the same way as a network error: the dialog is dismissed and a toast is shown.
        showNetworkError();
    }

    /**
     * 拨打电话（需要 CALL_PHONE 权限）。privacyNumberSwitch 为 2 时提示这是隐私号
     */
    protected void callPhoneWithPermission(final String phone, final int privacyNumberSwitch) {
        // The call dialog is shown only in onGranted, so nothing happens here if permission is
        // refused.
        requestPermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                CallDialogUtil.showCallDialog(phone, privacyNumberSwitch);
            }
        }, R.string.permission_call, Manifest.permission.CALL_PHONE);
    }

    /**
     * 打开拨号盘并填好号码，由用户确认拨出，不需要权限
     */
    protected void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed. The number
        // is appended to tel: as given.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * GPS 未开启时提示并返回 false
     */
    protected boolean checkGpsEnabled() {
        // Only the GPS provider is checked, so a device with network location alone counts as
        // disabled.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            ToastUtil.showResource(this, R.string.locate_abnormal);
        }
        return enabled;
    }

    /**
     * 订单长连接断开时，提示网络不可用，操作需等连接恢复后重试
     */
    protected void handleSocketDisconnected() {
        // The dialog is closed first so the user is not left behind a spinner.
        dismissLoading();
        ToastUtil.showResource(this, R.string.network_connection_is_not_available);
    }

    protected void setOnLowMemoryListener(OnLowMemoryListener listener) {
        lowMemoryListener = listener;
    }

    /**
     * The listener hears of memory pressure while the app is still running, through onTrimMemory,
     * so it is not called from the activity's own onLowMemory (the listener is often the
     * activity itself).
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // With the platform constants, RUNNING_LOW, RUNNING_CRITICAL, UI_HIDDEN and the background
        // levels all pass this test, while RUNNING_MODERATE does not.
        if (lowMemoryListener != null && level >= TRIM_MEMORY_RUNNING_LOW) {
            lowMemoryListener.onLowMemory();
        }
    }

    /**
     * Sent as the key and secret of the token request in fetchAccessToken.
     */
    private static final String FACE_API_KEY = "FACE_API_KEY";
    private static final String FACE_SECRET_KEY = "FACE_SECRET_KEY";
    /**
     * Pass mark for the verification score: 80 passes and 79.5 fails.
     */
    private static final double FACE_PASS_SCORE = 80;

    /**
     * Must be set with setOnClickListener before verifyLiveness runs, because both of its
     * callbacks call it without a null check.
     */
    private OnMessageClickListener faceResultListener;//人脸核验结果回调

    /**
     * Stores the listener that verifyLiveness reports to, and does not touch any view.
     */
    public void setOnClickListener(OnMessageClickListener listener) {
        faceResultListener = listener;
    }

    /**
     * 申请百度人脸核验的access_token
     */
    public void fetchAccessToken(Activity activity, String imagePath) {
        ApiClient.getInstance().requestBaiduToken(new ResultCallback<AccessTokenResult>() {
            @Override
            public void onResult(AccessTokenResult result) {
                // The token is stored in ApiClient, not returned. On error only a stack trace is
                // printed and setAccessToken is not called.
                ApiClient.getInstance().setAccessToken(result.getAccessToken());
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        }, FACE_API_KEY, FACE_SECRET_KEY);
    }

    /**
     * 人脸与姓名、证件号核验，结果回调onIntResult：1通过，2失败
     */
    public void verifyLiveness(Activity activity, String imagePath, String name, String idNumber) {
        ApiClient.getInstance().verifyFace(name, idNumber, imagePath, new ResultCallback<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                // Reports 1 for a score of at least FACE_PASS_SCORE, otherwise 2.
                faceResultListener.onIntResult(result.getScore() >= FACE_PASS_SCORE ? 1 : 2);
            }

            @Override
            public void onError(Exception e) {
                // Any request failure is reported as 2, the same as a low score.
                faceResultListener.onIntResult(2);
            }
        });
    }
}

/*
 * Shows a guide page for order pop-ups in an in-app web view, with a button that starts a
 * permission request. initViews builds the web view, places it in the container and attaches
 * navigation and progress handlers; the page is loaded only when the base class calls
 * disablePermissionRecheck, and onDestroy tears the web view down.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionRequester;

/**
 * 司机端 - 弹窗提示引导页面
 */

public class PopupOrderGuideActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout container;
    private WebView webView;
    private ProgressBar progressBar;
    private TextView permissionButton;

    private void requestPermission() {
        // The requester is built on the application context, not on this activity.
        new PermissionRequester(getApplicationContext()).request();
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // The page address is the API base URL plus a fixed content path, so it follows whatever
        // base URL the client is set to.
        webView.loadUrl(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "api/content/app/page?id=41");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed; the screen only hosts the web page and the button.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popup_order_guide;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_popup_order_guide_permission_button:
                requestPermission();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is cleared and destroyed before super.onDestroy, then the reference is
        // dropped so nothing reuses it.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        container = findViewById(R.id.activity_popup_order_guide_container);
        progressBar = findViewById(R.id.activity_popup_order_guide_web_progress_bar);
        permissionButton = findViewById(R.id.activity_popup_order_guide_permission_button);
        permissionButton.setOnClickListener(this);
        // 1. 动态添加webView控件
        webView = new WebView(this);
        // Height 0 with weight 1 makes the web view fill the vertical space the container's other
        // children leave free.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        params.weight = 1;
        webView.setLayoutParams(params);
        // Index 2 puts it after the container's first two children, so the layout must already
        // hold at least two views there or addView throws.
        container.addView(webView, 2);

        // 2. webView属性配置
        configureWebView(webView);

        // 3. 设置监听
        // 3.1 设置WebViewClient监听
        webView.setWebViewClient(new WebViewClient() {
            /*  shouldOverrideUrlLoading :
             *  拦截链接，使其在当前WebView内部进行加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("url = " + url);
                // Loading the link in the same view and returning true keeps navigation inside
                // this page rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // 4. 进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while loading and is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });

    }

    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 开启DomStorage
        webSettings.setDomStorageEnabled(true);
        // 设置WebView是否使用预览模式加载界面(即自适应屏幕)。
        webSettings.setLoadWithOverviewMode(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 支持自动缩放
        webSettings.setSupportZoom(true);
        // 不需要初始焦点
        webSettings.setNeedInitialFocus(false);
        // 使用多窗口
        webSettings.setSupportMultipleWindows(true);
    }
}

/*
 * Shows web content in a single WebView screen, where the integer "type" extra picks both the
 * title bar text and what gets loaded. The source can be a saved customer-service address, a URL
 * passed in by the caller, a city-specific page, a presenter lookup, or by default a content page
 * keyed by the type number. onCreate configures the view and installs three handlers: a client
 * that keeps http and https links inside the view, a chrome client that turns JavaScript alerts
 * into dialogs, and a bridge the page can call to close the screen or open customer contact. The
 * back key steps back through page history before it closes the activity.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.LookupPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.ui.ContactCustomerAty;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class AboutAty extends BaseActivity<AboutAty, LookupPresenter> {

    /**
     * Read from the "type" extra in onCreate and 0 when the extra is absent. Type 0 matches no
     * title branch and falls through to the default load, which requests id=0.
     */
    int type=0;
    @Bind(R.id.webview)
    WebView webview;


    /**
     * Read only for types 100, 200 and 60, and loaded only if it has an http or https scheme. It
     * stays null for every other type.
     */
    String url;
    /**
     * Builds the address from the API base, so code "abc" gives base +
     * "public/web/static_html/abc.html".
     */
    public void loadStaticPage(String code){
        webview.loadUrl(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "public/web/static_html/"+code+".html");
    }
    /**
     * Puts the saved "citycode" between the code and ".html", so code "abc" with city code "10"
     * gives ".../static_html/abc10.html". With no saved city code the address equals the one
     * loadStaticPage builds.
     */
    public void loadStaticPageForCity(String code){
        webview.loadUrl(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "public/web/static_html/"+code+
                SharedPrefsUtils.getValue(this,"citycode","")+".html");
    }
    /**
     * Passing true clears disk files as well as memory. The page is then reloaded, so the next
     * fetch does not come from the old cache.
     */
    public void deleteCachedFile(String code){
        webview.clearCache(true);
        loadStaticPage(code);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.aty_about;
    }
    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webview is only assigned by this binding, so this call must come before the settings
        // code below.
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Explode().setDuration(400));
            getWindow().setExitTransition(new Explode().setDuration(400));

        }
        // Types with no branch here, such as 0 or 2, leave the title bar as it is. Types 40 and 41
        // share one title, as do 8 and 22, and likewise 100, 200 and 60.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleBar(R.string.boss_about_us, "", false, 0, null);
        }
        else if(type==3){
            setTitleBar(R.string.proceeing_service_aggremeent, "", false, 0, null);
        }else if(type==4){//4车型选择说明
            setTitleBar(R.string.car_model_choose, "", false, 0, null);
        }
        else if(type==5){//5常见问题
            setTitleBar(R.string.frequently_ask_question, "", false, 0, null);
        }else if(type==6){//6在线客服
            setTitleBar(R.string.online_take_lawsuit, "", false, 0, null);
        }else if(type==7){//7问题与投诉
            setTitleBar(R.string.question_others, "", false, 0, null);
        }else if(type==8){//8保险说明
            setTitleBar(R.string.insurance, "", false, 0, null);
        }else if(type==9){//9推荐返佣
            setTitleBar(R.string.recommand, "", false, 0, null);
        }else if(type==10){//10邀请码
            setTitleBar(R.string.invite_code, "", false, 0, null);
        }else if(type==11){//11发票电子发票查询
            setTitleBar(R.string.electronic_invoice_select, "", false, 0, null);
        }else if(type==12){//12发票电子发票规则
            setTitleBar(R.string.electronic_invoice_rule, "", false, 0, null);
        }else if(type==13){//13发票电子发票须知
            setTitleBar(R.string.electronic_invoice_notice, "", false, 0, null);
        }else if(type==14){//14假免公式
            setTitleBar(R.string.fake_formula, "", false, 0, null);
        }else if(type==15){//15运价说明:
            setTitleBar(R.string.fake_other, "", false, 0, null);
        }else if(type==40){
            setTitleBar(R.string.disable_others, "", false, 0, null);
        }else if (type==16){
            setTitleBar(R.string.disability_notice, "", false, 0, null);
        }else if (type==17){
            setTitleBar(R.string.private_payment, "", false, 0, null);
        }else if (type==18){
            setTitleBar(R.string.extern_insurance_abstract, "", false, 0, null);
        }else if (type==19){
            setTitleBar(R.string.extern_insurance_rule, "", false, 0, null);
        }else if (type==20){
            setTitleBar(R.string.other_time_manager, "", false, 0, null);
        }else if (type==41){
            setTitleBar(R.string.disable_others, "", false, 0, null);
        }
        else if (type==21){
            setTitleBar(R.string.about_security_instruction, "", false, 0, null);
        }
        else if (type==22){
            setTitleBar(R.string.insurance, "", false, 0, null);
        }else if (type==24){
            setTitleBar(R.string.prepay, "", false, 0, null);
        }else if (type==26){
            setTitleBar(R.string.about_help, "", false, 0, null);
        }else if (type==28){
            setTitleBar(R.string.pragram_user_rule_coupon, "", false, 0, null);
        }
        else if (type==100){
            setTitleBar(R.string.corp_paying, "", false, 0, null);
            url = getIntent().getStringExtra("url");
        }
        else if (type==200){
            setTitleBar(R.string.corp_paying, "", false, 0, null);
            url = getIntent().getStringExtra("url");
        }
        else if (type==60){
            setTitleBar(R.string.corp_paying, "", false, 0, null);
            url = getIntent().getStringExtra("url");
        }
        else if (type==25){
            setTitleBar(R.string.user_agreement_bsuness_use, "", false, 0, null);
        }
        else if(type==30){
            setTitleBar(R.string.goto_package, "", false, 0, null);
        }else if(type==37){
            setTitleBar(R.string.attract_transport,"",false,0,null);
        }else if(type==38){
            setTitleBar(R.string.designated_driver,"",false,0,null);
        }

        WebSettings webSettings=webview.getSettings();
        webSettings.setJavaScriptEnabled(true);// 可用JS
        webSettings.setAllowFileAccess(false);   //If enabled, the Javascript File object can,
        // be used to locate any file on the filesystem using a file:// URL. This enables cross-site scripting attack.
        webSettings.setBuiltInZoomControls(true);//缩放 We don't recommend using the built-in zoom mechanism because
        // it presents the user with an unfamiliar navigation experience.
        webSettings.setDomStorageEnabled(true);//Set whether the DOM storage API is enabled.
        webSettings.setAppCacheEnabled(false);  //Set whether the application cache API is enabled.

        //If the web page you are trying to display has a mix of HTTPS and HTTP content, you must choose this.
        webview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //MIXED_CONTENT_ALWAYS_ALLOW：website access to load data from users in http or https
            //MIXED_CONTENT_NEVER_ALLOW：Do not allow a secure source in https code to load unsafe resources from http
            //MIXED_CONTENT_COMPATIBILITY_MODE：where some types of content will be loaded, others will not load not allowed.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebViewClient(new UrlWebViewClient());
        // The page reaches JsBridge as the global object "yunda", for example yunda.back(). It is
        // registered before loading so the object is present when the page's scripts run.
        webview.addJavascriptInterface(new JsBridge(), "yunda");

        // Type 6 loads the saved customer-service address, or an empty string if none was saved.
        // Types 100, 200 and 60 load the caller URL only if it passes the scheme check, and
        // otherwise load nothing. Every unlisted type requests the content page by number, so type
        // 21 gives base + "api/content/app/page?id=21".
        if (type==6){
            webview.loadUrl((String) SharedPrefsUtils.getValue(this, "customer_service_site", "")
            );
        }
        else if(type==100||type==200||type == 60){
            if (isWebUrl(url)) {
                webview.loadUrl(url);
            }
        }
        else if (type==10){
            // With city code "abc" the address ends in "page?id=10&city_code=abc". With no saved
            // city code it ends in "city_code=".
            webview.loadUrl(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "api/content/app/page?id=" + type + "&city_code=" +
                    SharedPrefsUtils.getValue(this, "citycode", ""));
        }
        else if (type==30){
            // Nothing is loaded here for types 30, 37 and 38. Any page they show depends on what
            // the presenter does with the lookup key.
            presenter.lookup("express");
        }else if (type==37){
            presenter.lookup("tailoredTaxi");
        }else if (type==38){
            presenter.lookup("designatedDriver");
        }else {
            webview.loadUrl(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "api/content/app/page?id=" + type);
        }
        webview.setWebChromeClient(new JsChromeClient());
    }

    /**
     * Links with an http or https scheme reload in this same view. Because true is always
     * returned, links with any other scheme, such as tel: or mailto:, are neither followed by the
     * WebView nor passed to another app.
     */
    private class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first pops the page history. When there is none the activity finishes, and
        // returning false skips super and reports the key as unhandled, while all other keys get
        // the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();  //后退
            return true;     //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * result.confirm() in the button handler releases the script that is waiting on alert().
     * Because the dialog cannot be cancelled, that button is the only way to close it. Returning
     * true tells the WebView the alert was handled here.
     */
    class JsChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AboutAty.this).setTitle(R.string.system_tips)
                    .setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void back() {
            AboutAty.this.finish();
        }

        @JavascriptInterface
        public void jump() {
            Intent intent = new Intent(AboutAty.this, ContactCustomerAty.class);
            startActivity(intent);
        }
    }


    /**
     * Serves the lookup calls that onCreate makes for types 30, 37 and 38.
     */
    @Override
    protected LookupPresenter createPresenter() {
        return new LookupPresenter();
    }

}

/*
 * Displays the page whose address arrives in the "url" intent extra, with JavaScript, file access
 * and zoom enabled. Link clicks stay inside the same WebView, and the back key walks its history
 * before closing the screen.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;

/**
 * 网页展示页面
 */
public class StrokeshareActivity extends BaseActivity {
	WebView webView;
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.string.strokeshare,"",false,0,null);
		this.url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);

		webView.loadUrl(url);
		webView.setWebViewClient(new LinkWebViewClient());

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_web;
	}

	private class LinkWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * 重写返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		// With no history left the screen closes; returning false here does not undo the finish
		// already requested.
		this.finish();
		return false;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
}

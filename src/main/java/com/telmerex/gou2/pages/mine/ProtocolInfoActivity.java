/*
 * Shows the user registration agreement in a WebView inside the shared content frame. Building the
 * page first shows a loading dialog. It then sets up the WebView with its own WebViewClient, the
 * default cache mode and no scrollbars, and attaches a chrome client; both clients are given this
 * activity. The back button and the back key close the page.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;

public class ProtocolInfoActivity extends BaseActivity implements View.OnClickListener {

	FrameLayout contentLayout;

	private View pageView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		readIntent();
		setContentView(R.layout.layout_public_activity_view);
		initPage();
	}

	private void initPage() {
		initTitleBar("用户注册协议", this);
		// The loading dialog is shown before the WebView and its clients are created.
		showLoadingDialog("正在加载数据，请稍后");
		initViews();

	}

	public void readIntent() {
		if (getIntent() != null) {
		}
	}

	private void initViews() {
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(
				R.layout.layout_protocol_info_page, null);
		contentLayout.addView(pageView);

		webView = (WebView) findViewById(R.id.info_web);
		configureWebView(webView);

		webView.loadUrl("");
		// The chrome client is attached after the load call, while the WebViewClient was set
		// earlier in configureWebView.
		webView.setWebChromeClient(new ProtocolChromeClient(this));
	}

	public void configureWebView(WebView webView) {
		// The WebViewClient is given this activity, and the cache mode is LOAD_DEFAULT.
		webView.setWebViewClient(new ProtocolWebViewClient(this));
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onClick(View view) {
		if (view == leftBackIcon || view == rightButton) {


		} else if (view == leftBackButton) {
			finish();
		}

	}

	/***
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the page and is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

}

/*
 * Displays one of four web pages chosen by the integer intent extra "type". That value picks the
 * title bar text and, through buildUrl, the page loaded into a WebView inside the shared activity
 * frame. IntroductionChromeClient shows load progress through the package-visible progressBar
 * field, and IntroductionWebViewClient handles errors and link clicks. The back key walks the
 * WebView's history before closing the page. readIntentExtras must run before initPage, because
 * both the title and the URL read type.
 */
package com.telmerex.gou2.pages.mine.setting;

import com.telmerex.gou2.common.BaseApplication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;

@SuppressLint("JavascriptInterface")
public class IntroductionActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 放置其它视图的布局
	 */
	FrameLayout contentLayout;
	/**
	 * 二级页面:设置内容视图
	 */
	private View introductionView;

	private int type = 0;
    private WebView webView;
    /**
     * Left package-visible so IntroductionChromeClient can update it; initViews assigns it before
     * the chrome client is attached.
     */
    ProgressBar progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);

		initPage();

	}

	private void initPage() {
		// Values 0 to 3 each set a title; any other value skips initTitleBar here.
		if(type==0){
			initTitleBar("公司介绍", this);
		}else if(type==1){
			initTitleBar("积分规则", this);
		}else if(type==2){
			initTitleBar("联系我们", this);
		}else if(type==3){
			initTitleBar("用户注册协议", this);
		}

		initViews();
	}

	public void readIntentExtras() {
		final Intent intent = getIntent();
		if (intent != null) {
			type = intent.getIntExtra("type", 0);

		}
	}

	/**
	 * Appends "/demo/demo_" and a page name to the configured site URL. For example, type 1 yields
	 * the site URL followed by /demo/demo_points_introduction.html. Types outside 0 to 3 append
	 * nothing, so the URL ends at "demo_". Types 2 and 3 also set the title bar again, using the
	 * same text as initPage.
	 */
	public String buildUrl(int type){
		StringBuffer stringBuffer =new StringBuffer();
		stringBuffer.append(BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/" + "demo" + "/" + "demo" + "_");
		if(type==0){
			stringBuffer.append("introduction.html");
		}else if(type==1){
			stringBuffer.append("points_introduction.html");
		}else if(type==2){
			initTitleBar("联系我们", this);
			stringBuffer.append("help_introduction.html");
		}else if(type==3){
			initTitleBar("用户注册协议", this);
			stringBuffer.append("registrationinfo.html");
		}
		return stringBuffer.toString();
	}
	private void initViews(){
		contentLayout = (FrameLayout)findViewById(R.id.mall_activity_content);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		introductionView = layoutInflater.inflate(R.layout.layout_introduction_page, null);
		contentLayout.addView(introductionView);

		progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);// 启用JavaScript
        //    启用或禁用WebView支持使用变焦
        ws.setSupportZoom(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置滚动极的样式
        // 添加一个对象给JavaScript脚本使用通过映射这个对象到window的一个新的接口
       // @param object要被注入的对象
        // @param interfaceName为新接口注入的名字，导致javascript可见外部对象 （window.name将可用）。 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The bridge is registered under the name fulishuo, and only on API level 17 and
            // above.
            webView.addJavascriptInterface(new IntroductionJsBridge(webView), "fulishuo");
        }
        webView.loadUrl(buildUrl(type));
        webView.setWebViewClient(new IntroductionWebViewClient(this));
        //为WebView加设WebChromeClient子类
        webView.setWebChromeClient(new IntroductionChromeClient(this));
        /**
         * 	callback.	 Download listener.
	 * url.	 The full url to the content that should be downloaded
	 * userAgent.	 the user agent to be used for the download.
	 * contentDisposition.	 Content-disposition http header, if present.
	 * mimetype.	 The mimetype of the content reported by the server
	 * contentLength.	 The file size reported by the server
         */
        webView.setDownloadListener(new IntroductionDownloadListener(this));
	}
	
	final class IntroductionJsBridge {
        WebView webView = null;

        public IntroductionJsBridge(WebView webView) {
            this.webView = webView;
        }
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听键盘的返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A held back key repeats with a count above zero, so only the first press steps back
			// in history. Repeats, and presses with no history left, close the activity.
			if(webView.canGoBack() && event.getRepeatCount() == 0){
        		webView.goBack();
        	} else {
	            finish();
        	}
		}
		// False is returned on every path and super.onKeyDown is never called, so no key is
		// reported as handled here.
		return false;

	}

	@Override
	public void onClick(View v) {

		if (v == leftBackButton) {
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

}

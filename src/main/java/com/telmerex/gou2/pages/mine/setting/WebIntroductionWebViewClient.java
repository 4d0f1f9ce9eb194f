/*
 * Keeps followed links inside the WebIntroductionActivity's WebView and shows a short toast when
 * loading fails.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * WebView加载内容回调
 */
class WebIntroductionWebViewClient extends WebViewClient {
    final WebIntroductionActivity activity;

    WebIntroductionWebViewClient(WebIntroductionActivity activity) {
        this.activity = activity;
    }

    /**
     * 缺点：不知道是哪一个（子资源或者)加载错误
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The same message appears for any failure; the error code, description and failing URL
        // are ignored.
        Toast.makeText(view.getContext(), "网络异常！", Toast.LENGTH_SHORT).show();
    }
    /* 
     * 确保点击页内链接仍可由当前WebView加载，而不会被系统开启的浏览器加载
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The link is loaded into this same view and true is returned, so it joins this WebView's
        // history and the activity's back key can return through it.
        view.loadUrl(url);
        return true;
    }
}

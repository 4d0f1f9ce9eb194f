/*
 * Reflects WebView load progress on the owning WebIntroductionActivity's progress bar, which must
 * be assigned before the first page starts loading.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 显示网页加载进度
 */
class WebIntroductionChromeClient extends WebChromeClient {
    final WebIntroductionActivity activity;

    WebIntroductionChromeClient(WebIntroductionActivity activity) {
        this.activity = activity;
    }
    
    /* 
     * 加载进度回调
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // A value of 100 hides the bar; a value of 60, for example, sets it to 60 and makes it
        // visible.
        if (progress >= 100) {
        	activity.progressBar.setVisibility(View.GONE);
        } else {
        	activity.progressBar.setProgress(progress);
        	activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}

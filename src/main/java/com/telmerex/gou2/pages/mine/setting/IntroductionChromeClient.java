/*
 * Mirrors WebView load progress onto the owning IntroductionActivity's progress bar, which must
 * already be assigned when loading starts.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 显示网页加载进度
 */
class IntroductionChromeClient extends WebChromeClient {
    final IntroductionActivity activity;

    IntroductionChromeClient(IntroductionActivity activity) {
        this.activity = activity;
    }
    
    /* 
     * 加载进度回调
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is hidden; at 40, for example, it shows 40 and stays visible.
        if (progress >= 100) {
        	activity.progressBar.setVisibility(View.GONE);
        } else {
        	activity.progressBar.setProgress(progress);
        	activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}

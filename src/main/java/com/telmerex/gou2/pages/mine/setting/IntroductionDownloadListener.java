/*
 * Hands a download link from a web page to whatever app handles ACTION_VIEW for that URL. User
 * agent, disposition, MIME type and length are not used.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 页面内的下载链接交给系统（浏览器）打开
 */
class IntroductionDownloadListener implements DownloadListener {
    /**
     * Only used to start the viewer activity.
     */
    final Activity activity;

    IntroductionDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}

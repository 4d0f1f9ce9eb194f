/*
 * Gives WebIntroductionActivity the same handling, so each download link opens in an external
 * viewer.
 */
package com.telmerex.gou2.pages.mine.setting;

/**
 * 页面内的下载链接交给系统（浏览器）打开，同 IntroductionDownloadListener
 */
class WebIntroductionDownloadListener extends IntroductionDownloadListener {
    WebIntroductionDownloadListener(WebIntroductionActivity activity) {
        super(activity);
    }
}

/*
 * Handles the enter button on the last guide page. It records TeachGuideInfo as true in the
 * session store, which makes SplashActivity.navigateNext skip the guide. It then opens the home
 * page if the user is logged in, or finishes the guide and opens login otherwise.
 */
package com.telmerex.gou2.pages.splash;

import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

class GuideButtonListener implements View.OnClickListener {
    private final TeachGuideViewActivity.GuidePageListener guidePageListener;

    GuideButtonListener(TeachGuideViewActivity.GuidePageListener guidePageListener) {
        this.guidePageListener = guidePageListener;
    }

    @Override
    public void onClick(View v) {
        TaiheApplication.getInstance().getSessionStore().put("TeachGuideInfo", Boolean.valueOf(true));
        if (AppHelper.isLoggedIn()) {// 用户已经登录
            PageNavigator.openHomeMallPage(this.guidePageListener.activity);
        } else {// 没有登录信息
            this.guidePageListener.activity.finish();
            PageNavigator.openLogin(this.guidePageListener.activity, 0);
        }
    }
}

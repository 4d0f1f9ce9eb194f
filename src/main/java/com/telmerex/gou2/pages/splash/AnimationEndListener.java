/*
 * Resumes SplashActivity's startup once its fade-in animation ends.
 */
package com.telmerex.gou2.pages.splash;

import android.view.View;
import android.view.animation.Animation;

import com.telmerex.gou2.util.AppHelper;

final class AnimationEndListener implements android.view.animation.Animation.AnimationListener {
    private final SplashActivity activity;

    AnimationEndListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set first, so SplashActivity.onResume reruns login on later resumes even when the check
        // below blocks it now.
        activity.animationEnded = true;
        //  检测网络连接
        if (!AppHelper.checkNetworkAndPrompt(activity)) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.login();
        }
    }

}

/*
 * Hosts the login screen. It reads the "type" extra into loginType, builds the title bar, and
 * shows a LoginFragment in the shared content frame. A loginType of 0 means the user cannot back
 * out: the back button is hidden and back presses open the exit dialog. Any other value lets back
 * close the activity. ShareSDK is started in onCreate and stopped in onDestroy.
 */
package com.telmerex.gou2.pages.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Stays 0 when the intent has no "type" extra.
     */
    private int loginType = 0; // 登录类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);
        if (getIntent() != null) {
            loginType = getIntent().getIntExtra("type", 0);
        }
        initTitle();
        // On recreation the fragment manager restores the earlier fragment, so no second one is
        // added; fragmentSwitcher then stays null.
        if (savedInstanceState == null) {
            showLoginFragment();
        }
        ShareSDK.initSDK(context);
    }

    @Override
    public void onBackPressed() {
        // A loginType of 0 routes back to the exit dialog instead of closing the activity.
        if (loginType != 0) {
            super.onBackPressed();
        } else {
            AppHelper.showExitDialog(context);
        }
    }

    private void initTitle() {
        initTitleBar("登录", this);
        // The back button is kept invisible rather than gone, so it still takes up its space in
        // the title bar.
        if (loginType == 0) {
            leftBackButton.setVisibility(View.INVISIBLE);
        } else {
            leftBackButton.setVisibility(View.VISIBLE);
        }
        hideBackIcon();
    }

    /**
     * Both branches set GONE, so the back icon is hidden whatever loginType is.
     */
    private void hideBackIcon() {
        if (loginType != 0) {
            leftBackIcon.setVisibility(View.GONE);
        } else {
            leftBackIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    FragmentSwitcher fragmentSwitcher;
    private void showLoginFragment() {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);
        // Passes an empty string and the current loginType to the fragment.
        LoginFragment loginFragment = LoginFragment.newInstance("", loginType);
        fragmentSwitcher.showFragment(loginFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {
        // The back icon and right button do nothing here.
        if (view == leftBackIcon || view == rightButton) {

        } else if (view == rightButton) {

        } else if (view == leftBackButton) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes when loginType is nonzero and shows the exit dialog when it is 0.
        // Either way, the event is consumed here and does not reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginType != 0) {
                finish();
            } else {
                AppHelper.showExitDialog(context);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        // ShareSDK is stopped before super.onDestroy, matching the initSDK call in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}

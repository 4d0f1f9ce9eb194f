/*
 * Builds the settings screen inside the shared activity frame. It shows rows that open the update
 * check, the introduction pages and the about page, plus a version label and an exit button that
 * appears only when logged in. onClick dispatches row clicks by comparing the clicked view with
 * the stored fields. Exit opens the login page, removes the saved "login_pass" entry and asks the
 * application to finish the activities other than LoginActivity.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.session.SessionHelper;
import com.telmerex.gou2.event.entity.PlaceholderEvent;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.AppVersionHelper;
import com.telmerex.gou2.util.PageNavigator;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 放置其它视图的布局
     */
    FrameLayout contentLayout;


    private View settingView;
    //更新
    private RelativeLayout updateLayout;
    //版本号
    private TextView versionText;
    private RelativeLayout clauseLayout;
    //积分规则
    private RelativeLayout ruleLayout;
    //公司介绍
    private RelativeLayout policyLayout;
    private RelativeLayout infoLayout;
    //联系我们
    private RelativeLayout helpLayout;
    //关于我们
    private RelativeLayout aboutLayout;


    /**
     * 退出按钮
     */
    private Button exitButton;

    private int tabType = 0; //tab类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initPage();

    }

    private void initPage() {
        initTitleBar("我的设置", this);
        initViews();
    }

    /**
     * 读取页面传入的tab类型
     */
    public void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent != null) {
            // Read from the "order_tab_type" extra, defaulting to 0 when it is absent.
            tabType = intent.getIntExtra("order_tab_type", 0);
        }
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        settingView = layoutInflater.inflate(R.layout.layout_setting_page, null);
        contentLayout.addView(settingView);
        
        // These lookups succeed because settingView was added to the frame just above; before
        // that, the activity's findViewById could not reach its children.
        updateLayout =  (RelativeLayout) findViewById(R.id.updata_layout);
        versionText =  (TextView) findViewById(R.id.version_tv);
        clauseLayout =  (RelativeLayout) findViewById(R.id.clause_layout);
        ruleLayout =  (RelativeLayout) findViewById(R.id.rule_layout);
        policyLayout =  (RelativeLayout) findViewById(R.id.policy_layout);
        infoLayout =  (RelativeLayout) findViewById(R.id.info_layout);
        helpLayout =  (RelativeLayout) findViewById(R.id.help_layout);
        aboutLayout =  (RelativeLayout) findViewById(R.id.about_layout);
        exitButton = (Button) findViewById(R.id.exit_btn);
        exitButton.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);


        String appVersion = new AppVersionHelper(context).getVersionName();
        // A non-empty "AppVersion" entry in the session store replaces the label text and turns it
        // red. Otherwise the label shows the installed version; for example, version name 2.1
        // gives 已是最新版本(V2.1).
        String appUpadte = TaiheApplication.getInstance().getSessionStore().getString("AppVersion");
        if(!TextUtils.isEmpty(appUpadte)){
            versionText.setText(appUpadte);
            versionText.setTextColor(Color.RED);
        }else{
            versionText.setText("已是最新版本(V" + appVersion + ")");
        }
        // Guests get no exit button, since its handler clears the saved login_pass and returns to
        // the login page.
        if (!AppHelper.isLoggedIn()) {
            exitButton.setVisibility(View.GONE);
        } else {
            exitButton.setVisibility(View.VISIBLE);
        }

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
    public void onClick(View v) {

        if (v == leftBackIcon || v == rightButton || v == rightButton) {

        } else if (v == leftBackButton) {
            finish();
        } else if (v == exitButton) {
            // The login page is started first, and its class name is then passed to
            // finishActivitiesExcept so that this newly opened page is the one left out of the
            // sweep.
            PageNavigator.openLogin(this, 0);
            TaiheApplication.getInstance().getSessionStore()
                    .remove("login_pass");
            TaiheApplication.finishActivitiesExcept("com.telmerex.gou2.pages.login.LoginActivity");
        }else if(v == updateLayout){//更新版本
            SessionHelper.checkUpdate(this, false);
        }else if(v == policyLayout){//公司介绍
            // Types 0, 1 and 2 passed here match the company, points-rule and contact pages chosen
            // by type in the introduction activities.
            PageNavigator.openIntroduction(this ,0);
        }else if(v == ruleLayout){//积分规则
            PageNavigator.openIntroduction(this ,1);
        }else if(v == helpLayout){//联系我们
            PageNavigator.openIntroduction(this ,2);
        }else if(v == aboutLayout){
            PageNavigator.openAbout(this);

        }

    }

    @Override
    public void onEventMainThread(Object event) {
        /**
         * 接收事件
         */

        if (event instanceof PlaceholderEvent) {
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and then still passes the key to the base class handling.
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

/*
 * Lets the user change either the login password or the pay password, chosen by the "Modify_type"
 * intent extra read in onCreate. The extra sets the title in initPage. In onClick it picks which
 * RestApi call receives the old and new passwords. Both passwords are checked on the device before
 * any request is sent. A further link opens the mobile-check page using the user record cached in
 * the application session store.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.PageNavigator;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPasswordEt;
    private EditText newPasswordEt;

    private Button saveBtn;
    private TextView forgetPayPasswordBtn;
    private String oldPassword;
    private String newPassword;

    //修改密码类型  0 登陆密码  其他 支付密码
    private int modifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initPage, because the title text is chosen from modifyType.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initPage();

    }

    private void initPage() {

        initTitleBar((modifyType == 0?"修改登录密码" : "修改支付密码"), this);
        initViews();
    }

    public void readIntentExtras() {

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, so the page then behaves as a login-password change.
            modifyType = intent.getIntExtra("Modify_type", 0);
        }

    }

    FrameLayout contentLayout;
    private View pageView;

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        // Inflated without a parent and attached to the shared content frame, so the lookups below
        // go through pageView rather than the activity.
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_modify_password_page, null);
        contentLayout.addView(pageView);

        forgetPayPasswordBtn = (TextView) pageView.findViewById(R.id.forget_pay_password_btn);
        // Draws the link text underlined. Underline is added to the paint's existing flags.
        forgetPayPasswordBtn.getPaint().setFlags(forgetPayPasswordBtn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        oldPasswordEt = (EditText) pageView.findViewById(R.id.Password);
        newPasswordEt = (EditText) pageView.findViewById(R.id.newPassword);


        saveBtn = (Button) pageView.findViewById(R.id.save_btn);

        saveBtn.setOnClickListener(this);
        forgetPayPasswordBtn.setOnClickListener(this);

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

        if (v == leftBackIcon || v == rightButton) {

        } else if (v == saveBtn) {
            // Both inputs are trimmed, so leading or trailing spaces neither count toward the
            // length limits nor reach the server.
            oldPassword = oldPasswordEt.getText().toString().trim();
            newPassword = newPasswordEt.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword)) {
                MessageToast messageToast = new MessageToast(context, "原密码不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }
            // The accepted length is 6 to 10 characters inclusive. A 5-character input fails here,
            // 6 and 10 pass, and 11 fails in the next branch. The old password is held to the same
            // range and is rejected locally without asking the server.
            if (oldPassword.length() < 6) {
                MessageToast messageToast = new MessageToast(context, "原密码不正确");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }else if(oldPassword.length()>10){
                MessageToast messageToast = new MessageToast(context, "原密码不正确");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }
            if (TextUtils.isEmpty(newPassword)) {
                MessageToast messageToast = new MessageToast(context, "新密码不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }
            if (newPassword.length() < 6) {
                MessageToast messageToast = new MessageToast(context, "新密码长度必须大于6位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }else if(newPassword.length()>10){
                MessageToast messageToast = new MessageToast(context, "新密码长度必须小于10位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }

            // Only 0 selects the login-password endpoint. Any other value sends the same pair to
            // the pay-password endpoint.
            if(modifyType==0){
                changeLoginPassword(oldPassword, newPassword);
            }else{
                changePayPassword(oldPassword, newPassword);
            }

        } else if (v == leftBackButton) {
            finish();
        } else if (v == forgetPayPasswordBtn) {
            // Reads the cached user object stored under "MYUser_info" and casts it to
            // MyUserInfoBean. Its basic info is handed to the mobile-check page.
            UserInfoBean basicInfo = ((MyUserInfoBean)TaiheApplication.getInstance().getSessionStore().getObject("MYUser_info")).getBasicInfo();
            PageNavigator.openCheckUserMobile(this, basicInfo);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();

    }


    //修改登录密码
    public void changeLoginPassword(String oldPassword, String newPassword) {

        RequestParams params = new RequestParams();
        params.put("oldpassword", oldPassword);
        params.put("newpassword", newPassword);
        // The request is sent as "oldpassword"/"newpassword". The response goes to
        // ModifyPasswordHandler, which receives the loading dialog together with this activity.
        RestApi.changePassword(this, params, new ModifyPasswordHandler(this, new LoadingDialog(context, "奋力提交数据中")));
    }

    //修改支付密码
    public void changePayPassword(String oldPassword, String newPassword) {

        RequestParams params = new RequestParams();
        params.put("oldpassword", oldPassword);
        params.put("newpassword", newPassword);
        // Uses the same parameter names as the login change, but a different RestApi call and a
        // different callback class.
        RestApi.changePayPassword(this, params, new ModifyPasswordCallback(this, new LoadingDialog(context, "奋力提交数据中")));
    }
}

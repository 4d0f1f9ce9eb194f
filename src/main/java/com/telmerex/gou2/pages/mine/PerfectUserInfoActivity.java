/*
 * Collects whichever account details the user still lacks: login password, pay password, and a
 * mobile number with a verification code. The user object comes in through the intent, and its
 * flags decide which input sections are hidden and which are validated. Save runs checkInputs,
 * which also copies every input into fields, and then submits all six values in one request. The
 * send-code button starts a 60-second CodeCountDownTimer that keeps the button unclickable and
 * shows the remaining seconds. The request for the code then goes out.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.util.AppHelper;

public class PerfectUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText loginPasswordEt;
    private EditText loginPasswordConfirmEt;
    private EditText payPasswordEt;
    private EditText payPasswordConfirmEt;
    private EditText phoneEt;
    private EditText verifyCodeEt;
    private String loginPassword;
    private String loginPasswordConfirm;
    private String payPassword;
    private String payPasswordConfirm;
    private String phone;
    private String verifyCode;

    private LinearLayout loginPasswordLayout;
    private LinearLayout payPasswordLayout;
    private LinearLayout phoneLayout;

    private Button saveBtn;
    private Button sendCodeBtn;
    /**
     * Stays null until the first code request, which is why onDestroy checks it before cancelling.
     */
    private CodeCountDownTimer countDownTimer;

    private int modifyType;
    private MyUserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitle, because initViews reads userInfo to decide which sections to
        // hide.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);

        initTitle();

    }

    private void initTitle(){
        initTitleBar(("完善账号信息"), this);
        initViews();
    }

    public void readIntentExtras() {

        Intent intent = getIntent();
        if (intent != null) {
            modifyType = intent.getIntExtra("Modify_type", 0);
            // The user object arrives serialized in the intent under "MYUser_info".
            userInfo=(MyUserInfoBean)intent.getSerializableExtra("MYUser_info");
            // Both flags are set to true on this copy. As a result initViews hides the
            // login-password and phone sections and checkInputs skips them, so only the
            // pay-password section depends on the received data.
            userInfo.getBasicInfo().setIsSetPassword(true);
            userInfo.getBasicInfo().setIsSetTelephone(true);
        }

    }

    FrameLayout contentLayout;
    private View pageView;
    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_perfect_info_page, null);
        contentLayout.addView(pageView);


        loginPasswordLayout =(LinearLayout)findViewById(R.id.modify_login_layout);
        loginPasswordEt = (EditText) findViewById(R.id.login_Password);
        loginPasswordConfirmEt = (EditText) findViewById(R.id.login_newPassword);

        payPasswordLayout=(LinearLayout)findViewById(R.id.modify_pay_layout);
        payPasswordEt = (EditText) findViewById(R.id.pay_Password);
        payPasswordConfirmEt = (EditText) findViewById(R.id.pay_newPassword);

        phoneLayout=(LinearLayout)findViewById(R.id.mobile_layout);
        phoneEt=(EditText)findViewById(R.id.moblie_code);

        sendCodeBtn=(Button)findViewById(R.id.rverify_code_btn);
        verifyCodeEt=(EditText)findViewById(R.id.rverify_code);

        saveBtn = (Button) findViewById(R.id.save_btn);


        saveBtn.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);

        // Each section is hidden only when its flag says the value already exists. The same flags
        // gate validation in checkInputs.
        if(userInfo.getBasicInfo().getIsSetPassword()){
            loginPasswordLayout.setVisibility(View.GONE);
        }

        if(userInfo.getBasicInfo().getIsSetPaypassword()){
            payPasswordLayout.setVisibility(View.GONE);
        }

        if(userInfo.getBasicInfo().getIsSetTelephone()){
            phoneLayout.setVisibility(View.GONE);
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

    public boolean checkInputs() {
        // All six inputs are read before any check, including those in hidden sections.
        // submitUserInfo later sends every one of them, whatever their contents.
        loginPassword = loginPasswordEt.getText().toString().trim();
        loginPasswordConfirm = loginPasswordConfirmEt.getText().toString().trim();
        payPassword = payPasswordEt.getText().toString().trim();
        payPasswordConfirm = payPasswordConfirmEt.getText().toString().trim();
        phone=phoneEt.getText().toString().trim();
        verifyCode=verifyCodeEt.getText().toString().trim();


        // Each unset section must pass three checks in turn: both boxes non-empty, the first entry
        // 6 to 10 characters long, and both entries identical.
        if(!userInfo.getBasicInfo().getIsSetPassword()){
            if (TextUtils.isEmpty(loginPassword) ||TextUtils.isEmpty(loginPasswordConfirm)) {
                MessageToast messageToast = new MessageToast(context, "登录密码不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
            // For example, "abc12" (5 characters) fails here and "abc123" (6) passes. An
            // 11-character entry fails in the next branch.
            if (loginPassword.length() < 6) {
                MessageToast messageToast = new MessageToast(context, "登录密码长度必须大于6位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }else if(loginPassword.length()>10){
                MessageToast messageToast = new MessageToast(context, "登录密码长度必须小于10位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
            // Equality is checked last, so a mismatch is reported only once the first entry is
            // within range.
            if(!loginPassword.equals(loginPasswordConfirm)){
                MessageToast messageToast = new MessageToast(context, "两次输入的登录密码不一致");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
        }

        if(!userInfo.getBasicInfo().getIsSetPaypassword()){
            if (TextUtils.isEmpty(payPassword) || TextUtils.isEmpty(payPasswordConfirm)) {
                MessageToast messageToast = new MessageToast(context, "支付密码不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
            if (payPassword.length() < 6) {
                MessageToast messageToast = new MessageToast(context, "支付密码长度必须大于6位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }else if(payPassword.length()>10){
                MessageToast messageToast = new MessageToast(context, "支付密码长度必须小于10位");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
            if(!payPassword.equals(payPasswordConfirm)){
                MessageToast messageToast = new MessageToast(context, "两次输入的支付密码不一致");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
        }

        if(!userInfo.getBasicInfo().getIsSetTelephone()){
            // A non-empty number is checked for format first, and an empty one is reported next.
            // The verification code itself is never checked on the device.
            if (!TextUtils.isEmpty(phone)&&!AppHelper.isValidMobile(phone)) {
                MessageToast messageToast = new MessageToast(context,"手机号格式错误");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
            if (TextUtils.isEmpty(phone)) {
                MessageToast messageToast = new MessageToast(context, "手机号不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        if (v == leftBackIcon || v == rightButton) {

        }else if (v == saveBtn) {

            // checkInputs also fills the fields passed on here, so it has to run before
            // submitUserInfo.
            if (checkInputs()) {
                //完善用户信息操作
                submitUserInfo(loginPassword,loginPasswordConfirm,payPassword,payPasswordConfirm,phone,verifyCode);
            }
        }else if (v == leftBackButton) {
            finish();
        }else if(v==sendCodeBtn){
            phone=phoneEt.getText().toString().trim();
            if(TextUtils.isEmpty(phone)){
                MessageToast messageToast = new MessageToast(context, "手机号不能是空");
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
                return;
            }else if(sendCodeBtn.isClickable()){
                // Counts down 60000 ms in 1000 ms ticks, and the code is requested right after the
                // timer starts.
                countDownTimer=new CodeCountDownTimer(1000*60,1000);
                countDownTimer.start();
                requestVerifyCode(phone);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from writing to the button once the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
        super.onDestroy();

    }

    //完善个人信息
    public void submitUserInfo(String loginPassword,String loginPasswordConfirm,String payPassword,String payPasswordConfirm,String phone,String verifyCode) {

        // The parameter keys are "loginpwd", "comloginpwd", "paypwd", "compaypwd", "telephone" and
        // "vfycode". Sections that are hidden still send whatever their boxes contain.
        RequestParams params = new RequestParams();
        params.put("loginpwd", loginPassword);
        params.put("comloginpwd", loginPasswordConfirm);
        params.put("paypwd", payPassword);
        params.put("compaypwd", payPasswordConfirm);
        params.put("telephone", phone);
        params.put("vfycode", verifyCode);
        RestApi.initUserPassword(this, params, new PerfectUserInfoHandler(this, new LoadingDialog(context, "奋力提交数据中")));
    }


    public void requestVerifyCode(String phone){
        RequestParams params = new RequestParams();
        params.put("telephone", phone);
        // Only the phone number is sent, and the response goes to PerfectUserInfoNoticeHandler.
        RestApi.getPhoneVerifCode(this, params, new PerfectUserInfoNoticeHandler(this));
    }


    /**
     * An inner class, so its callbacks can reach sendCodeBtn directly.
     */
    class  CodeCountDownTimer extends CountDownTimer{
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Restores the button text and makes the button clickable again for another request.
            sendCodeBtn.setText("获取激活码");
            sendCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            sendCodeBtn.setClickable(false);
            // Integer division truncates the remainder. For example, 42999 ms left shows 42
            // seconds.
            sendCodeBtn.setText("在"+millisUntilFinished/1000 + "秒后点击重发激活码");

        }
    }
}

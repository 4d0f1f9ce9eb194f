/*
 * Lets the user change the mobile number bound to the account. On creation it reads the
 * Modify_type extra, adds the form to the shared content frame and immediately requests an image
 * captcha. The get-code button sends an SMS request carrying the new number, the typed image code
 * and captchaId. The bind button checks the fields in a fixed order and submits the change with a
 * loading dialog. A countdown timer, when running, disables the get-code button and shows the
 * remaining seconds.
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
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.AppHelper;

public class ModifyBindMobileActivity extends BaseActivity implements View.OnClickListener{
    FrameLayout contentFrame;
    private View bindMobileView;
    private EditText oldMobileEt;
    private EditText newMobileEt;
    private EditText passwordEt;
    private EditText verifyCodeEt;

    private Button getVerifyCodeButton;
     private Button bindButton;
     /**
      * These hold the trimmed form values read at the moment a button is clicked.
      */
     String mobile;
    private String oldMobile;
    private String password;
    private String imageCode;
    private String verifyCode;

    private EditText imageCodeEt;
    ImageView imageCodeView;

    String captchaSessionId;
    /**
     * Sent unchanged as validcodeid alongside the typed image code in the SMS request.
     */
    String captchaId;

    private int modifyType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
         initView();
    }

    private void initView(){
        initTitleBar("修改绑定手机", this);
        initContentView();
    }

    public void readIntentExtras(){
        Intent intent = getIntent();
        if(intent!=null){
            // Defaults to 0 when the extra is absent.
            modifyType = intent.getIntExtra("Modify_type",0);

        }
    }



    private void initContentView(){
        contentFrame = (FrameLayout)findViewById(R.id.mall_activity_content);
        bindMobileView = LayoutInflater.from(this).inflate(R.layout.layout_bind_mobile_page, null);
        contentFrame.addView(bindMobileView);

        // The activity-level findViewById finds these only because bindMobileView was added to the
        // content frame first.
        imageCodeEt = (EditText) findViewById(R.id.c_verify_code_et);
        oldMobileEt = (EditText) findViewById(R.id.oldmobile);
        newMobileEt = (EditText) findViewById(R.id.mobile);
        verifyCodeEt = (EditText) findViewById(R.id.mb_verify_code);
        passwordEt = (EditText) findViewById(R.id.password);
        getVerifyCodeButton = (Button) findViewById(R.id.verify_code_btn);
        bindButton = (Button ) findViewById(R.id.bind_btn);
        imageCodeView = (ImageView) findViewById(R.id.verify_code_image);

        bindButton.setOnClickListener(this);
        getVerifyCodeButton.setOnClickListener(this);
        imageCodeView.setOnClickListener(this);

        // A captcha is requested as soon as the form exists, so the image is there before the user
        // asks for an SMS code.
        requestCaptcha();
    }



    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onClick(View v) {
        if(v == leftBackIcon||v== rightButton){

        }else if(v == bindButton){
            oldMobile = oldMobileEt.getText().toString().trim();
            mobile = newMobileEt.getText().toString().trim();
            password = passwordEt.getText().toString().trim();
            verifyCode = verifyCodeEt.getText().toString().trim();

            // The checks run in order and the first failure shows a toast and sends nothing;
            // submitBind is called only when all pass. For example, a valid old number with an
            // empty new number shows the new-number-empty message.
            if(TextUtils.isEmpty(oldMobile)){
                MessageToast msgToast = new MessageToast(context, "原手机号不能是空");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else if(!TextUtils.isEmpty(oldMobile)&&!AppHelper.isValidMobile(oldMobile)){
                MessageToast msgToast = new MessageToast(context, "原手机号格式错误");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else if(TextUtils.isEmpty(mobile)){
                MessageToast msgToast = new MessageToast(context, "新手机号不能是空");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else if(!TextUtils.isEmpty(mobile)&&!AppHelper.isValidMobile(mobile)){
                MessageToast msgToast = new MessageToast(context, "新手机号格式错误");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else if(TextUtils.isEmpty(password)){
                MessageToast msgToast = new MessageToast(context, "登录密码不能是空");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else if(TextUtils.isEmpty(verifyCode)){
                MessageToast msgToast = new MessageToast(context, "验证码不能是空");
                msgToast.setGravity(Gravity.CENTER, 0, 0);
                msgToast.show();
            }else{
                submitBind(oldMobile, mobile, password, verifyCode);
            }

        }else if(v == getVerifyCodeButton){
            // onTick makes the button unclickable, so while a countdown is running a click here
            // does nothing.
            if(getVerifyCodeButton.isClickable()){
                mobile = newMobileEt.getText().toString().trim();
                imageCode = imageCodeEt.getText().toString().trim();
                // Both the new number and the image code must be non-empty before an SMS code is
                // requested.
                if(!TextUtils.isEmpty(mobile)){
                    if(!TextUtils.isEmpty(imageCode)){
                        sendSmsCode(mobile, imageCode, captchaId);
                    }else{
                        MessageToast msgToast = new MessageToast(context, "请输入图片验证码");
                        msgToast.setGravity(Gravity.CENTER, 0, 0);
                        msgToast.show();
                    }

                }else{
                    MessageToast msgToast = new MessageToast(context, "手机号是空不能获取");
                    msgToast.setGravity(Gravity.CENTER, 0, 0);
                    msgToast.show();
                }
            }


        }else if(v == leftBackButton){
            this.finish();
        }
        else if(v == imageCodeView){
            // Tapping the image clears the typed code and fetches a fresh captcha, so a code typed
            // for the old image is not sent with the new one.
            imageCodeEt.setText("");
            requestCaptcha();

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The running countdown is cancelled so its callbacks stop changing the button once the
        // activity is destroyed; codeTimer may still be null here.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        finish();
        super.onDestroy();
    }

    CodeCountDownTimer codeTimer;
    /**
     * While ticking, it disables the get-code button and shows the seconds left; when finished, it
     * restores the label and clickability.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getVerifyCodeButton.setText("获取激活码");
            getVerifyCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerifyCodeButton.setClickable(false);
            // Integer division truncates, so 59500 ms left is shown as 59 seconds.
            getVerifyCodeButton.setText("在"+millisUntilFinished / 1000+"秒后点击重发激活码");

        }
    }

    /**
     * Sends the old and new numbers, the login password and the SMS code. The loading dialog is
     * passed with the activity to BindMobileCallback.
     */
    public void submitBind(String oldMobile,String mobile,String password,String verifyCode) {
        RequestParams params = new RequestParams();
        params.put("oldtelephone",oldMobile);
        params.put("newtelephone",mobile);
        params.put("password",password);
        params.put("vfycode",verifyCode);

        LoadingDialog loadingDialog =new LoadingDialog(context, "奋力提交数据中");
        RestApi.changeTelephone(this, params, new BindMobileCallback(this,loadingDialog));

    }

    /**
     * Sends the new number, the image code, the captcha id and the device's client IP from
     * AppHelper, and the reply goes to SendCodeCallback.
     */
    public void sendSmsCode(String mobile,String imageCode,String captchaId) {
        RequestParams params = new RequestParams();
        params.put("MP",mobile);
        params.put("validcode",imageCode);
        params.put("validcodeid", captchaId);
        params.put("ClientIP",AppHelper.getClientIpAddress(this));

        RestApi.getVerificationCode(this, params, new SendCodeCallback(this));

    }
    /**
     * Asks for a new captcha with an empty parameter set; the reply goes to
     * BindMobileCaptchaHandler with this activity.
     */
    public void requestCaptcha(){
        RequestParams params =new RequestParams();
        RestApi.getValidCode(this, params, new BindMobileCaptchaHandler(this));

    }


}

/*
 * Phone registration screen: onCreate reads the object and type extras, fills the shared frame
 * layout with the registration page, wires the listeners and at once requests an image captcha. An
 * SMS code request needs the mobile number and the captcha text, and is accepted only while the
 * send button is clickable; CodeCountDownTimer turns that off as it counts down and back on at the
 * end. The register branch of onClick validates the form before submitting it. Each request gets
 * its own handler built with this activity.
 */
package com.telmerex.gou2.pages.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

/**
 * 手机号注册：图片验证码 → 短信验证码 → 同意协议 → 提交
 */
public class RegisterUserActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout contentLayout;
    private View pageView;
    private EditText mobileEdit;
    private EditText imageCodeEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private Button sendCodeButton;
    private TextView agreementText;
    Button registerButton;
    CheckBox agreementCheckBox;
    ImageView captchaImage;
    String captchaUrl;
    /**
     * It is only read in this class, as the validcodeid of the SMS request, and stays null until
     * set.
     */
    String validCodeId;
    CodeCountDownTimer countDownTimer;

    private String objectId;
    private String registerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initTitleBar("注册", this);
        initContent();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent or missing extras, objectId and registerType stay null.
        if (intent != null) {
            objectId = intent.getStringExtra("object");
            registerType = intent.getStringExtra("type");
        }
    }

    private void initContent() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        // Inflated without a parent, so layout_ attributes on the page's root are not applied;
        // addView then uses the frame's default params.
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_register_user_page, null);
        contentLayout.addView(pageView);
        mobileEdit = (EditText) pageView.findViewById(R.id.register_mobile_et);
        imageCodeEdit = (EditText) pageView.findViewById(R.id.c_verify_code_et);
        verifyCodeEdit = (EditText) pageView.findViewById(R.id.register_verify_code_et);
        passwordEdit = (EditText) pageView.findViewById(R.id.register_password_et);
        confirmPasswordEdit = (EditText) pageView.findViewById(R.id.register_compassword_et);
        sendCodeButton = (Button) pageView.findViewById(R.id.verify_code_btn);
        captchaImage = (ImageView) pageView.findViewById(R.id.verify_code_image);
        agreementCheckBox = (CheckBox) pageView.findViewById(R.id.register_agreement_cb);
        agreementText = (TextView) pageView.findViewById(R.id.register_agreement_tv);
        registerButton = (Button) pageView.findViewById(R.id.register_btn);

        sendCodeButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        // 勾选协议后注册按钮才可点击（初始未勾选）
        agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        requestCaptcha();
    }

    @Override
    public void onClick(View view) {
        // Clicks on leftBackIcon or rightButton end in this empty branch, before any later test is
        // made.
        if (view == leftBackIcon || view == rightButton) {

        } else if (view == registerButton) {// 注册
            String mobile = mobileEdit.getText().toString().trim();
            String verifyCode = verifyCodeEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            String confirmPassword = confirmPasswordEdit.getText().toString().trim();
            // The first failing check shows its toast and stops: with a mobile but no code, only
            // the code message appears. Equality is tested after trimming, so a filled password
            // with an empty confirmation reports a mismatch.
            if (TextUtils.isEmpty(mobile)) {
                showToast("手机号不能是空");
            } else if (TextUtils.isEmpty(verifyCode)) {
                showToast("验证码不能是空");
            } else if (TextUtils.isEmpty(password)) {
                showToast("密码不能是空");
            } else if (!password.equals(confirmPassword)) {
                showToast("两次输入密码不一致");
            } else {
                submitRegister(mobile, password, confirmPassword, verifyCode);
            }
        } else if (view == sendCodeButton) {// 获取短信验证码
            // Taps are ignored while the button is unclickable, which onTick sets on every tick
            // and onFinish clears.
            if (sendCodeButton.isClickable()) {
                String mobile = mobileEdit.getText().toString().trim();
                String imageCode = imageCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号是空不能获取");
                } else if (TextUtils.isEmpty(imageCode)) {
                    showToast("请输入图片验证码");
                } else {
                    sendSmsCode(mobile, imageCode, validCodeId);
                }
            }
        } else if (view == captchaImage) {// 换一张图片验证码
            // The typed code belongs to the old image, so it is cleared before a new captcha is
            // requested.
            imageCodeEdit.setText("");
            requestCaptcha();
        } else if (view == agreementText) {// 用户注册协议
            PageNavigator.openIntroduction(this, 3);
        } else if (view == leftBackButton) {
            finish();
        }
    }

    private void showToast(String message) {
        MessageToast toast = new MessageToast(context, message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key to super, whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A running CountDownTimer keeps calling onTick until cancelled, which would update
        // sendCodeButton after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 计时类，获取验证码倒计时
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * millisInFuture is the total run and countDownInterval the gap between onTick calls, both
         * in milliseconds.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("获取激活码");
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            // Integer division truncates: with 59500 ms left, the text shows 59 seconds.
            sendCodeButton.setText("在" + millisUntilFinished / 1000 + "秒后点击重发激活码");
        }
    }

    // 提交注册
    public void submitRegister(String mobile, String password, String confirmPassword, String verifyCode) {
        // Both passwords are sent, as password and compassword, though onClick has already checked
        // that they match.
        RequestParams params = new RequestParams();
        params.put("telephone", mobile);
        params.put("password", password);
        params.put("compassword", confirmPassword);
        params.put("vfycode", verifyCode);
        RestApi.registerByPhone(this, params,
                new RegisterSubmitHandler(this, new LoadingDialog(context, "奋力提交数据中")));
    }

    // 获取短信验证码
    public void sendSmsCode(String mobile, String imageCode, String captchaId) {
        // The captcha text and its id go together with the type register; the client IP comes from
        // AppHelper.
        RequestParams params = new RequestParams();
        params.put("MP", mobile);
        params.put("validcode", imageCode);
        params.put("validcodeid", captchaId);
        params.put("ClientIP", AppHelper.getClientIpAddress(this));
        params.put("validcodetype", "register");
        RestApi.getVerificationCode(this, params, new RegisterCodeHandler(this));
    }

    // 获取图片验证码
    public void requestCaptcha() {
        // Sent with empty params; the handler gets this activity.
        RequestParams params = new RequestParams();
        RestApi.getValidCode(this, params, new RegisterCaptchaHandler(this));
    }
}

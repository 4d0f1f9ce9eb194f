/*
 * Verifies the signed-in user's phone number. It shows the number masked, fetches an image
 * captcha, and requests an SMS code once the captcha text is entered; the bind button then sends
 * the typed SMS code with the user's ID and number for checking. The user record comes from the
 * "UserInfoBean" intent extra and must be present before initContent runs. Each request goes
 * through RestApi with a handler object that receives this activity. validCodeId and
 * countDownTimer are package-visible and never assigned in this class; the SMS request sends
 * validCodeId, and onDestroy cancels countDownTimer when it is set.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.AppHelper;

/**
 * 验证手机号 页面
 * 
 * @ClassName: CheckMobileActivity
 */
public class CheckMobileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "Modify_type" extra, and stays 0 when the extra or the intent is missing.
     */
    private int modifyType;
    private String mobile;
    private String verifyCode;
    private UserInfoBean userInfo;
    FrameLayout contentLayout;
    private View pageView;
    private EditText oldMobileEdit;
    private EditText verifyCodeEdit;
    private EditText imageCodeEdit;
    private Button sendCodeButton;
    private Button bindButton;
    SendCodeTimer countDownTimer;
    ImageView captchaImage;
    /**
     * Sent as "validcodeid" with the SMS request; it is null until something outside this class
     * assigns it.
     */
    String validCodeId;
    private String imageCode;
    String pendingToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initTitleBar goes on to initContent, which reads userInfo.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initTitleBar();
    }

    private void initTitleBar() {
        initTitleBar("验证手机号", this);
        initContent();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            modifyType = intent.getIntExtra("Modify_type", 0);
            userInfo = (UserInfoBean) intent.getSerializableExtra("UserInfoBean");
        }
    }

    private void initContent() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_check_mobile_page, null);
        contentLayout.addView(pageView);
        oldMobileEdit = (EditText) findViewById(R.id.oldmobile);
        verifyCodeEdit = (EditText) findViewById(R.id.c_verify_code);
        imageCodeEdit = (EditText) findViewById(R.id.c_verify_code_et);
        sendCodeButton = (Button) findViewById(R.id.verify_code_btn);
        bindButton = (Button) findViewById(R.id.bind_btn);
        captchaImage = (ImageView) findViewById(R.id.verify_code_image);
        // userInfo must be non-null here, so the activity relies on the "UserInfoBean" extra being
        // supplied.
        mobile = userInfo.getTelephone();
        String mobileMask = "";
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps the first 3 and last 4 digits, so "12345678901" shows as "123****8901". Any
            // non-empty number must have at least 4 characters.
            mobileMask = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        }
        oldMobileEdit.setText(mobileMask);
        // Turning off both kinds of focus makes the masked field display-only.
        oldMobileEdit.setFocusable(false);
        oldMobileEdit.setFocusableInTouchMode(false);
        bindButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        // A captcha is requested at once so the user has one to type before asking for the SMS
        // code.
        requestCaptcha();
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
    public void onClick(View view) {
        // The back icon and right button do nothing on this page.
        if (view == leftBackIcon || view == rightButton) {

        } else if (view == bindButton) {// 绑定按钮
            verifyCode = verifyCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                MessageToast toast = new MessageToast(context, "验证码不能是空");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // Sends the full number from userInfo, not the masked text shown in the field.
                submitBind(userInfo.getUserID(), verifyCode, userInfo.getTelephone());
            }
        } else if (view == sendCodeButton) {// 获取短信验证码
            // Skipped while the countdown has made the button unclickable.
            if (sendCodeButton.isClickable()) {
                imageCode = imageCodeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(imageCode)) {
                    verifySmsCode(mobile, userInfo.getUserID(), imageCode);
                } else {
                    MessageToast toast = new MessageToast(context, "请输入图片验证码");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

        } else if (view == leftBackButton) {
            finish();
        } else if (view == captchaImage) {
            // The old entry is cleared because the new captcha replaces the one it was typed for.
            imageCodeEdit.setText("");
            requestCaptcha();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still reaches super after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 计时类，获取验证码倒计时
    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label is restored and resending is allowed again.
            sendCodeButton.setText("获取激活码");
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            // Integer division drops the remainder, so 59,500 ms left shows as 59 seconds.
            sendCodeButton.setText("在" + millisUntilFinished / 1000 + "秒后点击重发激活码");
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
        super.onDestroy();
    }

    // 绑定手机
    public void submitBind(String userId, String code, String telephone) {
        RequestParams params = new RequestParams();
        params.put("userID", userId);
        params.put("code", code);
        params.put("telephone", telephone);
        // A new LoadingDialog is made for each submit and handed to the handler along with this
        // activity.
        RestApi.checkVerifCode(this, params,
                new CheckMobileSubmitHandler(this, new LoadingDialog(context, "奋力提交数据中")));
    }

    // 获取验证码
    public void verifySmsCode(String telephone, String userId, String validCode) {
        RequestParams params = new RequestParams();
        params.put("telephone", telephone);
        params.put("userID", userId);
        params.put("validcode", validCode);
        params.put("validcodeid", validCodeId);
        // The client address from AppHelper.getClientIpAddress goes with the code request.
        params.put("ClientIP", AppHelper.getClientIpAddress(this));
        RestApi.getFindPasswordCode(this, params, new CheckMobileCodeHandler(this));
    }

    // 获取图片验证码
    public void requestCaptcha() {
        RequestParams param = new RequestParams();
        // Sent with no parameters.
        RestApi.getValidCode(this, param, new CheckMobileCaptchaHandler(this));
    }
}

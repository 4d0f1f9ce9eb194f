/*
 * Checks the user's current phone before resetting the pay password. The phone comes from the
 * UserInfoBean extra and is shown masked in a field that cannot be edited, and an image captcha is
 * requested on open and again each time the image is tapped. The send-code button posts the phone,
 * the typed captcha, captchaId and the client IP through RestApi.getVerificationCode. The bind
 * button posts the typed SMS code through RestApi.changePayPassword while a loading dialog shows.
 * SendCodeTimer blocks the send button and counts down on it, and onDestroy cancels it.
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
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.AppHelper;

public class CheckUserMobileActivity extends BaseActivity implements View.OnClickListener{

	private View pageView;
	FrameLayout contentLayout;
	
	private EditText oldMobileEdit,verifyCodeEdit,captchaEdit;
	private Button sendCodeButton,bindButton;
	
	/**
	 * Cancelled in onDestroy so its ticks stop changing the button once the activity is gone.
	 */
	SendCodeTimer sendCodeTimer;


	private UserInfoBean userInfo;
	private int modifyType;
	private String mobile,smsCode,captchaCode;
	ImageView captchaImage;
	String captchaKey, captchaId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);
		initTitle();
	}
	
	private void initTitle() {		
		initTitleBar("重置支付密码", this);
		
		initViews();
	}
	
	/**
	 * Reads the modify type and the user info passed in the intent.
	 */
	public void readIntentExtras() {
		
		Intent intent = getIntent();
		if(intent != null) {
			// Defaults to 0 when the intent has no "Modify_type" extra.
			modifyType = intent.getIntExtra("Modify_type", 0);
			// initViews reads the telephone from this object without a null check, so the intent
			// must carry a "UserInfoBean" extra.
			userInfo = (UserInfoBean) intent.getSerializableExtra("UserInfoBean");
		}
		
	}
	
	private void initViews() {
		
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_check_user_mobile_page, null);
		contentLayout.addView(pageView);
		
		// Looked up through the activity, which finds them because pageView was added to
		// contentLayout just before.
		oldMobileEdit = (EditText) findViewById(R.id.oldmobile);
		verifyCodeEdit = (EditText) findViewById(R.id.c_verify_code);
		captchaEdit = (EditText) findViewById(R.id.c_verify_code_et);
		sendCodeButton = (Button) findViewById(R.id.verify_code_btn);
		
		bindButton = (Button) findViewById(R.id.bind_btn);
		captchaImage = (ImageView) findViewById(R.id.verify_code_image);
		mobile = userInfo.getTelephone();
		// Shows the phone number with its middle digits masked
		String str1 = "";
		// The masking needs at least four characters: 13812345678 becomes 138****5678, while a
		// shorter value that is not empty would make substring throw.
		if(!TextUtils.isEmpty(mobile)) {
			str1 = mobile.substring(0, 3)+"****"+mobile.substring(mobile.length()-4, mobile.length());
		}
		
		oldMobileEdit.setText(str1);
		// Both focus flags are turned off so the masked number cannot be edited.
		oldMobileEdit.setFocusable(false);
		oldMobileEdit.setFocusableInTouchMode(false);
		bindButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		captchaImage.setOnClickListener(this);
		
		// Requested only after captchaImage is looked up, so the handler has a view to fill.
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
	public void onClick(View v) {
		
		if(v == leftBackIcon || v == rightButton) {
			return;
		}
		
		if(v == bindButton) {
			
			
			smsCode = verifyCodeEdit.getText().toString().trim();
			// An empty SMS code shows a toast and sends no request.
			if (TextUtils.isEmpty(smsCode)) {
				MessageToast toast = new MessageToast(context,
						"验证码不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}else{
				resetPayPassword(smsCode);
			}
		
		} else if (v == sendCodeButton) {
			// The timer sets the button unclickable while it counts down, so taps are ignored
			// until it finishes.
			if (sendCodeButton.isClickable()) {
				captchaCode = captchaEdit.getText().toString().trim();
				
				// A code is only asked for once the user has typed the image captcha; otherwise a
				// toast asks for it.
				if(!TextUtils.isEmpty(captchaCode)) {
					checkValidCode(mobile,captchaCode, captchaId);
				}else{
					MessageToast toast = new MessageToast(context,
							"请输入图片验证码");
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		} else if(v == leftBackButton) {
			finish();
		} else if(v == captchaImage){
			// The typed answer is cleared along with fetching a new image.
			captchaEdit.setText("");
			requestCaptcha();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (sendCodeTimer != null) {
			sendCodeTimer.cancel();
		}
		finish();
		super.onDestroy();
	}	
	
	/**
	 * Receives the SMS code typed on this page, which is sent under the oldpassword key with type
	 * 2.
	 */
	public void resetPayPassword(String oldPassword) {
		RequestParams params = new RequestParams();
		params.put("oldpassword", oldPassword);
		params.put("newpassword", "");
		params.put("type", 2);

		RestApi.changePayPassword(this, params, new CheckUserMobileHandler(this,new LoadingDialog(context, "奋力提交数据中")));
	}
	
	public void checkValidCode(String phone,String validCode,String validCodeId) {
		RequestParams params = new RequestParams();
		params.put("MP", phone);
		params.put("validcode",validCode);
		params.put("validcodeid", validCodeId);
		params.put("ClientIP", AppHelper.getClientIpAddress(this));
		// Marks the code request with the resetpaypwd type.
		params.put("validcodetype", "resetpaypwd");
		
		RestApi.getVerificationCode(this,params, new SendCodeHandler(this));
	}
	
	/**
	 * Requests a new image captcha.
	 */
	public void requestCaptcha(){
		RequestParams params = new RequestParams();
		RestApi.getValidCode(this, params, new CaptchaImageHandler(this));
	}
	
	/**
	 * Each tick blocks the send button and shows the whole seconds left, so 45300 ms left shows
	 * 45; onFinish restores the button text and lets it be tapped again.
	 */
	class SendCodeTimer extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public SendCodeTimer(long millisInFuture, long countDownInterval) {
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
			sendCodeButton.setText("在" + millisUntilFinished / 1000 + "秒后点击重发激活码");
		}
	}
}

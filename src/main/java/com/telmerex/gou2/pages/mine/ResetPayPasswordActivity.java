/*
 * Screen for setting the payment password. The user types the password twice, the input is checked
 * locally and then sent to the server. modifyType picks the request: 0 sends the old and new
 * values through RestApi.changePassword. Any other value sends only the new value, with an empty
 * old password, to RestApi.changePayPassword.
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
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

public class ResetPayPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	FrameLayout contentContainer;
	private View pageView;
	private EditText passwordEdit;
	private EditText newPasswordEdit;
	private Button saveButton;
	private TextView forgetPasswordButton;
	/**
	 * password and confirmPassword hold the trimmed text of the two fields from the latest save
	 * click.
	 */
	private String password;
	private String confirmPassword;
	/**
	 * Read from the Modify_type extra, defaulting to 0; 0 selects the change-password request and
	 * any other value the set-password request.
	 */
	private int modifyType;
	private String vcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);
		initPage();
		// This replaces the value read from the intent. Unless readIntentExtras runs again,
		// modifyType is 5 here, so a save takes the requestSetPassword branch.
		modifyType = 5;
	}

	private void initPage() {
		initTitleBar("重置支付密码", this);
		initViews();
	}

	public void readIntentExtras(){
		Intent intent = getIntent();
		if(intent != null){
			modifyType = intent.getIntExtra("Modify_type", 0);
			vcode = intent.getStringExtra("Vcode");
		}
	}
	
	private void initViews() {
		contentContainer = (FrameLayout) findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_resetpay_password_page, null);
		contentContainer.addView(pageView);
		
		forgetPasswordButton = (TextView) pageView.findViewById(R.id.forget_pay_password_btn);
		// OR-ing the underline flag into the paint's existing flags underlines the forget-password
		// text without clearing its other paint flags.
		forgetPasswordButton.getPaint().setFlags(forgetPasswordButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		passwordEdit = (EditText) pageView.findViewById(R.id.Password);
		newPasswordEdit = (EditText) pageView.findViewById(R.id.newPassword);
		saveButton = (Button) pageView.findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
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
		if(view == leftBackIcon || view == rightButton) {
		} else if (view == saveButton) {
			// Both inputs are trimmed, so surrounding spaces count neither toward the length nor
			// against the equality check.
			password = passwordEdit.getText().toString().trim();
			confirmPassword = newPasswordEdit.getText().toString().trim();
			// Checks run in order, and the first failure shows its toast and stops: empty, shorter
			// than 6, longer than 10, then mismatch. So 6 to 10 characters pass: 12345 is rejected
			// for length, and 123456 entered twice is sent.
			if (TextUtils.isEmpty(password)) {
				MessageToast toast = new MessageToast(context, "支付密码不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (password.length() < 6) {
				MessageToast toast = new MessageToast(context, "支付密码长度需要大于6位");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (password.length() > 10) {
				MessageToast toast = new MessageToast(context, "支付密码长度需要小于10位");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if(!password.equals(confirmPassword)) {
				MessageToast toast = new MessageToast(context, "两次输入支付密码不一致");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				if(modifyType == 0) {
					requestChangePassword(password, confirmPassword);
				} else {
					requestSetPassword(confirmPassword);
				}
			}
		} else if (view == leftBackButton) {
			finish();
		} else if (view == forgetPasswordButton) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity here, and the event is still handed on to the
		// superclass.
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

	/**
	 * Sends the two values as oldpassword and newpassword. ResetPayPasswordHandler receives the
	 * reply together with a new LoadingDialog.
	 */
	public void requestChangePassword(String oldPassword, String newPassword) {
		RequestParams params = new RequestParams();
		params.put("oldpassword", oldPassword);
		params.put("newpassword", newPassword);
		RestApi.changePassword(this, params,
				new ResetPayPasswordHandler(this, new LoadingDialog(context,
						"奋力提交数据中")));
	}
	
	/**
	 * Used when modifyType is not 0. oldpassword goes out as an empty value, and the reply goes to
	 * ResetPayPasswordNextHandler with its own LoadingDialog.
	 */
	public void requestSetPassword(String newPassword) {
		RequestParams params = new RequestParams();
		params.put("oldpassword", "");
		params.put("newpassword", newPassword);
		RestApi.changePayPassword (this, params,
				new ResetPayPasswordNextHandler(this, new LoadingDialog(context,
						"奋力提交数据中")));
	}
}

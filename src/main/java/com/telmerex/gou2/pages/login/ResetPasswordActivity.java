/*
 * Lets the user enter and confirm a new login password. onCreate reads the modify type and user id
 * from the launching intent, then adds the reset form to the shared activity frame and sets its
 * title. Tapping save trims both inputs and checks them in order; the first rule that fails shows
 * a centered toast and stops. When every check passes, the passwords and user id go to the
 * update-login-password API, and ResetPasswordHandler handles the response behind a loading
 * dialog.
 */
package com.telmerex.gou2.pages.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

/**
 * 修改登录密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {


	private EditText newPasswordInput, passwordInput;
	private Button saveButton;
	private View pageView;
	FrameLayout contentFrame;

	private int  modifyType;
	/**
	 * newPassword and confirmPassword are refilled on each save tap. userId comes only from the
	 * intent and stays null when the id extra is absent.
	 */
	private String newPassword, confirmPassword,userId;

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 initIntentData();
         setContentView(R.layout.layout_public_activity_view);
         initView();
	}

    private void initView() {
		
    	initTitleBar("输入新登录密码", this);
    	
    	initContent();

	}
    public void initIntentData() {
    	Intent intent = getIntent();
    	if(intent!=null) {
        	// modifyType defaults to 0 when the Modify_type extra is missing.
        	modifyType =  intent.getIntExtra("Modify_type", 0);
        	userId =  intent.getStringExtra("id");
    	}
    }

	private void initContent() {

		contentFrame = (FrameLayout) findViewById(R.id.mall_activity_content);
		// The form is inflated without a parent and added to the frame inside
		// layout_public_activity_view.
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_reset_password_page, null);
		contentFrame.addView(pageView);

		// In onClick, the view with id Password supplies newPassword and the view with id
		// newPassword supplies confirmPassword.
		passwordInput = (EditText) pageView.findViewById(R.id.Password);
		newPasswordInput = (EditText) pageView.findViewById(R.id.newPassword);
		
		saveButton = (Button) pageView.findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);

		
	}

	protected void onResume() {
		super.onResume();
		
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		

	}

	public void onClick(View view) {
		if (view == leftBackIcon || view == rightButton) {
			
		} else if (view == saveButton) {
			newPassword = passwordInput.getText().toString().trim();
			confirmPassword = newPasswordInput.getText().toString().trim();
			// Lengths are counted after trimming and must be 6 to 10. For example, "abc12" (5
			// characters) fails, "abc123" passes, and an 11-character entry fails.
			if (TextUtils.isEmpty(newPassword)) {
				MessageToast toast = new MessageToast(context, "新密码不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			} else if (newPassword.length() < 6) {
				MessageToast toast = new MessageToast(context, "新密码不正确");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			} else if (newPassword.length() > 10) {
				MessageToast toast = new MessageToast(context, "新密码不正确");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}  else if (TextUtils.isEmpty(confirmPassword)) {
				MessageToast toast = new MessageToast(context, "新密码不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			} else if (!confirmPassword.equals(newPassword)) {
				MessageToast toast = new MessageToast(context, "两次输入密码不一致");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}

			submitNewPassword( newPassword,  confirmPassword,userId);
		

		} else if (view == leftBackButton) {
			finish();
		}

	}

	
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly, and the event is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	


	/**
	 * 提交新密码
	 * @param newPassword(新密码)
	 * @param comfirmPassword(确认密码)
	 * @param userId
	 */

	public void submitNewPassword(String newPassword,String comfirmPassword, String userId){
		RequestParams params = new RequestParams();
		// After validation both strings are equal. pwd receives the confirmation and compwd
		// receives the first entry.
		params.put("pwd", comfirmPassword);
		params.put("compwd", newPassword);
		params.put("userID",userId);
		
		// Each submission creates its own handler and loading dialog.
		RestApi.updateLoginPassword( this, params, new ResetPasswordHandler(this, new LoadingDialog(context, "奋力提交数据中")));
		
	
	}
}

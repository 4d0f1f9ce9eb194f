/*
 * Account-management screen with three rows that open the login-password, pay-password and
 * bind-mobile pages through PageNavigator. onResume reads the user object from the session store
 * under "MYUser_info" every time and shows its telephone masked, so a number changed on the bind
 * page shows when the user comes back. readIntent calls getIntent but keeps nothing from it.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.util.PageNavigator;

public class AccountNumberActivity extends BaseActivity implements View.OnClickListener{

	private View pageView;
	FrameLayout contentLayout;
	
	private MyUserInfoBean userInfo;
	
	private RelativeLayout passwordLayout;
	private RelativeLayout payPasswordLayout;
	private RelativeLayout bindMobileLayout;
	private TextView mobileText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		setContentView(R.layout.layout_public_activity_view);
		initPage();
		
	}
	
	/**
	 * Sets up the title bar and the page views.
	 */
	private void initPage() {
		
		initTitleBar("账号管理", this);
		
		initViews();
	}
	
	public void readIntent() {
		
		// The returned intent is discarded, so nothing from the intent is used on this page.
		getIntent();
		
	}
	
	private void initViews() {
		
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_account_number_page, null);
		contentLayout.addView(pageView);
		
		passwordLayout = (RelativeLayout) pageView.findViewById(R.id.modify_password_layout);
		payPasswordLayout = (RelativeLayout) pageView.findViewById(R.id.modify_pay_password_layout);
		bindMobileLayout = (RelativeLayout) pageView.findViewById(R.id.modify_binding_mobile_layout);
		
		mobileText = (TextView) pageView.findViewById(R.id.moblie_tv);
		
		passwordLayout.setOnClickListener(this);
		payPasswordLayout.setOnClickListener(this);
		bindMobileLayout.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		
		// Read in onResume rather than onCreate so the shown number is refreshed each time this
		// screen returns to the front.
		userInfo = (MyUserInfoBean)TaiheApplication.getInstance().getSessionStore().getObject("MYUser_info");
		// Shows the phone number with its middle digits masked
		String moblie = userInfo == null || TextUtils.isEmpty(userInfo.getBasicInfo().getTelephone()) || userInfo.getBasicInfo().getTelephone().length() <= 10 ? ""
				: userInfo.getBasicInfo().getTelephone().substring(0, 3) + "****" + userInfo.getBasicInfo().getTelephone().substring(userInfo.getBasicInfo().getTelephone().length() - 4, userInfo.getBasicInfo().getTelephone().length());
		// An 11-character number such as 13812345678 shows as 138****5678; a missing user, an
		// empty number or one of 10 characters or fewer shows an empty text.
		mobileText.setText(moblie);
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	public void onClick(View v) {
		
		// Taps on the back icon and the right button are ignored.
		if(v == leftBackIcon || v == rightButton) {
			return;
		}
		
		// Both password rows open the same page, told apart by the second argument: 0 for
		// passwordLayout and 1 for payPasswordLayout.
		if(v == passwordLayout) {
			PageNavigator.openModifyPassword(this,0);
		} else if (v == payPasswordLayout) {
			PageNavigator.openModifyPassword(this,1);	
		} else if (v == bindMobileLayout) {
			PageNavigator.openModifyBindMobile(this);
		} else if(v == leftBackButton) {
			finish();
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
		finish();
		super.onDestroy();
		
	}	
}

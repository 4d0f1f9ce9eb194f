/*
 * Shows an about page by inflating the about layout into the shared activity frame under a title
 * bar and filling in the app's version name. Both the title bar's back button and the hardware
 * back key close the page.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.util.AppVersionHelper;
import com.telmerex.gou2.common.activity.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 放置其它视图的布局
	 */
	FrameLayout contentLayout;
	
	/**
	 * 二级页面:设置内容视图
	 */
	private View aboutView;

	private int type = 0;

	private TextView versionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);
		initPage();

	}

	private void initPage() {
		initTitleBar("关于我们",this);
		initViews();
	}

	/**
	 * Stores the integer extra "type", or 0 when the extra or the intent is missing.
	 */
	public void readIntentExtras() {
		final Intent intent = getIntent();
		if (intent != null) {
			type = intent.getIntExtra("type", 0);

		}
	}
	private void initViews(){
		contentLayout = (FrameLayout)findViewById(R.id.mall_activity_content);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Inflated without a parent and then added to the frame, so the activity's findViewById
		// can reach its children on the next lines.
		aboutView = layoutInflater.inflate(R.layout.activity_about, null);
		contentLayout.addView(aboutView);
		versionView=(TextView)findViewById(R.id.activity_about_app_ver);

		String appVersion =new AppVersionHelper(context).getVersionName();
		// A version name such as 1.0.3 is shown as V1.0.3.
		versionView.setText("V" + appVersion);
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

		// leftBackButton comes from the base class; initTitleBar was given this activity as its
		// listener, which routes that click here.
		if (v == leftBackButton) {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听键盘的返回键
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

}

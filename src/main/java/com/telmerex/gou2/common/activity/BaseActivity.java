package com.telmerex.gou2.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.fragment.LoadDialogFragment;
import com.telmerex.gou2.common.session.SessionHelper;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.pages.splash.TeachGuideViewActivity;
import com.telmerex.gou2.util.DialogUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Base class for the app's screens. On create each screen joins the application's activity stack
 * and the default EventBus; on start and resume it listens for connectivity changes and starts
 * session setup once per app; on destroy it undoes both registrations and leaves the stack. It
 * also wires a shared title bar, shows a loading dialog, and plays slide transitions on open and
 * close. A KeyValueEvent clears the stored login password and sends the user to the login screen.
 */
public class BaseActivity extends FragmentActivity {
	public LoadDialogFragment loadDialog;
	FragmentManager fragmentManager;
	/**
	 * App对象
	 */
	public TaiheApplication app;
	/**
	 * Activity上下文
	 */
	public Context context;

	public View titleBar;
	public TextView titleText;
	public Button rightButton;
	public ImageView leftBackIcon;
	public ImageView titleLogo;
	public Button leftBackButton;
	public Button leftBackButtonAlt;
	private NetworkChangeReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle bundle) {
		fragmentManager = getSupportFragmentManager();
		super.onCreate(bundle);
		TaiheApplication.addActivity(this);
		// app must be set before registerEventBus, which logs through app.getLogger().
		app = TaiheApplication.getInstance();
		context = this;
		registerEventBus();
	}

	@Override
	protected void onStart() {
		// Called again from onResume; the null check in registerNetworkReceiver makes the second
		// call a no-op while the receiver is still registered.
		registerNetworkReceiver();
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		registerNetworkReceiver();
		checkSessionState();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering from EventBus and the receiver here pairs with the registrations in
		// onCreate and onStart.
		unregisterEventBus();
		unregisterNetworkReceiver();
		TaiheApplication.removeActivity(this);
		finish();
		super.onDestroy();
	}

	/**
	 * @Title: initTitleBar
	 * @Description: 初始化标题
	 * @param title
	 * @param listener 参数
	 */
	public void initTitleBar(String title, View.OnClickListener listener) {
		// Requires a content view that contains these ids; if titleText or the buttons are
		// missing, the calls below throw a NullPointerException.
		titleBar = findViewById(R.id.mall_title_view);
		leftBackIcon = (ImageView) findViewById(R.id.common_base_iv_left_back);
		leftBackButton = (Button) findViewById(R.id.common_base_bt_left_back);
		leftBackButtonAlt = (Button) findViewById(R.id.common_base_bt_left_back);
		titleLogo = (ImageView) findViewById(R.id.common_base_iv_title_logo);
		titleText = (TextView) findViewById(R.id.common_base_tv_title);
		rightButton = (Button) findViewById(R.id.common_base_bt_right);

		// 数据
		titleText.setText(title);
		// 监听事件
		leftBackButton.setOnClickListener(listener);
		leftBackIcon.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
	}

	/**
	 * @Title: setTitleText
	 * @Description: 设置标题
	 * @param title 参数
	 */
	public void setTitleText(String title) {
		// The null check makes this a no-op until initTitleBar has run.
		if (titleText != null)
			titleText.setText(title);
	}

	/**
	 * @Title: setTitleBarVisibility
	 * @Description: 设置标题栏的可见性
	 * @param visibility
	 *            View.VISIBLE、View.INVISIBLE 或 View.GONE
	 */
	public void setTitleBarVisibility(int visibility) {
		if (titleBar != null)
			titleBar.setVisibility(visibility);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Because the parameter is Object, this runs on the main thread for every event posted to the
	 * default bus; only a KeyValueEvent triggers the logout to the login screen.
	 */
	public void onEventMainThread(Object object) {
		app.getLogger().log("----BaseActivity onEventMainThread----");
		if (object instanceof KeyValueEvent) {
			TaiheApplication.getInstance().getSessionStore().remove("login_pass");
			PageNavigator.openLogin(this, 0);
		}

	}

	public void onEventBackgroundThread(Object object) {
		app.getLogger().log("----BaseActivity onEventBackground收到了消息----");
	}

	/**
	 * For the same KeyValueEvent this runs on a background thread in addition to
	 * onEventMainThread, so the password is removed in both places.
	 */
	public void onEventAsync(KeyValueEvent value) {
		app.getLogger().log("----BaseActivity onEventAsync收到了消息----");
		TaiheApplication.getInstance().getSessionStore().remove("login_pass");
	}

	public void onEvent(Object object) {
		app.getLogger().log("----BaseActivity OnEvent收到了消息：----");
	}

	/**
	 * EventBus finds the onEvent* methods of this object by name and thread mode when it is
	 * registered.
	 */
	private void registerEventBus() {
		app.getLogger().log("----BaseActivity registerEvent onEventMainThread----");
		EventBus.getDefault().register(this);
	}

	private void unregisterEventBus() {
		app.getLogger().log("----BaseActivity registerEvent onEventMainThread----");
		EventBus.getDefault().unregister(this);
	}

	public void showLoadingDialog(String errMessage) {
		// The dialog is kept in loadDialog; both listeners attached to it do nothing.
		loadDialog = DialogUtil.showLoadDialog(this, R.drawable.progress_loading2,errMessage);
		loadDialog.setViewListener(new DialogDismissListener(this));
		loadDialog.setCancelListener(new CancelListener(this));
	}

	public void registerNetworkReceiver(){
		if (networkReceiver == null) {
			networkReceiver = new NetworkChangeReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(networkReceiver, intentFilter);
		}
	}

	public void unregisterNetworkReceiver(){
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
	}

	class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

				ConnectivityManager connManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				if (connManager != null) {
					NetworkInfo netInfo = connManager.getActiveNetworkInfo();

					// No active network shows a centered network error toast; any active network
					// posts a select event with index 0 instead.
					if (netInfo == null) {
						MessageToast toast = new MessageToast(context,
								R.string.net_err);
						toast.setGravity(
								Gravity.CENTER_HORIZONTAL
										| Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
					} else {
						EventPoster.postSelectEvent(0);
					}

				}
			}
		}

	}

	/**
	 * The guide screen is skipped. Setting isReady before initialize means only the first resumed
	 * activity starts session setup while isLoaded is still false.
	 */
	public void checkSessionState(){
		if (!(this instanceof TeachGuideViewActivity)) {
			if (!TaiheApplication.getInstance().isLoaded && !TaiheApplication.getInstance().isReady) {
				TaiheApplication.getInstance().isReady = true;
				SessionHelper.initialize(this.context, true);
			}
		} else {
			app.getLogger().log("-----------------------------------");
		}

	}


}

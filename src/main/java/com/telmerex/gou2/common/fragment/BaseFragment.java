/*
 * Common base for the app's fragments. onCreate caches the application and registers with the
 * default EventBus; onDestroy unregisters and then finishes the hosting activity, so destroying
 * the fragment also closes its screen. While registered, any KeyValueEvent delivered on the main
 * thread opens the login page, and the other handlers only log. It also wires a shared title bar,
 * shows a loading dialog, reports page start and end to Umeng analytics on resume and pause, and
 * sends add-to-cart requests whose replies go to AddToCartCallback.
 */
package com.telmerex.gou2.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.util.DialogUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class BaseFragment extends Fragment {
	public TaiheApplication app;
	public TaiheConfigBean config;
	public LoadDialogFragment loadDialog;
	public View titleView;
	public ImageView backButtonIcon;
	public Button leftBackButton,leftBackAltButton,rightButton;
	public TextView titleText;
	public ImageView titleLogo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before registering because every event handler logs through app.
		app = TaiheApplication.getInstance();
		registerEvents();
	}
	
	/**
	 * rootView must contain the title text and right button views, because both lookups are used
	 * without null checks. Clicks on the back and right buttons reach the one clickListener, which
	 * has to tell them apart by view.
	 */
	public void initTitleBar(View rootView, String titleText, View.OnClickListener clickListener){
		this.titleView=rootView.findViewById(R.id.mall_title_view);
		this.backButtonIcon = (ImageView)rootView.findViewById(R.id.common_base_iv_left_back);
		this.leftBackButton = (Button) rootView.findViewById(R.id.common_base_bt_left_back);
		this.leftBackAltButton = (Button)rootView.findViewById(R.id.common_base_bt_left_back);
		this.titleLogo =  (ImageView)rootView.findViewById(R.id.common_base_iv_title_logo);
		this.titleText = (TextView)rootView.findViewById(R.id.common_base_tv_title);
		this.rightButton = (Button) rootView.findViewById(R.id.common_base_bt_right);
		
		this.titleText.setText(titleText);
		leftBackButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}
	
	@Override
	public void onDestroy() {
		unregisterEvents();
		this.getActivity().finish();
		super.onDestroy();		
	}
	
	public void onEventMainThread(Object event){
		app.getLogger().debug("----BaseFragment onEventMainThread----");
		// EventBus hands this method events of every type, so the instanceof check limits the
		// login redirect to KeyValueEvent.
		if(event instanceof KeyValueEvent){
			PageNavigator.openLogin(this.getActivity(), 0);
		}		
	}
	
	public void onEventBackgroundThread(Object event){
		app.getLogger().debug("----BaseFragment onEventBackground收到了消息----");
	}
	
	public void onEventAsync(KeyValueEvent event){
		app.getLogger().debug("----BaseFragment onEventAsync收到了消息----");
	}
	
	public void onEvent(Object event){
		app.getLogger().debug("----BaseFragment OnEvent收到了消息：----");
		
	}
	
	private void registerEvents(){
		app.getLogger().debug("----BaseFragment  registerEvent onEventMainThread----");
		// EventBus 2 finds the onEvent-prefixed methods by name. Priority 10 puts this subscriber
		// ahead of default-priority subscribers in the same thread mode.
		EventBus.getDefault().register(this,10);		
	}
	
	private void unregisterEvents(){
		app.getLogger().debug("----BaseFragment registerEvent onEventMainThread----");
		EventBus.getDefault().unregister(this);
	}
	
	public void showLoading(String message){
		// Each call replaces the stored dialog reference. The listeners attached next do nothing.
		this.loadDialog = DialogUtil.showLoadDialog(this.getActivity(), R.drawable.progress_loading2,message);
		
		this.loadDialog.setViewListener(new NoOpViewReplacedListener(this));
		this.loadDialog.setCancelListener(new NoOpCancelListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
	}
	
	public void addToCart(String skuid){
		RequestParams params = new RequestParams();
		params.put("skuid", skuid);
		// Each call asks for exactly one unit of the given SKU.
		params.put("count", 1);
		RestApi.addToShoppingCart(this.getActivity(), params, new AddToCartCallback(this));
	}
}

/*
 * Runs the mall screen: a bottom bar of five tabs, each backed by a fragment that FragmentSwitcher
 * swaps into one container, with the mall tab selected at start. Tab changes come from bar clicks,
 * the back key and ItemEvents on the event bus. Each path selects a fragment by tag and then
 * restyles the bar and title for that tag. The cart tab carries a count badge, refreshed from the
 * server on resume and set from TextCodeEvents with code 0. The fuli tab is shown or removed at
 * creation according to a switch in the session-stored config.
 */
package com.telmerex.gou2.pages.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.event.entity.ItemEvent;
import com.telmerex.gou2.event.entity.MessageEvent;
import com.telmerex.gou2.event.entity.TextCodeEvent;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.pages.mall.classify.N_MallClassifyPageFragment;
import com.telmerex.gou2.pages.mall.fuli.FuLiPageFragment;
import com.telmerex.gou2.pages.mall.shopcart.ShopCartPageFragment;
import com.telmerex.gou2.pages.mine.MinePageFragment;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.widget.BadgeView;
import com.telmerex.gou2.widget.FragmentSwitcher;
import com.telmerex.gou2.widget.FragmentTab;
import com.telmerex.gou2.widget.SimpleFragmentTab;

import de.greenrobot.event.EventBus;

public class HomeMallPageActivity extends BaseActivity implements View.OnClickListener  {
	TextView mallTabText;
	BadgeView shopCarBadge;
	
	
	
	FragmentSwitcher tabManager;
	
	
	
	private LinearLayout fuliTab;
	private LinearLayout mallTab;
	private LinearLayout classifyTab;
	private LinearLayout shopCarTab;
	private LinearLayout mineTab;
	private FrameLayout bottomBar;
	
	private ImageView fuliTabIcon;
	private ImageView mallTabIcon;
	private ImageView classifyTabIcon;
	private ImageView shopCarTabIcon;
	private ImageView mineTabIcon;
	
	private TextView fuliTabText;
	private TextView classifyTabText;
	private TextView shopCarTabText;
	private TextView mineTabText;
	

	private FragmentTab<?> mallTabItem; //积分商城
	private FragmentTab<?> classifyTabItem; //分类
	private FragmentTab<?> shopCarTabItem; //购物车
	private FragmentTab<?> mineTabItem; //个人中心
	private FragmentTab<?> fuliTabItem; //福利

	/**
	 * Blue for the selected tab's text and grey for the others; updateTabSelection applies them
	 * after resetting every tab.
	 */
	int selectedColor = Color.parseColor("#3B8EDE");
	int normalColor = Color.parseColor("#5C5C5C");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_page_main);
		// initTitleBar must run first because it calls findTabViews, which binds the icon and text
		// views that updateTabSelection touches; in the reverse order those fields would still be
		// null.
		initTitleBar();
		initTabs();
		// Every tab switch in this class pairs selectTab with updateTabSelection on the same tag, so
		// the highlighted icon matches the fragment on screen.
		tabManager.selectTab("mall_tab_mall");
		updateTabSelection("mall_tab_mall");
		// Reads the benefit-gift switch from the session config, so that config must already be
		// stored under "TaiheConfigBean" when the activity is created.
		updateFuliTabVisibility();
	}
	
	
	private void initTitleBar(){
		initTitleBar("积分商城", this);
		// INVISIBLE rather than GONE, so the button still takes up its space in the title bar.
		leftBackButton.setVisibility(View.INVISIBLE);
		findTabViews();
		
		
	}
	
	private void findTabViews(){
		bottomBar = (FrameLayout)findViewById(R.id.mall_bottom);
		fuliTab = (LinearLayout)findViewById(R.id.mall_tab_layout_fuli);
		fuliTabIcon = (ImageView)findViewById(R.id.mall_tab_layout_fuli_iv);
		fuliTabText = (TextView)findViewById(R.id.mall_tab_layout_fuli_tv);
		
		mallTab = (LinearLayout)findViewById(R.id.mall_tab_layout_mall);
		mallTabIcon = (ImageView)findViewById(R.id.mall_tab_layout_mall_iv);
		mallTabText = (TextView)findViewById(R.id.mall_tab_layout_mall_tv);
		
		classifyTab = (LinearLayout)findViewById(R.id.mall_tab_layout_classify);
		classifyTabIcon = (ImageView)findViewById(R.id.mall_tab_layout_classify_iv);
		classifyTabText = (TextView)findViewById(R.id.mall_tab_layout_classify_tv);
		
		shopCarTab = (LinearLayout)findViewById(R.id.mall_tab_layout_shop_car);
		shopCarTabIcon = (ImageView)findViewById(R.id.mall_tab_layout_shop_car_iv);
		shopCarTabText = (TextView)findViewById(R.id.mall_tab_layout_shop_car_tv);
		
		mineTab = (LinearLayout)findViewById(R.id.mall_tab_layout_mine);
		mineTabIcon = (ImageView)findViewById(R.id.mall_tab_layout_mine_iv);
		mineTabText = (TextView)findViewById(R.id.mall_tab_layout_mine_tv);
		
		// All five tabs share this activity as their listener; onClick tells them apart by
		// comparing view identity.
		fuliTab.setOnClickListener(this);
		mallTab.setOnClickListener(this);
		classifyTab.setOnClickListener(this);
		shopCarTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
		//购物车数量角标
		shopCarBadge = new BadgeView(this, shopCarTab);
		// The badge hangs on the cart tab and starts hidden with "0"; onEventMainThread shows it
		// only when a positive count arrives.
		shopCarBadge.setText("0");
		shopCarBadge.setBadgeMargin(35, 0);
		shopCarBadge.setBadgeBackgroundColor(Color.parseColor("#398EDF"));
		shopCarBadge.hide();
	}
	
	
	@Override
	protected void onResume() {
		// A logged-in user's count is requested on every resume, so changes made on other screens
		// show up on return; the reply comes back asynchronously to ClientAccessCallback. When
		// logged out, the badge is hidden at once.
		if(AppHelper.isLoggedIn()){
			loadCartQuantity();
		}else{
			shopCarBadge.hide();
		}
		super.onResume();
	}


	/**
	 * The tags registered here are the only values selectTab accepts, and ItemEvent labels must use
	 * them too. The mall tab is added first and is the one onKeyDown falls back to.
	 */
	private void initTabs(){
		// Every tab's fragment is placed in the mall_activity_content container; only the mall and
		// classify tabs are given an argument Bundle.
		tabManager = new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);
		//积分商城
		mallTabItem = new SimpleFragmentTab(this, "mall_tab_mall", MarketPageFragment.class, 
				new Bundle());
		tabManager.addTab(mallTabItem);
		//福利
		fuliTabItem = new SimpleFragmentTab(this, "mall_tab_fuli", FuLiPageFragment.class);
		tabManager.addTab(fuliTabItem);
		//商品分类
		classifyTabItem = new SimpleFragmentTab(this, "mall_tab_classify", 
				N_MallClassifyPageFragment.class, new Bundle());
		tabManager.addTab(classifyTabItem);
		//购物车
		shopCarTabItem = new SimpleFragmentTab(this, "mall_tab_shop_car", 
				ShopCartPageFragment.class);
		tabManager.addTab(shopCarTabItem);
		//个人中心
		mineTabItem = new SimpleFragmentTab(this, "mall_tab_mine", MinePageFragment.class);
		tabManager.addTab(mineTabItem);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {		
		super.onNewIntent(intent);
	}
	
	/**
	 * Resets all five tabs to their normal icon and grey text, then highlights the tab matching
	 * tag and sets the title and title-bar visibility. The bar is visible only for the fuli and
	 * mine tabs. An unknown tag leaves every tab unhighlighted and the title unchanged. Example:
	 * "mall_tab_shop_car" gives the pressed cart icon, blue text and a hidden title bar.
	 */
	public void updateTabSelection(String tag) {
		fuliTabIcon.setBackgroundResource(R.drawable.home_icon_normal);
		fuliTabText.setTextColor(normalColor);
		
		mallTabIcon.setBackgroundResource(R.drawable.mall_icon_normal);
		mallTabText.setTextColor(normalColor);
		
		classifyTabIcon.setBackgroundResource(R.drawable.classify_icon_normal);
		classifyTabText.setTextColor(normalColor);
		
		shopCarTabIcon.setBackgroundResource(R.drawable.shopcar_icon_normal);
		shopCarTabText.setTextColor(normalColor);
		
		mineTabIcon.setBackgroundResource(R.drawable.mine_icon_normal);
		mineTabText.setTextColor(normalColor);
		if(tag.equals("mall_tab_fuli")){
			fuliTabIcon.setBackgroundResource(R.drawable.home_icon_pressed);
			fuliTabText.setTextColor(selectedColor);
			setTitleForTab(tag);
			setTitleBarVisibility(View.VISIBLE);
		}else if(tag.equals("mall_tab_mall")){
			mallTabIcon.setBackgroundResource(R.drawable.mall_icon_pressed);
			mallTabText.setTextColor(selectedColor);
			setTitleForTab(tag);
			setTitleBarVisibility(View.GONE);
		}else if(tag.equals("mall_tab_classify")){
			classifyTabIcon.setBackgroundResource(R.drawable.classify_icon_pressed);
			classifyTabText.setTextColor(selectedColor);
			setTitleForTab(tag);
			setTitleBarVisibility(View.GONE);
		}else if(tag.equals("mall_tab_shop_car")){
			shopCarTabIcon.setBackgroundResource(R.drawable.shopcar_icon_pressed);
			shopCarTabText.setTextColor(selectedColor);
			setTitleForTab(tag);
			setTitleBarVisibility(View.GONE);
		}else if(tag.equals("mall_tab_mine")){
			mineTabIcon.setBackgroundResource(R.drawable.mine_icon_pressed);
			mineTabText.setTextColor(selectedColor);
			setTitleForTab(tag);
			setTitleBarVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Maps each of the five tab tags to its title; any other tag keeps the current title.
	 */
	public void setTitleForTab(String tag){
		if(tag.equals("mall_tab_fuli")){
			setTitleText("礼物说");
		}else if(tag.equals("mall_tab_mall")){
			setTitleText("积分商城");
		}else if(tag.equals("mall_tab_classify")){
			setTitleText("商品分类");
		}else if(tag.equals("mall_tab_shop_car")){
			setTitleText("购物车");
		}else if(tag.equals("mall_tab_mine")){
			setTitleText("个人中心");
		}
	}
	
	@Override	
	public void onClick(View view) {
		// Each tab layout maps to the tag registered for it in initTabs; the remaining branches
		// take no action.
		if(view == fuliTab){
			tabManager.selectTab("mall_tab_fuli");
			updateTabSelection("mall_tab_fuli");
		}else if(view == mallTab){
			tabManager.selectTab("mall_tab_mall");
			updateTabSelection("mall_tab_mall");
		}else if(view == classifyTab){
			tabManager.selectTab("mall_tab_classify");
			updateTabSelection("mall_tab_classify");
		}else if(view == shopCarTab){
			tabManager.selectTab("mall_tab_shop_car");
			updateTabSelection("mall_tab_shop_car");
		}else if(view == mineTab){
			tabManager.selectTab("mall_tab_mine");
			updateTabSelection("mall_tab_mine");
		}else if(view == leftBackIcon){
			
		}else if(view == rightButton){
			
		}else if(view == rightButton){
			
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			// Back on any tab other than the mall tab returns to the mall tab and consumes the
			// key. On the mall tab it opens the exit dialog and also consumes the key. The
			// check is by identity, so it relies on getCurrent returning the object added in
			// initTabs.
			if(tabManager.getCurrent() != mallTabItem){
				tabManager.selectTab("mall_tab_mall");
				updateTabSelection("mall_tab_mall");
				return true;
			}else{
				AppHelper.showExitDialog(context);
				return true;
			}
		}
		// Keys other than back get the default activity handling.
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onEventMainThread(Object result) {
		// Code 0 marks a cart-count update. The badge is shown only for a logged-in user whose
		// count is above zero: "3" shows 3, while "0" or an empty string hides it. The text must
		// parse as a decimal int, because Integer.valueOf throws otherwise.
		if(result instanceof TextCodeEvent){
			TextCodeEvent e = (TextCodeEvent) result;
			String countStr = e.getText();
			int type = e.getCode();
			if(type==0){
				app.getLogger().log("onEventMainThread -countStr:"+countStr+"type"+type);
				if(AppHelper.isLoggedIn()){
					if(!TextUtils.isEmpty(countStr)){
						if(Integer.valueOf(countStr)>0){
							shopCarBadge.setText(countStr);
							shopCarBadge.show();
						}else{
							shopCarBadge.setText(countStr);
							shopCarBadge.hide();
						}
					}else{
						shopCarBadge.setText(countStr);
						shopCarBadge.hide();
					}
				}else{
					shopCarBadge.hide();
				}
			}
		}else if(result instanceof ItemEvent){
			ItemEvent itemEvent = (ItemEvent)result;
			
			if (itemEvent != null) {
				
				// The label "tab_home" closes this activity and posts a MessageEvent of the same
				// name on the default bus. Any other label is used as one of the tab tags from
				// initTabs and selects that tab.
				if (itemEvent.getLabel().equals("tab_home")) {
					//进入主页
					this.finish();
					MessageEvent msg = new MessageEvent();
					msg.setName("tab_home");
					EventBus.getDefault().post(msg);
				} else {
					//切换tab
					tabManager.selectTab(itemEvent.getLabel());
					updateTabSelection(itemEvent.getLabel());
				}
			}
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void loadCartQuantity() {
		
		RequestParams params = new RequestParams();
		// Sends an empty parameter set; the reply goes to a ClientAccessCallback bound to this
		// activity.
		RestApi.getShoppingCartQuantity(this, params, new ClientAccessCallback(this));
	}
	
	public void updateFuliTabVisibility() {
		TaiheConfigBean config = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
		// GONE removes the tab from the bottom bar's layout, not only from view. The config is
		// dereferenced without a check, so it must be non-null here.
		if(config.isBenefitGiftOnOff()){
			//福利开关
			fuliTab.setVisibility(View.VISIBLE);
		}else{
			fuliTab.setVisibility(View.GONE);
		}
	}

}

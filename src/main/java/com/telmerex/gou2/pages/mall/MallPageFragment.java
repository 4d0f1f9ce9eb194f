/*
 * Builds the mall home page: a pull-to-refresh scroll view holding a banner carousel, a category
 * grid, a hidden goods view and a liked-products strip. The root view is inflated once and reused
 * whenever the view is recreated. Categories come first from the session cache, and then the app
 * menu is requested. Once onClassifyLoaded runs, a single point-mall query covering every category
 * is sent, and its reply ends the pull refresh. The logo and banners are read from the
 * session-stored config on resume, on EmptyEvent and in refreshItems.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.CircleFlowIndicator;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.common.views.ViewFlow;
import com.telmerex.gou2.event.entity.EmptyEvent;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.ClassifyBeanFunctions;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.pages.home.BannerAdapter;
import com.telmerex.gou2.pages.home.MallClassifyAdapter;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MallPageFragment extends BaseFragment implements View.OnClickListener{
	
	View mallLayout;
	MallGoodsItemView goodsItemView;
	LikeProductItemView likeProductView;
	
	PullToRefreshScrollView refreshScrollView;
	
	
	private ViewGroup rootView;
	private ViewFlow bannerFlow;
	private BannerAdapter bannerAdapter;
	private Button headerButton;
	private View headerView;
	
	private MyGridView gridView;
	MallClassifyAdapter classifyAdapter;
	
	private Button searchButton;
	private ImageView logoView;
	private TaiheConfigBean configBean;
	
	private ArrayList<ProductSet> productList = new ArrayList<ProductSet>();
	ClassifyBeanFunctions classifyFunctions = new ClassifyBeanFunctions();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onCreate");
	}
	
	private void prepareView(){
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		
		// The inflated tree is kept in rootView and reused when the fragment's view is created
		// again, so the views, adapters and listeners set up in initViews are built only once.
		if (rootView == null){
			rootView = (ViewGroup)inflater.inflate(R.layout.layout_mall_page, null);
			
			refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scrollview);
			// A refresh starts only on a pull down from the top, and the content may keep
			// scrolling while the refresh runs.
			refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			refreshScrollView.setScrollingWhileRefreshingEnabled(true);
			refreshScrollView.setOnRefreshListener(new MallRefreshListener(this));
	
	        refreshScrollView.getRefreshableView();
			
			initViews(rootView);
		}
		
		// A reused root may still be attached to its old container; a View can have only one
		// parent, and adding it again would throw IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		prepareView();
		
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onCreateView");
		return rootView;
	}
	

	
	private void initViews(ViewGroup rootView){
		initTitleBar(rootView, "", this);
		
		searchButton = (Button)rootView.findViewById(R.id.common_base_bt_right_serch);
		logoView = (ImageView)rootView.findViewById(R.id.common_base_iv_title_logo);
		
		searchButton.setOnClickListener(this);
		
		bannerFlow = (ViewFlow)rootView.findViewById(R.id.viewflow);
		CircleFlowIndicator indic = (CircleFlowIndicator)rootView.findViewById(R.id.viewflowindic);
		bannerFlow.setFlowIndicator(indic);
		
		// The config must already be in the session store, because getBannerBean is called on it
		// without a null check.
		configBean = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
		bannerAdapter = new BannerAdapter(getActivity(), configBean.getBannerBean());
		bannerFlow.bindAdapter(bannerAdapter, 0);
		bannerFlow.startAutoFlow();
		
		//初始化分类
		mallLayout = rootView.findViewById(R.id.layoutMallPageMall);
		gridView = (MyGridView)mallLayout.findViewById(R.id.home_mall_gridview);
		classifyAdapter = new MallClassifyAdapter(getActivity(), 1);
		// This first fill uses whatever list the new ClassifyBeanFunctions holds; the cached list
		// replaces it below, so the grid shows cached categories before the menu request answers.
		classifyAdapter.setItems(classifyFunctions.getClassifyList());
		gridView.setAdapter(classifyAdapter);
		gridView.setOnItemClickListener(new MallClassifyItemClickListener(this));
		
		//商品分类列表
		goodsItemView = (MallGoodsItemView)rootView.findViewById(R.id.layoutMallGoodsItemView);
		// Hidden from the start; nothing in this class shows it again.
		goodsItemView.setVisibility(View.GONE);
		//喜欢
		likeProductView = (LikeProductItemView)rootView.findViewById(R.id.layoutLikeProductItemView);
		
		//读取缓存的分类列表
		@SuppressWarnings("unchecked")
		ArrayList<ClassifyBean> list = (ArrayList<ClassifyBean>)TaiheApplication.getInstance().
				getSessionStore().getObject("HomeClassifyBean");
		classifyFunctions.setClassifyList(list);
		classifyAdapter.setItems(classifyFunctions.getClassifyList());
		
		// loadMenu goes through requestAppMenu, which requests the app menu for Android
		// and hands the result to MallClassifyCallback.
		loadMenu();
		onDataLoaded();
	}
	
	@Override
	public void onClick(View view) {
		if(view == headerButton){
			
		}else if(view == headerView){
			
		}else if(view == searchButton){
			// The search button opens product search through PageNavigator.
			PageNavigator.openSearchProduct(getActivity());
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onDestroy");
	}	
	
	@Override
	public void onResume() {
		
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onResume");
		// Read afresh on every resume; if no config is stored, the logo is left as it is.
		config = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
		if(config!=null){
			TaiheApplication.getImageLoader().displayImage(config.getTradeMarkUrl(), logoView, 
					AppHelper.createImageOptions(R.drawable.logo));
		}
		
		super.onResume();
	}
	
	@Override
	public void onPause() {
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onPause");
		super.onPause();
	}
	
	@Override
	public void onStart() {
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onStart");
		super.onStart();
	}
	
	@Override
	public void onStop() {
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onStop");
		super.onStop();
	}
	
	@Override
	public void onEventMainThread(Object result) {
		if(null != result){
			if(result instanceof EmptyEvent){
				EmptyEvent e = (EmptyEvent) result;
				if(e!=null){
					// An EmptyEvent reloads the logo and the banner list from the session config.
					config = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
					if(config!=null){
						TaiheApplication.getImageLoader().displayImage(config.getTradeMarkUrl(), logoView, 
								AppHelper.createImageOptions(R.drawable.logo));
						
						// bannerFlow and bannerAdapter are assigned together in initViews, so a
						// non-null bannerFlow means the adapter exists too.
						if(null != bannerFlow){
							   bannerAdapter.setBanner(config.getBannerBean());
						}
					}
				}
				
			}
		}		
	
	}
	
	public void loadMenu(){
		requestAppMenu();
	}
	
	public void requestAppMenu(){
		RequestParams params = new RequestParams();
		// The menu is requested for the android app type, and MallClassifyCallback is handed this
		// fragment.
		params.put("appType", "android");
		RestApi.getAppMenu(getActivity(), params, new MallClassifyCallback(this));
	}
	
	private class SubfunctionResponseHandler extends JsonResponseHandler{
		
		/**
		 * This field is separate from the fragment's loading flag; onRequestFinish clears the
		 * fragment's flag through MallPageFragment.this.
		 */
		boolean loading = false;
		
		public SubfunctionResponseHandler(boolean loading) {
			super();
			this.loading = loading;
		}
		
		@Override
		public void onRequestStart() {
			super.onRequestStart();
		}
		@Override
		public void onRequestSuccess(int statusCode, Header[] headers, JSONObject json) {
			super.onRequestSuccess(statusCode, headers, json);
			
			// Success and failure both end the pull-refresh animation, so a pull started by the
			// user stops on either outcome.
			refreshScrollView.onRefreshComplete();
		}
		@Override
		public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable,
				JSONObject errorResponse) {
			super.onRequestFailure(statusCode, headers, throwable, errorResponse);
			
			refreshScrollView.onRefreshComplete();
			
			if(errorResponse!=null){
				TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
				
				// The server's Desc text is shown as a centered toast; nothing is shown when the
				// failure carries no JSON body.
				String desc = errorResponse.optString("Desc");
				
				MessageToast toast = new MessageToast(getActivity(), desc);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			
		}
		@Override
		public void onRequestFinish() {
			super.onRequestFinish();
			// Clears the fragment's flag after either outcome.
			MallPageFragment.this.loading = false;
		}
	}
	
	public void loadSubfunctions(){
		RequestParams params = new RequestParams();
		// The subfuntionset parameter carries the JSON built from the current category list.
		params.put("subfuntionset", createMallParamJson());
		RestApi.getPointMall(getActivity(), params, new SubfunctionResponseHandler(loading));
	}
	
	boolean loading = false;
	
	public void onDataLoaded(){
		
	}
	
	/**
	 * A pull reloads the menu; MallClassifyCallback then calls onClassifyLoaded.
	 */
	public void loadData(){
		loadMenu();
	}
	
	/**
	 * Shows the banners of the config now in the session.
	 */
	public void refreshItems(){
		config = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
		if(config!=null){
			bannerAdapter.setBanner(config.getBannerBean());
		}
	}
	
	/**
	 * With the menu in place, its point-mall entries are requested; that handler ends the pull.
	 */
	public void onClassifyLoaded(){
		loadSubfunctions();
	}
	
	/**
	 * Builds a JSON array with one entry per category, each asking for page 1 with 6 items. For
	 * example, three cached categories give a three-entry array, and an empty list gives [].
	 */
	public String createMallParamJson(){
		List<MallParam> plist = new ArrayList<MallParam>();
		for(ClassifyBean bean:classifyFunctions.getClassifyList()){
			MallParam p = new MallParam();
			p.setId(bean.getID());
			p.setPageindex(1L);
			p.setPagesize(6L);
			plist.add(p);
		}
		String str = new Gson().toJson(plist);
		app.getLogger().log("//////createMallParam:"+str);
		return str;
	}
}

/*
 * Shows the products of one mall category: a header grid of subcategories, three sort tabs, a
 * product grid and/or list with a load-more button, and a right-side drawer of filter groups.
 * Every product query goes through loadProducts, which re-reads the search box and the drawer's
 * chosen options, serialises them with the category, sort and page into a one-element JSON array
 * and sends it with a ProductLoadCallback. That callback replaces or extends products, pushes the
 * list into whichever of the grid and list is visible, and advances pageIndex. Paging state
 * (pageIndex, isLoadingMore, products) is package-visible and is reset directly by
 * CategoryClickListener as well as by resetAndLoad. Replies to requests sent before the latest
 * resetAndLoad are ignored through loadGeneration.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.TextCodeEvent;
import com.telmerex.gou2.event.entity.TextEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductFilterBean;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.mall.search.ProductListAdapter;
import com.telmerex.gou2.util.ContextUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.BadgeView;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the sort tabs, load-more, filter, search, cart, drawer
 * submit and drawer reset buttons; onClick tells them apart by comparing view identity.
 */
public class ClassifyDetailsPageFragment extends BaseFragment implements View.OnClickListener {

	private ViewGroup rootView;
	/******************************************
	 * 
	 * 标题部分
	 * 
	 *******************************************/

	/**
	 * 通过参数传入的MallClassifyBean对象
	 */
	private MallClassifyBean classifyBean;// MallClassifyBean

	/******************************************
	 * 
	 * 类别部分
	 * 
	 *******************************************/
	private View headerLayout;
	private MyGridView categoryGrid;
	/**
	 * Package-visible so CategoryClickListener can push the list back after changing selection
	 * flags.
	 */
	ClassifyMenuAdapter categoryAdapter;

	/******************************************
	 * 
	 * 产品部分
	 * 
	 *******************************************/
	private View productLayout;// 最外层的布局
	/**
	 * The layout may lack this grid or the list below, or have either not VISIBLE; each adapter
	 * exists only if its view was visible in initViews, so every later update repeats the same
	 * null-and-visibility check before touching it.
	 */
	MyGridView productGridView;
	ProductSetAdapter productGridAdapter;

	ListView productList;
	ProductListAdapter productListAdapter;
	/**
	 * Wraps the product area; hidden whenever the category or sort is changed and shown again once
	 * a load returns at least one product.
	 */
	View productListLayout;// 最外层的布局

	/**
	 * During a load-more request this button is hidden and loadingView shown; a successful reply
	 * swaps them back.
	 */
	private View loadMoreButton;
	private View loadingView;

	private LinearLayout sortButtons;

	private RelativeLayout recommendButton;
	private TextView recommendText;
	private View recommendLine;

	private RelativeLayout salesButton;
	private TextView salesText;
	private View salesLine;
	private View salesArrow;

	private RelativeLayout priceButton;
	private TextView priceText;
	private View priceLine;

	private MyGridView productGrid;
	/**
	 * Holds one of the three values set in selectSort and is sent as the query's type.
	 */
	String sortType = "salesvolumn";// 排列方式：销量，默认为“salesvolumn”
	/**
	 * 1-based page sent with the next request; it advances only after a reply that contains
	 * products, so after page 1 arrives it is 2, and an empty reply leaves it unchanged.
	 */
	long pageIndex = 1;// 页索引
	private long pageSize = 8;
	String categoryId = "";
	/**
	 * Read when a reply arrives, not when its request was sent: true makes the reply append to
	 * products, false makes it replace them.
	 */
	boolean isLoadingMore = false;
	/**
	 * Advanced by every reset; replies to requests made before the latest reset are ignored.
	 */
	private int loadGeneration = 0;

	/********************************************************
	 * 
	 * 右滑菜单部分
	 * 
	 ********************************************************/
	/**
	 * 根布局
	 */
	private DrawerLayout drawerLayout = null;
	/**
	 * 搜索文本框
	 */
	private EditText searchEdit;
	/**
	 * 侧滑菜单开关按钮
	 */
	private Button filterButton;
	/**
	 * 搜索按钮
	 */
	private Button searchButton;
	/**
	 * 购物车按钮
	 */
	private Button cartButton;
	/**
	 * 购物车数量
	 */
	private BadgeView cartBadge;
	/**
	 * 标题栏
	 */
	private RelativeLayout titleLayout;
	/**
	 * 筛选提交按钮
	 */
	private LinearLayout filterSubmitButton;
	/**
	 * 提交按钮分割线
	 */
	private View filterSeparator2;
	/**
	 * 筛选重置按钮
	 */
	private LinearLayout filterResetButton;
	/**
	 * 提交按钮分割线
	 */
	private View filterSeparator1;
	/**
	 * 筛选listview
	 */
	private ListView categoryList;

	/**
	 * Backing list of the header grid; CategoryClickListener indexes it by tapped position and
	 * moves the selection flag within it.
	 */
	ArrayList<MallClassifyBean> categories =  new ArrayList<MallClassifyBean>();
	
	/**
	 * Products shown so far, in page order; the product click listeners index it by position, so
	 * it must match what the adapters hold.
	 */
	ArrayList<ProductSet> products = new ArrayList<ProductSet>();

	/**
	 * Filter groups in the drawer; each group's index is its chosen option, where 0 means no
	 * restriction in readFilterValues.
	 */
	ArrayList<ProductFilterBean> filters = new ArrayList<ProductFilterBean>();

	ProductFilterAdapter filterAdapter;

	/**
	 * Read by closeDrawerIfOpen to decide whether Back closes the drawer instead of leaving the
	 * page.
	 */
	boolean drawerOpen = false;
	DrawerLayout.DrawerListener drawerListener = new FilterDrawerListener(this);
	/**
	 * 搜索关键字
	 */
	private String searchKeyword = "";
	/**
	 * 品牌id
	 */
	private String brandId = "";
	
	/**
	 * 供货商id
	 */
	private String vendorId = "";
	/**
	 * 最小价格
	 */
	private String minPrice = "";
	/**
	 * 最大价格
	 */
	private String maxPrice = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onCreate");
		// Arguments must carry "MallClassifyBean"; initViews and loadCategoryProducts both
		// dereference it.
		Bundle arguments = getArguments();
		classifyBean = (MallClassifyBean) arguments
				.getSerializable("MallClassifyBean");

	}

	/**
	 * initViews must run before initData, because the first load's reply writes into adapters and
	 * layouts that initViews creates and looks up.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_classify_detail_page ,null);
		initViews(rootView);
		initData();
		
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onCreateView");
		
		return rootView;
	}


	private void initData() {
		
		loadCategoryProducts();
	}
	
	private void initViews(ViewGroup layout) {
		
		/******************************************************
		 * 
		 * 标题
		 * 
		 ******************************************************/
		initTitleBar(layout,classifyBean.getName(),this); //InitTitle
		
		/******************************************************
		 * 
		 * 顶上类别
		 * 
		 ******************************************************/
		headerLayout = layout
				.findViewById(R.id.layoutClassifyDetailPageHead);
		
		categoryGrid = (MyGridView) headerLayout.findViewById(R.id.home_mall_gridview);
		categoryGrid.setHorizontalSpacing(0);
		categoryGrid.setVerticalSpacing(0);
		categoryGrid.setBackgroundColor(getResources().getColor(R.color.white));

		@SuppressWarnings("unused")
		String[] names = getResources().getStringArray(R.array.classifypoductdetails_item_name);
		categoryAdapter = new ClassifyMenuAdapter(getActivity(), R.layout.layout_mall_page_classify_poductdetails_head_item, 3); //Inject Item Layout
		categoryAdapter.setItems(categories); //Map Model With View
		categoryGrid.setAdapter(categoryAdapter);
		categoryGrid.setOnItemClickListener(new CategoryClickListener(this));
		
		
		/******************************************************
		 * 
		 * 产品排序
		 * 
		 ******************************************************/
		productLayout = layout.findViewById(R.id.layoutSelectPoductdetails);
		
		productGridView = (MyGridView) productLayout.findViewById(R.id.product_gridview);

		if(productGridView != null && productGridView.getVisibility() ==  View.VISIBLE){
		
			productGridAdapter = new ProductSetAdapter(getActivity()); //Inject Product Grid
			productGridView.setAdapter(productGridAdapter);
			productGridView.setOnItemClickListener(new ProductClickListener(this));
			
		}
		
		productList = (ListView)layout.findViewById(R.id.product_list);
		
		if(productList != null && productList.getVisibility() ==  View.VISIBLE){
			
			productListAdapter =  new ProductListAdapter(getActivity(), 2);
			productList.setAdapter(productListAdapter);
			// Sizes the list to its adapter's content immediately; later updates call this again
			// after each setItems.
			adjustListHeight(productList);
			productList
					.setOnItemClickListener(new ProductListClickListener(this));
		}
	
		productListLayout = productLayout
				.findViewById(R.id.product_liat_layout);
		loadMoreButton = productLayout
				.findViewById(R.id.product_pull_list_more);
		loadingView = productLayout
				.findViewById(R.id.product_pull_list_loading);
		loadMoreButton.setOnClickListener(this);
		sortButtons = (LinearLayout) productLayout
				.findViewById(R.id.sort_classify_buttons);
		recommendButton = (RelativeLayout) productLayout
				.findViewById(R.id.sort_classify_button_tj_product);
		recommendText = (TextView) productLayout
				.findViewById(R.id.sort_classify_button_tj_product_text);
		recommendLine = productLayout
				.findViewById(R.id.sort_classify_button_tj_product_line);

		salesButton = (RelativeLayout) productLayout
				.findViewById(R.id.sort_classify_button_sales);
		salesText = (TextView) productLayout
				.findViewById(R.id.sort_classify_button_sales_1);
		salesArrow = productLayout
				.findViewById(R.id.sort_classify_button_sales_arrow);
		salesLine = productLayout
				.findViewById(R.id.sort_classify_button_sales_product_line);

		priceButton = (RelativeLayout) productLayout
				.findViewById(R.id.sort_classify_button_price);
		priceText = (TextView) productLayout
				.findViewById(R.id.sort_classify_button_price_1);
		priceLine = productLayout
				.findViewById(R.id.sort_classify_button_price_product_line);

		productGrid = (MyGridView) productLayout
				.findViewById(R.id.product_gridview);// 产品显示列表

		/********************************************************
		 * 
		 * 侧滑菜单部分
		 * 
		 ********************************************************/
		searchEdit = (EditText) layout.findViewById(R.id.class_product_serch_et);//搜索textview
		
		filterButton = (Button) layout.findViewById(R.id.class_product_filter_bt);//筛选按钮
		filterButton.setOnClickListener(this);
		searchButton = (Button) layout.findViewById(R.id.class_product_seach_bt);//搜索按钮
		searchButton.setOnClickListener(this);
		cartButton = (Button) layout.findViewById(R.id.go_shopcart_btn);//购物车按钮
		cartButton.setOnClickListener(this);
		
		sortButtons.setOnClickListener(this);
		salesButton.setOnClickListener(this);
		priceButton.setOnClickListener(this);

		// Marks the sales tab active and sets sortType to salesvolumn, the same as the field's
		// default; it hides productListLayout, so it must follow the lookup of that view above.
		selectSort(1);

		drawerLayout = (DrawerLayout) layout.findViewById(R.id.drawer_layout);//侧或筛选栏
		drawerLayout.setDrawerListener(drawerListener);

		titleLayout = (RelativeLayout) layout.findViewById(R.id.common_title);
		filterSubmitButton = (LinearLayout) layout
				.findViewById(R.id.filter_submit_btn);
		filterSeparator2 = layout
				.findViewById(R.id.filter_separating_line_2);
		filterResetButton = (LinearLayout) layout
				.findViewById(R.id.filter_reset_btn);
		filterSeparator1 = layout
				.findViewById(R.id.filter_separating_line_1);
		categoryList = (ListView) layout.findViewById(R.id.category_last_list);		//List筛选条件ListView
		filterSubmitButton.setOnClickListener(this);
		filterResetButton.setOnClickListener(this);

		filterAdapter = new ProductFilterAdapter(getActivity());
		categoryList.setAdapter(filterAdapter);
		categoryList.setOnItemClickListener(new FilterItemClickListener(this));

		// 隐藏商品列表区域
		productListLayout.setVisibility(View.GONE);//设置默认不显示产品列表栏
		
		//设置购物数量
		cartBadge = new BadgeView(getActivity(), cartButton);
		cartBadge.setText(""+app.pendingCount);
		cartBadge.setBadgeMargin(0, 0);
		cartBadge.setBadgeBackgroundColor(Color.parseColor("#398EDF"));
		
		// The badge starts from the application's pending count and is shown only when that count
		// is above 0; later counts arrive through TextCodeEvent.
		if(app.pendingCount>0){
			cartBadge.show();
		}  else {
			cartBadge.hide();
		}
	}
	
	
	/**
	 * Makes the list exactly as tall as all its rows: each row is built through getView with no
	 * recycled view, measured unconstrained and summed, then one divider is added between each
	 * pair. For example 3 rows of 120 px with 2 px dividers give 360 + 2 * 2 = 364, and an empty
	 * adapter gives 0. Nothing changes when the list has no adapter, and the cast requires a
	 * ProductListAdapter.
	 */
	void adjustListHeight(ListView lv) {
		ProductListAdapter adapter = (ProductListAdapter) lv.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View listItem = adapter.getView(i, null, lv);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams par = lv.getLayoutParams();
			int dividerHeight = lv.getDividerHeight();
			par.height = totalHeight
					+ dividerHeight * Math.max(0, adapter.getCount() - 1);
			lv.setLayoutParams(par);
		}
	}
	
	/**
	 * Handles two event types: a TextEvent with code 2 and non-empty text adds the product whose
	 * id is that text to the cart, and a TextCodeEvent carries a cart count that drives the badge.
	 */
	@Override
	public void onEventMainThread(Object event) {

		if (event instanceof TextEvent) {
			/*
			 * 监听添加购物车
			 */
			TextEvent cartEvent = (TextEvent) event;
			if (cartEvent != null && !TextUtils.isEmpty(cartEvent.getText())) {
				if (cartEvent.getCode() == 2) {
					String id = cartEvent.getText();
					addToCart(id);
				}
			}
		} else if (event instanceof TextCodeEvent) {

			TextCodeEvent cartEvent = (TextCodeEvent) event;
			if (cartEvent != null) {
				String countStr = cartEvent.getText();

				if (!TextUtils.isEmpty(countStr)) {
					
					// The text must be a decimal integer or Integer.valueOf throws
					// NumberFormatException; a count of 0 or below hides the badge, as does empty
					// text.
					int count = Integer.valueOf(countStr);
					
					if(count>0){
						//有数字显示红点
						cartBadge.setText(countStr);
						cartBadge.show();

					}else{
						//无数字隐藏红点
						cartBadge.setText(countStr);
						cartBadge.hide();
					
					}
					

				} else {
					//无数字隐藏红点
					cartBadge.setText(countStr);
					cartBadge.hide();
				
				}
			}

		}
		
		
	}

	/**
	 * Maps index 0 to recommend, 1 to sales volume and 2 to points price, showing only that tab's
	 * underline; any other index leaves sortType and the underlines as they were but still hides
	 * the product area. It loads nothing; callers follow it with resetAndLoad.
	 */
	public void selectSort(int index) {
		
		productListLayout.setVisibility(View.GONE);//重新选择排序条件时隐藏
		
		switch (index) {
		case 0:
			recommendLine.setVisibility(View.VISIBLE);
			salesLine.setVisibility(View.GONE);
			priceLine.setVisibility(View.GONE);

			sortType = "recommend";

			break;
		case 1:
			recommendLine.setVisibility(View.GONE);
			salesLine.setVisibility(View.VISIBLE);
			priceLine.setVisibility(View.GONE);

			sortType = "salesvolumn"; //销量

			break;
		case 2:
			recommendLine.setVisibility(View.GONE);
			salesLine.setVisibility(View.GONE);
			priceLine.setVisibility(View.VISIBLE);
			sortType = "pointprice";    //积分价
			break;
		}

	}

	/**
	 * Starts the current query over from page 1: bumping loadGeneration makes any reply still in
	 * flight be ignored, and pushing the emptied list clears whichever product views are visible
	 * before the new request goes out.
	 */
	private void resetAndLoad() {
		pageIndex = 1;
		isLoadingMore = false;
		loadGeneration++;
		products.clear();
		
		if(productGridView != null && productGridView.getVisibility() ==  View.VISIBLE){
			productGridAdapter.setItems(products);
		} 	
 
		if(productList != null && productList.getVisibility() ==  View.VISIBLE){
			productListAdapter.setItems(products);
			adjustListHeight(productList);
		}
		
		
		loadProducts(categoryId, sortType);
	}

	@Override
	public void onClick(View v) {

		// The recommend tab has no listener of its own, so recommend is chosen by clicks delivered
		// to the sort bar container itself.
		if (v == sortButtons) {
			selectSort(0);
			resetAndLoad();

		} else if (v == salesButton) {
			
			selectSort(1);
			resetAndLoad();

		} else if (v == priceButton) {
			
			selectSort(2);
			resetAndLoad();

		} else if (v == loadMoreButton) {
			loadingView.setVisibility(View.VISIBLE);
			loadMoreButton.setVisibility(View.GONE);

			isLoadingMore = true;
			loadProducts(categoryId, sortType);
		} else if (v == filterButton) {//侧滑
			drawerLayout.openDrawer(Gravity.RIGHT);

		} else if (v == leftBackButton) {
			getActivity().finish();
		} else if (v == searchButton) {
			ContextUtil.hideSoftKeyboard(getActivity());//键盘隐藏
			resetAndLoad();

		} else if (v == filterSubmitButton) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
			resetAndLoad();

		} else if (v == filterResetButton) {
			for (ProductFilterBean f : filters) {
				f.setIndex(0);
				f.setSelecttype("");
			}
			filterAdapter.setItems(filters);

		} else if (v == cartButton){
			//进入购物车
			PageNavigator.openShopCart(getActivity());
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onDestroy");
	}

	@Override
	public void onResume() {
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onPause");
		super.onPause();
	}

	@Override
	public void onStart() {
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onStart");

		super.onStart();

	}

	@Override
	public void onStop() {
		TaiheApplication.getInstance().getLogger()
		.log("ClassifyDetailsPageFragment------------------: onStop");
		super.onStop();
	}

	/**
	 * Preselects the option stored in filters at position, so position must index filters;
	 * FilterOptionClickListener receives the position and the option labels to apply a choice.
	 */
	public void showSingleChoiceDialog(String title, String[] items,
			final int position) {
		new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setSingleChoiceItems(items, filters.get(position).getIndex(),
						new FilterOptionClickListener(this, position, items))
				.create().show();
	}
	
	/**
	 * 加载当前类别的产品
	 */
	public void loadCategoryProducts() {
		
		// Runs once from initData with the default sort and page 1; the category comes from the
		// bean in the fragment arguments.
		categoryId = classifyBean.getID();
		loadProducts(categoryId, sortType);
	}
	
	/**
	 * 从筛选菜单读取条件
	 */
	private void readFilterValues() {
		
		searchKeyword = searchEdit.getText().toString().trim();

		// Groups are told apart by name suffix: points price, brand and supplier. Option 0 clears
		// the value and any other option uses its key, so option indexes must line up with
		// getItems. A price key is split on '-', so '100-500' gives min 100 and max 500; a key
		// without '-' leaves the previous bounds in place. Groups with other names are ignored.
		for (ProductFilterBean f : filters) {
			int index = f.getIndex();

			if (f.getName().endsWith("积分价")) {
				if (index != 0) {
					String temp = f.getItems().get(index).getKey();
					String[] parts = temp.split("-");
					if (parts != null && parts.length > 1) {
						minPrice = parts[0];
						maxPrice = parts[1];
					}
				} else {
					minPrice = "";
					maxPrice = "";
				}
			} else if (f.getName().endsWith("品牌")) {
				if (index != 0) {
					brandId = f.getItems().get(index).getKey();
				} else {
					brandId = "";
				}
			} else if (f.getName().endsWith("供应商")) {
				if (index != 0) {
					vendorId = f.getItems().get(index).getKey();
				} else {
					vendorId = "";
				}
			}

		}
	}
	
	/**
	 * 加载产品
	 * @param categoryId
	 * @param type
	 */
	public void loadProducts(final String categoryId,
			final String type) {
		
		// The search box and filters are read on every call, load-more included, so text typed
		// since the last search is sent with the next page too.
		readFilterValues(); //从筛选菜单读取值

		app.isUpdating = true;

		app.getLogger().log("pageindex:" + pageIndex + "type:" + type 
				+ "id:" + categoryId);

		RequestParams params = new RequestParams();

		String pageParameters = buildSearchParams(categoryId, type,
				searchKeyword, brandId, vendorId, minPrice, maxPrice);
		params.put("searchfactor", pageParameters);
		

		app.getLogger().log(params.toString());

		// The callback records loadGeneration as it is constructed here, tagging this request with
		// the current generation.
		RestApi.getProductsByCatalog(getActivity(), params,
				new ProductLoadCallback(isLoadingMore));
	}	
	
	/**
	 * 产品查询加载参数
	 * @param categoryId
	 * @param type
	 * @param searchKeyword
	 * @param brandId
	 * @param vendorId
	 * @param minPrice
	 * @param maxPrice
	 */
	public String buildSearchParams(String categoryId,
			String type, String searchKeyword, String brandId, String vendorId,
			String minPrice, String maxPrice) {
		// Gson writes the list as a JSON array holding one object; page number and size come from
		// the fields, not from the arguments.
		ArrayList<MallParam> body = new ArrayList<MallParam>();

		MallParam p = new MallParam();
		
		p.setId(categoryId);
		p.setPageindex(pageIndex);
		p.setPagesize(pageSize);
		p.setType(type);
		p.setSearchcontent(searchKeyword);
		p.setBrandid(brandId);
		p.setVendorid(vendorId);
		p.setBeginprice(minPrice);
		p.setEndprice(maxPrice);
		body.add(p);

		return new Gson().toJson(body);
	}
	
	/**
	 * Fetches the drawer's filter groups; a successful reply replaces filters and the drawer
	 * adapter's items.
	 */
	public void loadFilters() {
		RequestParams params = new RequestParams();
		RestApi.getSearchConditions(getActivity(), params, new FilterLoadCallback(false));	
	}
	
	/**
	 * 左视图获取品牌、提供商等
	 */
	private class FilterLoadCallback extends JsonResponseHandler {
		boolean isRefresh = false;

		public FilterLoadCallback(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		public void onStart() {
			super.onStart();

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject responseBody) {

			super.onSuccess(statusCode, headers, responseBody);
			if (responseBody != null) {
				filters = ApiResponseParser.parseProductFilterList(String
						.valueOf(responseBody));

				filterAdapter.setItems(filters);

			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable error, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, error, errorResponse);

			// Shows the body's Desc text, which optString gives as an empty string when absent; a
			// failure without a JSON body shows nothing.
			if (errorResponse != null) {
				
				TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
				String str = errorResponse.optString("Desc");
				MessageToast toast = new MessageToast(getActivity(), str);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();

		}

	}
	
	/**
	 * 获取搜索产品列表
	 */
	private class ProductLoadCallback extends JsonResponseHandler {
		boolean isRefresh = false;
		/**
		 * Initialised when loadProducts constructs the callback, so it holds the generation
		 * current when the request was sent.
		 */
		final int generation = loadGeneration;

		public ProductLoadCallback(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		public void onStart() {
			super.onStart();

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject responseBody) {

			super.onSuccess(statusCode, headers, responseBody);
			// A resetAndLoad since this request was sent means the reply belongs to an old query;
			// dropping it keeps stale pages out of products.
			if (generation != loadGeneration) {
				return;
			}
			// A null body changes nothing, including the load-more button and the loading
			// indicator.
			if (responseBody != null) {
				ArrayList<ProductSet> parsedProducts = ApiResponseParser.parseProductSetsNested(
						String.valueOf(responseBody), "ClientAccessObject");
				if (parsedProducts != null && parsedProducts.size() > 0) {
					// Uses the fragment's current isLoadingMore, not this callback's isRefresh.
					if (isLoadingMore) { //判断是否是点击“更多”而加载的
						products.addAll(parsedProducts);
					} else {
						// A fresh load swaps in the parsed list; the adapters and listeners see it
						// because setItems and fragment.products are updated together.
						products = parsedProducts;
					}

					// Reveals the product area hidden by the last category or sort change.
					productListLayout.setVisibility(View.VISIBLE);
					/*******************************************************
					 * 装载产品列表
					 ********************************************************/
					if(productGridView != null && productGridView.getVisibility() ==  View.VISIBLE){
						productGridAdapter.setItems(products);
					}
					if(productList != null && productList.getVisibility() ==  View.VISIBLE){
						productListAdapter.setItems(products);
						adjustListHeight(productList);
					}
				
					pageIndex++; // 增加一页
				} else {
					
					// An empty page after load-more says there is no more data; on a fresh load it
					// says nothing matches the conditions.
					if(isLoadingMore){
						
						MessageToast toast = new MessageToast(getActivity(), "暂无更多数据");
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						
					}else{
						
						MessageToast toast = new MessageToast(getActivity(), "暂无符合条件商品");
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					
					
				}
				// Both branches end with the load-more button shown again and the loading
				// indicator hidden.
				loadingView.setVisibility(View.GONE);
				loadMoreButton.setVisibility(View.VISIBLE);

			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable error, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, error, errorResponse);

			// Same Desc toast as the filter callback; the load-more button and loading indicator
			// are left as they were.
			if (errorResponse != null) {
				
				TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
				String str = errorResponse.optString("Desc");
				MessageToast toast = new MessageToast(getActivity(), str);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			isRefresh = false;
		}

	}
	
	/**
	 * 关闭筛选菜单
	 */
	public boolean closeDrawerIfOpen() {

		// Returns true only when the drawer was open and is now being closed; the activity then
		// consumes Back.
		if (drawerOpen) {
			drawerLayout.closeDrawer(Gravity.RIGHT);
			return true;
		}
		return false;
	}
}

/*
 * Shows a mall page inside a pull-to-refresh scroll view: an auto-paging banner, a hidden category
 * view, and a list of products fetched from the server. The view tree is built once in
 * onCreateView and reused afterwards, with initViews wiring the title bar, banner and product
 * list. Each onResume calls loadProducts, which posts a JSON search request for the first ten
 * products of one fixed category with type salesvolumn. ProductListHandler then fills the list
 * adapter, stretches the ListView to its full content height and ends the pull-to-refresh state.
 * An EmptyEvent reloads the banner data from the session config.
 */
package com.telmerex.gou2.pages.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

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
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.BusinessCirclesBean;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.pages.api.ClassifyBeanFunctions;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.pages.home.BannerAdapter;
import com.telmerex.gou2.pages.mall.search.ProductListAdapter;
import com.telmerex.gou2.util.AppLogger;
import com.telmerex.gou2.util.PageNavigator;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class MarketJXPageFragment extends BaseFragment implements View.OnClickListener {


	private Button rightSearchButton;
	private Button backButton;

	private TaiheConfigBean config2;
	private ViewGroup rootView;
	private ViewFlow viewFlow;
	private BannerAdapter bannerAdapter;
	private View emptyView;
	private Button searchButton;

	private ArrayList<ProductSet> likeProductSets = new ArrayList<ProductSet>();
    MarketProposalProductItemView proposalItemView;
	MarketGoodsItemView goodsItemView;


	ClassifyBeanFunctions classify = new ClassifyBeanFunctions();
	boolean loading = false;

	ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();

	/**
	 * JXPageHandler is given this fragment, and initViews sends it message 0.
	 */
	Handler handler = new com.telmerex.gou2.pages.mall.JXPageHandler(this);

	//搜索版块内容
	private ListView           productList;
	private ProductListAdapter productAdapter;
	ArrayList<ProductSet>      resultProducts = new ArrayList<ProductSet>();

    PullToRefreshScrollView refreshScrollView;

    private String keyword     = "";
	private String sortOrder   = "";
	private String filterTag   = "";
	private String sourceTag   = "";
	private String categoryKey = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onCreate");
	}

	private void prepareView() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The tree is inflated and wired only on the first call. Later calls return the same
		// rootView, so the view fields keep their state when the fragment's view is recreated.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(
					R.layout.layout_market_page, null);

            refreshScrollView = (PullToRefreshScrollView)rootView.findViewById(R.id.pull_refresh_scrollview);
            //设置刷新的模式
            refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            refreshScrollView.setScrollingWhileRefreshingEnabled(true);
            //监听下拉刷新事件
            refreshScrollView.setOnRefreshListener(new JXPageRefreshListener(this));

            //获取ScroView
            refreshScrollView.getRefreshableView();

            initViews(rootView);
		}

		// A View can have only one parent, so the cached tree is detached from the container it
		// was last in. Adding it to a new container while still attached would throw
		// IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		prepareView();
		TaiheApplication.getInstance().getLogger().log("MallPageFragment------------------: onCreateView");
		return rootView;
	}

	private void initViews(ViewGroup rootView) {


		initTitleBar(rootView, "示例商城", this);

		rightSearchButton = (Button) rootView.findViewById(R.id.common_base_bt_right_serch);

		backButton = (Button) rootView.findViewById(R.id.common_base_bt_left_back);
		// The left button gets the search icon, and clicking it opens product search in onClick.
		// The bounds are set to the icon's minimum size because setCompoundDrawables uses the
		// drawable's existing bounds.
		Drawable d = getResources().getDrawable(R.drawable.icon_search_white);
		d.setBounds(0 ,0, d.getMinimumWidth(), d.getMinimumHeight());
		backButton.setCompoundDrawables(d, null, null, null);
		backButton.setOnClickListener(this);

		viewFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);
		CircleFlowIndicator indic = (CircleFlowIndicator) rootView
				.findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		// Reads the config stored in the session under TaiheConfigBean. The lines below
		// dereference it, so it must be present when the view is first built.
		config2 = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore().get("TaiheConfigBean");

        final ArrayList<String> bannerList = new ArrayList<String>();
        bannerList.add("http://img06.jiuxian.com/bill/2015/0728/aed0d6b1c4bd41c5af55e12af8b2ce69.jpg");
        bannerList.add("http://img08.jiuxian.com/bill/2015/0727/d3838695742b429391f265486db20a98.jpg");
        bannerList.add("http://img09.jiuxian.com/bill/2015/0728/05d1c7836d7f48d3b580794124a20448.jpg");
        // Three fixed image addresses overwrite the welcome list of the config's banner before the
        // adapter is built from it. This modifies the object returned by the session store in
        // place.
        config2.getBannerBean().setWelBeans(bannerList);
        bannerAdapter = new BannerAdapter(MarketJXPageFragment.this
                .getActivity(), config2.getBannerBean());

        // Starts at banner position 0 and begins automatic paging.
        viewFlow.setAdapter(bannerAdapter, 0);
        viewFlow.startAutoFlow();

		proposalItemView = (MarketProposalProductItemView) rootView.findViewById(R.id.layoutLikeProductItemView);

		goodsItemView = (MarketGoodsItemView) rootView.findViewById(R.id.layoutMallGoodsItemView);
		goodsItemView.setVisibility(View.GONE);

		handler.sendEmptyMessage(0);

		productList = (ListView) rootView.findViewById(R.id.product_list);
		productAdapter = new ProductListAdapter(getActivity());
		productList.setAdapter(productAdapter);

		// Product taps go to ProductSetClickListener, which receives this fragment.
		productAdapter.setItemClickListener(new ProductSetClickListener(this));
	}

	/**
	 * A ListView inside a scroll view does not size itself to all its rows, so its height is set
	 * to the sum of every row's measured height plus the dividers between rows.
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px. The success
		// handler calls this only after setting at least one item, so the count there is never
		// zero.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// Only the back button acts; the other three views fall through with no effect.
		if (v == searchButton || v == emptyView || v == rightSearchButton) {
		} else if (v == backButton) {
			PageNavigator.openSearchProduct(MarketJXPageFragment.this
					.getActivity());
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
		// Refreshes the config field inherited from BaseFragment from the session store on every
		// resume.
		config = (TaiheConfigBean) TaiheApplication.getInstance()
				.getSessionStore().get("TaiheConfigBean");

		if (config != null) {
		}

		BusinessCirclesBean business = (BusinessCirclesBean) TaiheApplication
				.getInstance().getSessionStore().get("BusinessCirclesBean");

		// Products are requested again on every resume, before the superclass onResume runs.
		loadProducts();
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
	public void onEventMainThread(Object event) {
		// Updates the existing banner adapter instead of rebuilding it. The viewFlow check skips
		// events that arrive before initViews has created the banner views and bannerAdapter.
		if (event instanceof EmptyEvent) {
			EmptyEvent e = (EmptyEvent) event;
			if (e != null) {
				config = (TaiheConfigBean) TaiheApplication.getInstance()
						.getSessionStore().get("TaiheConfigBean");
				if (config != null && viewFlow != null) {
					bannerAdapter.setBanner(config.getBannerBean());
				}
			}

		}
	}

    public void loadProducts() {
		// 获取销量优先的产品（默认）
		RequestParams params = new RequestParams();
		// The category id and the salesvolumn type are fixed, with no search text, brand, vendor
		// or price range.
		params.put("searchfactor",buildParamsJson("201507131043583782550c957f8de31","salesvolumn","","","","",""));
		AppLogger.getInstance().log(params.toString());
		// Each call sends a new request with loadMore false, and the results arrive in
		// ProductListHandler.
		RestApi.getProductsByCatalog(getActivity(), params, new ProductListHandler(false));
    }


	/**
	 * 构建查询参数的JSON串</p>
	 */
	public String buildParamsJson(String id, String type, String searchContent, String brandId,
								  String vendorId, String beginPrice, String endPrice) {
		// Example: every call yields a one-element JSON array holding a MallParam with pageindex
		// 1, pagesize 10 and the given strings.
		ArrayList<MallParam> params = new ArrayList<MallParam>();
		MallParam mallParam = new MallParam();
		mallParam.setId(id);
		mallParam.setPageindex(1L);
		mallParam.setPagesize(10L);
		mallParam.setType(type);
		mallParam.setSearchcontent(searchContent);
		mallParam.setBrandid(brandId);
		mallParam.setVendorid(vendorId);
		mallParam.setBeginprice(beginPrice);
		mallParam.setEndprice(endPrice);
		params.add(mallParam);
		Gson gson = new Gson();
		return gson.toJson(params);
	}

	/**
	 * The callbacks use the fragment's views and adapter directly, so they assume the view tree
	 * from initViews exists.
	 */
	private class ProductListHandler extends
			JsonResponseHandler {

		boolean loadMore = false;

		public ProductListHandler(boolean loadMore) {
			super();
			this.loadMore = loadMore;
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {

			super.onSuccess(statusCode, headers, response);
			if (response != null) {
				// Products are parsed from the ClientAccessObject part of the response text.
				ArrayList<ProductSet> products = ApiResponseParser.parseProductSetsNested((String.valueOf(response)), "ClientAccessObject");
				// A null or empty result leaves the previous list and its height in place.
				if (products != null && products.size() > 0) {
					resultProducts = products;
					productAdapter.setItems(resultProducts);

					// 按内容撑开ListView的高度
					setListViewHeight(productList);
				}

			}

            // Runs on every success, including empty results, so the pull-down indicator is
            // dismissed either way.
            refreshScrollView.onRefreshComplete();

        }

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (errorResponse != null) {
				TaiheApplication.getInstance().getLogger().log(
						"onFailure2:" + errorResponse.toString());
				// optString returns an empty string instead of throwing when Desc is missing.
				String errMsg = errorResponse.optString("Desc");
				MessageToast msgToast = new MessageToast(getActivity(), errMsg);
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			}

            // Runs whether or not an error body came back, ending the refresh state on failure
            // too.
            refreshScrollView.onRefreshComplete();
		}

		@Override
		public void onFinish() {
			super.onFinish();
			loadMore = false;
		}

	}


}

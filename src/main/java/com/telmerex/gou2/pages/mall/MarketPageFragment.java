/*
 * Builds the mall home view once. It fires three independent requests (first-level categories,
 * ads, special-price products) and posts a message that draws the category blocks. Each grid
 * adapter is bound to one of the fragment's list fields in initViews. Each response handler then
 * either refills that list in place or replaces it and hands the new list to its adapter. Only the
 * ad request ends the pull-to-refresh, so the other two answers can arrive after the indicator has
 * gone. Failures that carry a JSON body are logged and their Desc is toasted, as long as the
 * fragment still has an activity.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AdvertisementBean;
import com.telmerex.gou2.pages.api.AdvertisingItem;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.pages.api.ClassifyBeanFunctions;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.api.SpecialPriceProductBean;
import com.telmerex.gou2.pages.mall.classify.MallClassifyGridAdapter;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 主页 广告/分级tab/专题/下拉刷新: the mall tab of HomeMallPageActivity. Ads, first-level category
 * tabs, special products and the category blocks (from the session's "ProductBeanList") sit in a
 * pull-to-refresh scroll view; a pull reloads them all.
 */
public class MarketPageFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Ad items from every ad group, flattened. adAdapter holds this very list, so
	 * AdvertisementHandler clears and refills it rather than replacing it.
	 */
	ArrayList<AdvertisingItem> recommendItems = new ArrayList<AdvertisingItem>();
	/**
	 * Replaced by a new list on each successful classify response, so the adapter must be given
	 * the new list each time; mutating the old one would not reach the screen.
	 */
	ArrayList<MallClassifyBean> classifyList = new ArrayList<MallClassifyBean>();
	/**
	 * Replaced, like classifyList, on each special-price response that carries a product set.
	 */
	ArrayList<ProductSet> specialProducts = new ArrayList<ProductSet>();
	ArrayList<CategoryBean> categoryList = new ArrayList<CategoryBean>();
	ClassifyBeanFunctions classifyFunctions = new ClassifyBeanFunctions();
	MarketGoodsItemView goodsItemView;
	/**
	 * Cleared together with the refresh indicator in AdvertisementHandler.onFinish.
	 */
	boolean loading = false;

	private ViewGroup rootView;
	private PullToRefreshScrollView refreshScrollView;
	private Button searchButton;
	private AdvertisingAdapter adAdapter;
	private MallClassifyGridAdapter classifyAdapter;
	private GoodsGridAdapter specialAdapter;
	/**
	 * Message 0 to this handler is what redraws the category blocks; loadSpecialProducts sends it.
	 */
	private Handler handler = new PageHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built once and reused, like the other mall fragments; a cached view is detached from its
		// previous parent before it is returned.
		if (rootView == null) {
			// Inflated without a parent, because the cached view is attached to whatever container
			// hosts the fragment each time.
			rootView = (ViewGroup) inflater.inflate(R.layout.layout_market_home_page, null);
			initViews(rootView);
			// The three requests run side by side with no ordering between them; each handler only
			// touches its own grid.
			loadClassifies();
			loadAdvertisement();
			loadSpecialProducts();
		}
		// A cached view may still sit in its old parent. Adding a view that already has a parent
		// throws IllegalStateException, hence the removal before returning it.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initViews(ViewGroup rootView) {
		// The title bar gets this fragment as its click listener, so its clicks also arrive in
		// onClick.
		initTitleBar(rootView, "积分商城", this);
		// A tab of the mall host has nothing to go back to.
		leftBackButton.setVisibility(View.INVISIBLE);
		searchButton = (Button) rootView.findViewById(R.id.common_base_bt_right_serch);
		searchButton.setOnClickListener(this);

		refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scrollview);
		// Only a pull down from the top triggers a reload; there is no load-more at the bottom.
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(new PageRefreshListener(this));

		MyGridView adGrid = (MyGridView) rootView.findViewById(R.id.market_ad_gridview);
		adAdapter = new AdvertisingAdapter(getActivity(), 0, 0);
		// Each adapter is given the fragment's list object, so the later in-place refill of
		// recommendItems and the reassignments in the handlers both work through setItems.
		adAdapter.setItems(recommendItems);
		adGrid.setAdapter(adAdapter);
		adGrid.setOnItemClickListener(new AdItemClickListener(this));

		MyGridView classifyGrid = (MyGridView) rootView.findViewById(R.id.market_classify_gridview);
		classifyAdapter = new MallClassifyGridAdapter(getActivity(), 2);
		classifyAdapter.setItems(classifyList);
		classifyGrid.setAdapter(classifyAdapter);
		classifyGrid.setOnItemClickListener(new ClassifyTabClickListener(this));

		MyGridView specialGrid = (MyGridView) rootView.findViewById(R.id.market_special_gridview);
		specialAdapter = new GoodsGridAdapter(getActivity(), 0);
		specialAdapter.setItems(specialProducts);
		specialGrid.setAdapter(specialAdapter);
		specialGrid.setOnItemClickListener(new ProductSetItemClickListener(this));

		goodsItemView = (MarketGoodsItemView) rootView.findViewById(R.id.layoutMallGoodsItemView);
	}

	@Override
	public void onClick(View v) {
		// Identity check: clicks from other views wired to this listener, such as the title bar's,
		// do nothing here.
		if (v == searchButton) {
			PageNavigator.openSearchProduct(getActivity());
		}
	}

	/**
	 * 分级tab: the first-level categories.
	 */
	public void loadClassifies() {
		// Empty parameters: the whole first-level list is requested.
		RestApi.getFirstLevelCatalogs(getActivity(), new RequestParams(), new ClassifyHandler());
	}

	/**
	 * 广告; its handler ends the pull-to-refresh.
	 */
	public void loadAdvertisement() {
		RestApi.getAdvertisements(getActivity(), new RequestParams(), new AdvertisementHandler());
	}

	/**
	 * 专题 products, and the category blocks through PageHandler.
	 */
	public void loadSpecialProducts() {
		// The category message is queued before the request and does not depend on its answer, so
		// the blocks redraw on every reload even when the network fails.
		handler.sendEmptyMessage(0);
		RestApi.getSpecialPriceProducts(getActivity(), null, new SpecialProductHandler());
	}

	private void showError(JSONObject errorResponse) {
		// The response can arrive after the fragment has left its activity; without an activity
		// there is no context for the toast, so nothing is shown.
		if (errorResponse != null && getActivity() != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
			MessageToast toast = new MessageToast(getActivity(), errorResponse.optString("Desc"));
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	private class ClassifyHandler extends JsonResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (response != null) {
				// The parser takes JSON text, so the response object is turned back into a string
				// first.
				classifyList = ApiResponseParser.parseMallClassifyList(String.valueOf(response));
				classifyAdapter.setItems(classifyList);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			showError(errorResponse);
		}
	}

	private class AdvertisementHandler extends JsonResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (response != null) {
				ArrayList<AdvertisementBean> ads = ApiResponseParser.parseAdvertisementList(String.valueOf(response));
				// Every ad group's items are shown in one grid, in the order the server sends them. A
				// ClientAccessObject that is not an array parses to null and leaves the ads shown.
				if (ads != null) {
					// Cleared in place because adAdapter holds this same list; setItems is then
					// called again so the grid redraws.
					recommendItems.clear();
					for (AdvertisementBean ad : ads) {
						// Ad groups are concatenated in order; for example, groups of 2 and 3
						// items give one grid of 5.
						recommendItems.addAll(ad.getValue());
					}
					adAdapter.setItems(recommendItems);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			showError(errorResponse);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// The refresh indicator is stopped here and nowhere else in this fragment, so a pull
			// ends when the ad request finishes, whatever its outcome.
			loading = false;
			refreshScrollView.onRefreshComplete();
		}
	}

	private class SpecialProductHandler extends JsonResponseHandler {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// String.valueOf turns a null response into the text "null", so the parser always
			// receives a string.
			SpecialPriceProductBean bean = ApiResponseParser.parseSpecialPriceProduct(String.valueOf(response));
			// No body or no ClientAccessObject leaves the products already shown.
			if (bean != null && bean.getTSet() != null) {
				// The new set replaces the field, and the adapter gets the new list at once so the
				// grid matches it.
				specialProducts = bean.getTSet();
				specialAdapter.setItems(specialProducts);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			showError(errorResponse);
		}
	}
}

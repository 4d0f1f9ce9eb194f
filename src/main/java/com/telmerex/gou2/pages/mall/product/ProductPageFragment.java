/*
 * Shows the products of one category in a grid and a list, fed either from products already
 * carried by the ClassifyBean argument or from server pages. onCreateView calls initViews before
 * loadProducts because loading fills adapters and views that initViews creates. Server pages go
 * through requestProducts, which serializes the search into one JSON parameter.
 * ProductSetResponseHandler appends each page to productSets, which the click listeners read by
 * position, and advances pageIndex. A cart badge starts from app.pendingCount and is later updated
 * from TextCodeEvent, while a TextEvent with code 3 triggers addToCart.
 */
package com.telmerex.gou2.pages.mall.product;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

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
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.mall.LikeProductItemView;
import com.telmerex.gou2.pages.mall.search.ProductListAdapter;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.BadgeView;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class ProductPageFragment extends BaseFragment implements View.OnClickListener {

	private ViewGroup rootView;

	private MyGridView gridView;
	private ProductAdapter gridAdapter;

	private ListView listView;
	private ProductListAdapter listAdapter;

	// 传过来的分类bean

	private ClassifyBean classifyBean;

	private View detailsLayout;
	private LikeProductItemView likeView;
	private View listLayout;

	private View loadMoreView;
	private View loadingView;
	/**
	 * Backing list for both adapters and both click listeners; it is replaced by the bean's own
	 * list in modes 1 and 2 and grown page by page in mode 0.
	 */
	ArrayList<ProductSet> productSets = new ArrayList<ProductSet>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onCreate");
		Bundle args = this.getArguments();
		classifyBean = (ClassifyBean) args.getSerializable("ClassifyBean");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_product_page, null);
		initViews(rootView);
		loadProducts();
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onCreateView");
		return rootView;
	}

	/**
	 * True from a load-more tap until that request finishes; the response handler captures it when
	 * the request is made.
	 */
	private boolean loadingMore = false;
	/**
	 * Next page to request, starting at 1 and advanced only when a page returns products. After
	 * pages 1 and 2 succeed it is 3, and an empty page is asked for again on the next tap.
	 */
	private long pageIndex = 1;
	private long pageSize = 8;
	private String searchContent = "";
	private String brandId = "";
	private String vendorId = "";
	private String beginPrice = "";
	private String endPrice = "";

	/**
	 * The bean's page index selects the source: 0 fetches from the server, and the dialog is then
	 * closed in the handler's onFinish. Modes 1 and 2 use the bean's products at once, and mode 2
	 * also reveals likeView.
	 */
	private void loadProducts() {
		showLoading("正在查询，请稍后");
		if (classifyBean.getPageIndex() == 0) {
			requestProducts(classifyBean.getID(), pageIndex, pageSize);
		} else if (classifyBean.getPageIndex() == 1) {
			if (classifyBean.getProductSet() != null) {
				productSets = classifyBean.getProductSet();
				// 商品
				listAdapter.setItems(productSets);
				gridAdapter.setItems(productSets);
				// Height is recomputed after setItems so every new row is measured.
				adjustListViewHeight(listView);
				gridView.setVisibility(View.VISIBLE);
				listLayout.setVisibility(View.GONE);
			}
			// Closes the dialog from showLoading even when the bean carries no products.
			loadDialog.dismiss();
		} else if (classifyBean.getPageIndex() == 2) {
			if (classifyBean.getProductSet() != null) {
				productSets = classifyBean.getProductSet();
				// 商品
				listAdapter.setItems(productSets);
				gridAdapter.setItems(productSets);
				adjustListViewHeight(listView);
				gridView.setVisibility(View.VISIBLE);
				listLayout.setVisibility(View.GONE);
				if (!likeView.isShown())
					likeView.setVisibility(View.VISIBLE);
			}
			loadDialog.dismiss();
		}
	}

	/**
	 * Finds the grid and list inside detailsLayout, wires adapters, click listeners and the
	 * load-more button, and hides the grid, list and likeView until data arrives.
	 */
	private void initViews(ViewGroup parent) {
		detailsLayout = parent.findViewById(R.id.layoutSelectPoductdetails);
		gridView = (MyGridView) detailsLayout.findViewById(R.id.product_gridview);

		gridAdapter = new ProductAdapter(getActivity());
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ProductItemClickListener(this));

		cartButton = (Button) parent.findViewById(R.id.go_shopcart_btn);
		cartButton.setOnClickListener(this);
		listView = (ListView) parent.findViewById(R.id.product_list);

		listAdapter = new ProductListAdapter(getActivity(),3);
		listView.setAdapter(listAdapter);
		// The list is still empty here, so its height is set to 0.
		adjustListViewHeight(listView);
		listView.setOnItemClickListener(new ProductListItemClickListener(this));
		
		

		listLayout = detailsLayout.findViewById(R.id.product_liat_layout);
		loadMoreView = detailsLayout.findViewById(R.id.product_pull_list_more);
		loadingView = detailsLayout.findViewById(R.id.product_pull_list_loading);
		loadMoreView.setOnClickListener(this);

		likeView = (LikeProductItemView) parent.findViewById(R.id.layoutLikeProductItemView);
		likeView.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
		listLayout.setVisibility(View.GONE);

		// 创建BadgeView并设置目标View 小圆点控件
		badgeView = new BadgeView(getActivity(), cartButton);
		// 设置显示的数据
		badgeView.setText("" + app.pendingCount);
		// 设置其位置
		badgeView.setBadgeMargin(0, 0);
		// 设置背景颜色
		badgeView.setBadgeBackgroundColor(Color.parseColor("#398EDF"));

		// The badge is shown only for a positive pending count.
		if (app.pendingCount > 0) {
			badgeView.show();
		} else {
			badgeView.hide();
		}
		 
	}

	private Button cartButton;
	private BadgeView badgeView;

	/**
	 * Sizes the list to the sum of its rows so it shows every row without scrolling. Each row is
	 * built and measured unconstrained, then one divider per gap is added; for example, 3 rows of
	 * 100 px with a 2 px divider give 304 px. It returns early if no adapter is set and expects a
	 * ProductListAdapter.
	 */
	private void adjustListViewHeight(ListView listView) {
		ProductListAdapter adapter = (ProductListAdapter) listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = adapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int dividerHeight = listView.getDividerHeight();
		params.height = totalHeight + dividerHeight * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * A TextEvent needs code 3 and non-empty text to add to the cart; a TextCodeEvent carries the
	 * cart count as text.
	 */
	@Override
	public void onEventMainThread(Object event) {
		if (event instanceof TextEvent) {
			TextEvent tvent = (TextEvent) event;
			if (tvent != null && !TextUtils.isEmpty(tvent.getText()) && tvent.getCode() == 3) {
				addToCart(tvent.getText());
			}
		} else if (event instanceof TextCodeEvent) {
			TextCodeEvent textCodeEvent = (TextCodeEvent) event;
			if (textCodeEvent != null) {

				String shopCart = textCodeEvent.getText();

				if (!TextUtils.isEmpty(shopCart)) {

					// The text must parse as an integer, or Integer.valueOf throws
					// NumberFormatException; "2" shows the badge and "0" hides it.
					if (Integer.valueOf(shopCart) > 0) {
						badgeView.setText(shopCart);
						badgeView.show();
					} else {
						badgeView.setText(shopCart);
						badgeView.hide();
					}
				} else {
					badgeView.setText(shopCart);
					badgeView.hide();

				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == loadMoreView) {
			loadingView.setVisibility(View.VISIBLE);
			loadMoreView.setVisibility(View.GONE);
			// Set before requestProducts because the handler is built with this flag during that
			// call.
			loadingMore = true;
			// Requests the current pageIndex, which is the page after the last one that returned
			// products.
			requestProducts(classifyBean.getID(), pageIndex, pageSize);
		} else if (v == cartButton) {
			PageNavigator.openShopCart(getActivity());
		}

	}

	public void requestProducts(String ID, long pageIndex, long pageSize) {
		app.isUpdating = false;
		RequestParams requestParams = new RequestParams();
		// Only the category ID and paging vary; the type is fixed and the filter fields go out
		// empty.
		String searchFactor = buildSearchParams(ID, "Advertisement", "", "", "", "", "", pageIndex, pageSize);
		requestParams.put("searchfactor", searchFactor);
		app.getLogger().log(requestParams.toString());
		// The handler receives loadingMore as it is now, so only load-more requests restore the
		// load-more button.
		RestApi.getProductsByCatalog(getActivity(), requestParams, new ProductSetResponseHandler(loadingMore));
	}

	private class ProductSetResponseHandler extends JsonResponseHandler {
		boolean loadMore = false;

		public ProductSetResponseHandler(boolean loadMore) {
			this.loadMore = loadMore;
		}

		@Override
		public void onStart() {
			super.onStart();

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject responseObject) {
			super.onSuccess(statusCode, headers, responseObject);
			if (responseObject != null) {
				// Products are read from the "ProductSet" key of the stringified response.
				ArrayList<ProductSet> prodcuts = ApiResponseParser.parseProductSetsNested(String.valueOf(responseObject), "ProductSet");

				// A null or empty page leaves pageIndex unchanged and shows a no-more-data toast.
				if (prodcuts != null && prodcuts.size() > 0) {
					// Pages accumulate, and the list adapter gets the whole list each time, so
					// rows stay aligned with productSets for clicks.
					productSets.addAll(prodcuts);
					listAdapter.setItems(productSets);
					adjustListViewHeight(listView);
					pageIndex++;
					gridView.setVisibility(View.VISIBLE);
					listLayout.setVisibility(View.VISIBLE);
				} else {
					MessageToast messageToast = new MessageToast(getActivity(), "暂无更多数据");
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				}

			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// A failure without a JSON body shows nothing; otherwise its Desc text is shown, and
			// optString turns a missing Desc into an empty string.
			if (errorResponse != null) {
				TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
				String desc = errorResponse.optString("Desc");
				MessageToast messageToast = new MessageToast(getActivity(), desc);
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Closes the dialog opened by loadProducts and reveals likeView.
			loadDialog.dismiss();
			if (!likeView.isShown())
				likeView.setVisibility(View.VISIBLE);
			// Uses the flag captured at construction rather than the field. It then swaps the
			// spinner back for the button and clears loadingMore so another page can be requested.
			if (loadMore) {
				loadingView.setVisibility(View.GONE);
				loadMoreView.setVisibility(View.VISIBLE);
				loadingMore = false;
			}

		}

	}

	/**
	 * 
	 * 构建下拉刷新，上拉加载更多查询参数
	 * 
	 * @param id
	 *            分类ID
	 * @param type
	 *            类型
	 * @param searchContent
	 *            关键字查询
	 * @param brandId
	 *            品牌ID
	 * @param vendorId
	 *            供应商ID
	 * @param beginPrice
	 *            价格区间开始值
	 * @param endPrice
	 *            价格区间结束值
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public String buildSearchParams(String id, String type, String searchContent, String brandId, String vendorId, String beginPrice, String endPrice,
			long pageIndex, long pageSize) {

		// The result is a JSON array holding a single MallParam, serialized by Gson from its
		// fields; for example, page 2 with size 8 gives one element with those paging values.
		ArrayList<MallParam> mallParams = new ArrayList<MallParam>();

		MallParam mallParam = new MallParam();
		mallParam.setId(id);
		mallParam.setPageindex(pageIndex);
		mallParam.setPagesize(pageSize);
		mallParam.setType(type);
		mallParam.setSearchcontent(searchContent);
		mallParam.setBrandid(brandId);
		mallParam.setVendorid(vendorId);
		mallParam.setBeginprice(beginPrice);
		mallParam.setEndprice(endPrice);

		mallParams.add(mallParam);
		Gson gson = new Gson();
		String jsoString = gson.toJson(mallParams);

		return jsoString;
	}

	 
	@Override
	public void onDestroy() {
		super.onDestroy();
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onDestroy");
		 
		// Destroying this fragment also finishes its host activity, closing the whole page.
		getActivity().finish();
	}

	@Override
	public void onResume() {
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onPause");
	 
		super.onPause();
	}

	@Override
	public void onStart() {
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		TaiheApplication.getInstance().getLogger().log("PoductPageFragment------------------: onStop");
		super.onStop();
	}

}

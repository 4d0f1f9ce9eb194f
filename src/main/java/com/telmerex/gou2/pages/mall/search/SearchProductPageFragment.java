/*
 * Runs product search with a keyword box, a right-side filter drawer, a cart button with a count
 * badge and pull-to-load product views. Each query goes through loadProducts, which first copies
 * the keyword and drawer selections into fields. It serializes them with the page index as a
 * one-element JSON array and sends it. ProductSearchHandler then replaces or appends to the shared
 * products list, depending on the refreshing flag. Cart badge updates and add-to-cart requests
 * arrive as events in onEventMainThread.
 */
package com.telmerex.gou2.pages.mall.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.TextCodeEvent;
import com.telmerex.gou2.event.entity.TextEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductFilterBean;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.mall.classify.details.ProductFilterAdapter;
import com.telmerex.gou2.util.ContextUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.BadgeView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class SearchProductPageFragment extends BaseFragment implements View.OnClickListener{

    private ViewGroup rootView;
    private Button searchButton, filterButton;
    private EditText searchInput;

    private PullToRefreshGridView productGrid;
    private PullToRefreshListView productList;
    private ProductGridAdapter gridAdapter;
    private ProductListAdapter listAdapter;

    private DrawerLayout drawerLayout = null;
    private RelativeLayout titleBar;
    private LinearLayout filterSubmitBtn;
    private View filterSeparatorSecond;
    private LinearLayout filterResetBtn;
    private View filterSeparatorFirst;
    private ListView categoryList;
    ProductFilterAdapter categoryAdapter;
    /**
     * Filter groups shown in the drawer, where each entry's index is its chosen option and 0 means
     * no restriction. A successful filter load replaces the whole list.
     */
    ArrayList<ProductFilterBean> filters = new ArrayList<ProductFilterBean>();
    /**
     * Products shown in the list, also read by ItemClickListener. A new search's result replaces
     * this reference, and a refresh appends to it.
     */
    ArrayList<ProductSet> products = new ArrayList<ProductSet>();
    /**
     * Set to true by the grid refresh listener before it calls loadProducts. It is passed to
     * ProductSearchHandler as isMore, which means append without a loading dialog, and that
     * handler's onFinish clears it.
     */
    boolean refreshing = false;

    private String keyword;
    /**
     * Next page to request, starting at 1. It resets to 1 before each new search and advances only
     * after a non-empty page arrives, so an empty or failed response leaves the same page to be
     * requested again.
     */
    private long pageIndex = 1;
    private long pageSize = 10;

    private BadgeView cartBadge;
    private Button cartButton;
    private int type = 0;
    /**
     * Read by closeDrawerIfOpen to decide whether back should only close the drawer. The drawer
     * listener built from this fragment is registered in bindViews.
     */
    boolean drawerOpen = false;
    DrawerLayout.DrawerListener drawerListener = new FilterDrawerListener(this);
    /**
     * These criteria are refilled by collectFilters just before each request, and an empty string
     * leaves that criterion blank in the search factor.
     */
    private String searchContent="";
    private String brandId="";
    private String vendorId="";
    private String beginPrice="";
    private String endPrice="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onCreate");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A nonzero type makes onCreateView load the first page at once; with 0 nothing loads
            // until a search or filter submit.
            type = bundle.getInt("type", 0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(
                R.layout.layout_mall_seach_product_page, null);
        bindViews(rootView);
        // Runs after bindViews because the request handler writes to listAdapter and to the
        // refresh views that bindViews creates.
        loadSortedProducts();
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onCreateView");
        return rootView;
    }

    private void loadSortedProducts() {
        if (type != 0) {
            pageIndex = 1;
            loadProducts("", "salesvolumn");
        }
    }

    private void bindViews(ViewGroup rootView) {
        searchInput = (EditText) rootView.findViewById(R.id.common_base_serch_et);
        searchButton = (Button) rootView.findViewById(R.id.common_base_bt_serch);
        filterButton = (Button) rootView.findViewById(R.id.common_base_bt_filter);
        searchButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        // 初始化
        productGrid = (PullToRefreshGridView) rootView.findViewById(R.id.product_gridview);
        // PULL_FROM_END means only a pull at the bottom triggers the refresh listener, which
        // fetches the next page.
        productGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        productGrid.setOnRefreshListener(new GridRefreshListener(this));
        gridAdapter = new ProductGridAdapter(getActivity());
        productGrid.setAdapter(gridAdapter);
        productGrid.setOnItemClickListener(new ItemClickListener(this));
        productList = (PullToRefreshListView) rootView.findViewById(R.id.product_list);
        productList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        productList.setOnRefreshListener(new RefreshListener(this));
        // The 4 becomes the columns value that each BuyClickListener posts, matching the code that
        // onEventMainThread treats as add-to-cart.
        listAdapter = new ProductListAdapter(getActivity(),4);
        productList.setAdapter(listAdapter);
        productList.setOnItemClickListener(new ProductItemClickListener(this));
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerListener(drawerListener);
        titleBar = (RelativeLayout) rootView.findViewById(R.id.common_title);
        filterSubmitBtn = (LinearLayout) rootView.findViewById(R.id.filter_submit_btn);
        filterSeparatorSecond = rootView.findViewById(R.id.filter_separating_line_2);

        filterResetBtn = (LinearLayout) rootView.findViewById(R.id.filter_reset_btn);
        filterSeparatorFirst = rootView.findViewById(R.id.filter_separating_line_1);
        categoryList = (ListView) rootView.findViewById(R.id.category_last_list);
        cartButton = (Button) rootView.findViewById(R.id.go_shopcart_btn);
        cartButton.setOnClickListener(this);
        filterSubmitBtn.setOnClickListener(this);
        filterResetBtn.setOnClickListener(this);
        categoryAdapter = new ProductFilterAdapter(getActivity());
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new FilterItemClickListener(this));

        // The badge starts from the application's pendingCount and is shown only when that count
        // is positive; later counts arrive through TextCodeEvent.
        cartBadge = new BadgeView(getActivity(), cartButton);
        cartBadge.setText("" + app.pendingCount);
        cartBadge.setBadgeMargin(0, 0);
        cartBadge.setBadgeBackgroundColor(Color.parseColor("#398EDF"));
        if (app.pendingCount > 0) {
            cartBadge.show();
        } else {
            cartBadge.hide();
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // A TextEvent with code 4 and non-empty text adds that SKU to the cart. Other codes and
        // empty text are ignored.
        if (event instanceof TextEvent) {
            TextEvent textEvent = (TextEvent) event;
            if (textEvent != null && !TextUtils.isEmpty(textEvent.getText())) {
                if (textEvent.getCode() == 4) {
                    String skuID = textEvent.getText();
                    addToCart(skuID);
                }
            }
        } else if (event instanceof TextCodeEvent) {
            TextCodeEvent textCodeEvent = (TextCodeEvent) event;
            if (textCodeEvent != null) {
                String numberStr = textCodeEvent.getText();
                if (!TextUtils.isEmpty(numberStr)) {
                    // Non-numeric text makes Integer.valueOf throw NumberFormatException. For
                    // example, "3" shows the badge with 3, while "0" or "-1" sets the text but
                    // hides the badge.
                    int codeValue = Integer.valueOf(numberStr).intValue();
                    if (codeValue > 0) {
                        cartBadge.setText(numberStr);
                        cartBadge.show();
                    } else {
                        cartBadge.setText(numberStr);
                        cartBadge.hide();
                    }
                } else {
                    cartBadge.setText(numberStr);
                    cartBadge.hide();
                }

            }
        }
    }

    /**
     * Lists the choices of the filter at position with its current index preselected. Picking one
     * stores both the index and the label on that filter, refreshes the drawer list and closes the
     * dialog. possibleChoices must line up with that filter's items, because collectFilters later
     * reads items.get(index).
     */
    public void showSingleChoiceDialog(String title, final String[] possibleChoices, final int position) {
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity());
        singleChoiceDialog.setTitle(title);
        // 默认选中该筛选项当前的选择
        singleChoiceDialog.setSingleChoiceItems(possibleChoices, filters.get(position).getIndex(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                filters.get(position).setIndex(which);
                filters.get(position).setSelecttype(possibleChoices[which]);
                categoryAdapter.setItems(filters);
                dialog.dismiss();
            }
        });
        singleChoiceDialog.create().show();
    }

	/**
	 * Copies the trimmed keyword and each drawer selection into the fields that loadProducts
	 * sends. Filters are matched by how their name ends: points price, brand or supplier. Index 0
	 * clears that criterion and any other index reads the chosen item's key, while a criterion
	 * with no matching filter keeps its previous value.
	 */
	private void collectFilters(){
		searchContent=searchInput.getText().toString().trim();
		for (ProductFilterBean filterBean : filters) {
            int index=filterBean.getIndex();
			if(filterBean.getName().endsWith("积分价")){
				 if(index!=0){
				 	 // The price key is split on '-', so "100-500" gives begin "100" and end
				 	 // "500". A key without a dash leaves the previous range unchanged.
				 	 String[] arrays= filterBean.getItems().get(index).getKey().split("-");
				 	 if(arrays!=null&&arrays.length>1){
				 	     beginPrice=arrays[0];
					     endPrice=arrays[1];
				 	 }
				 }else{
				     beginPrice="";
					 endPrice="";
				 }				 
			}else if(filterBean.getName().endsWith("品牌")){
				 if(index!=0){
				     brandId=filterBean.getItems().get(index).getKey();
				 }else{
				     brandId="";
				 }				 
			}else if(filterBean.getName().endsWith("供应商")){
				 if(index!=0){
				     vendorId=filterBean.getItems().get(index).getKey();
				 }else{
				     vendorId="";
				 }	
			}
			
		}
	}
	
    /**
     * Search needs a non-empty trimmed keyword; it clears the shown list, restarts at page 1 and
     * hides the keyboard. Filter submit closes the drawer and restarts the same way, with
     * refreshing cleared so the result replaces the list. Reset only puts every filter back to
     * index 0 with an empty label, and nothing reloads until submit.
     */
    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            keyword = searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                products.clear();
                listAdapter.setItems(products);
                pageIndex = 1;
                loadProducts("", "salesvolumn");
                ContextUtil.hideSoftKeyboard(getActivity());
            }
        } else if (v == filterButton) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else if (v == filterSubmitBtn) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            pageIndex = 1;
            refreshing = false;
            products.clear();
            listAdapter.setItems(products);
            loadProducts("", "salesvolumn");
        } else if (v == filterResetBtn) {
            for (ProductFilterBean filter : filters) {
                filter.setIndex(0);
                filter.setSelecttype("");
            }
            categoryAdapter.setItems(filters);
        }else if(v==cartButton){
            PageNavigator.openShopCart(getActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onDestroy");
        // The activity hosts only this fragment, so it is closed together with it.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onPause");
        super.onPause();
    }

    @Override
    public void onStart() {
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        TaiheApplication.getInstance().getLogger().log("SearchProductPageFragment------------------: onStop");
        super.onStop();
    }

    /**
     * Requests the drawer's filter groups with empty parameters and no silent flag; the handler
     * installs the result as the drawer list.
     */
    public void loadFilters() {
        RequestParams params = new RequestParams();
        RestApi.getSearchConditions(getActivity(), params, new FilterLoadHandler(false));
    }

    private class FilterLoadHandler extends JsonResponseHandler {
        boolean isSilent = false;

        public FilterLoadHandler(boolean isSilent) {
            this.isSilent = isSilent;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null) {
                // The parsed list replaces the filters reference, so showSingleChoiceDialog and
                // collectFilters work on the new list and any earlier selections are dropped.
                filters = ApiResponseParser.parseProductFilterList(String.valueOf(response));
                categoryAdapter.setItems(filters);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Only a failure with an error body gives the user feedback, a centered toast with its
            // Desc field; other failures just reach the base handler.
            if (errorResponse != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
                String msg = errorResponse.optString("Desc");
                MessageToast mToast = new MessageToast(getActivity(), msg);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

    }

    /**
     * Returns true only when it has just closed the open drawer, which tells the activity to stop
     * its back handling.
     */
    public boolean closeDrawerIfOpen() {
        if (drawerOpen) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }
        return false;
    }

    /**
     * Every request re-reads the keyword and drawer state through collectFilters, so refresh pulls
     * keep the current criteria. The refreshing value at call time chooses append mode, and
     * catalog is sent as the parameter id.
     */
    public void loadProducts(String catalog, String orderBy) {
    	collectFilters();
        app.isUpdating = false;
        app.getLogger().log("pageindex:" + pageIndex + "type:" + orderBy + "id:" + catalog);
        RequestParams params = new RequestParams();
        params.put("searchfactor", buildSearchFactor(catalog, orderBy,searchContent,brandId,vendorId,beginPrice,endPrice));
        app.getLogger().log(params.toString());
        RestApi.getProductsByCatalog(getActivity(), params, new ProductSearchHandler(refreshing));
    }

    /**
     * Builds a JSON array with one MallParam whose page index and size come from the fields. For
     * example, with pageIndex 2 the single object carries page 2, size 10, the given sort type and
     * the criteria.
     */
    public String buildSearchFactor(String catalog, String orderBy,String searchContent,String brandId,String vendorId,String beginPrice,String endPrice) {
        ArrayList<MallParam> params = new ArrayList<MallParam>();
        MallParam param = new MallParam();
        param.setId(catalog);
        param.setPageindex(pageIndex);
        param.setPagesize(pageSize);
        param.setType(orderBy);
        param.setSearchcontent(searchContent);
        param.setBrandid(brandId);
        param.setVendorid(vendorId);
        param.setBeginprice(beginPrice);
        param.setEndprice(endPrice);
        params.add(param);
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    /**
     * isMore true means a pull for the next page: no loading dialog, results appended, and the
     * refresh views reset in onFinish. False means a new search, which shows the "querying data"
     * dialog and replaces the list.
     */
    private class ProductSearchHandler extends LoadingResponseHandler {
        boolean isMore = false;

        public ProductSearchHandler(boolean isMore) {
            this.isMore = isMore;
            if (!isMore) {
                setLoadingDialog(new LoadingDialog(getActivity(), "查询数据中"));
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null) {

                ArrayList<ProductSet> newProducts = ApiResponseParser
                        .parseProductSetsNested(String.valueOf(response), "ClientAccessObject");
                // For example, a first search requests page 1 and, if 10 results come back, sets
                // pageIndex to 2; the next pull requests page 2, appends it and moves to 3. An
                // empty page keeps pageIndex and shows "no more data" for a pull or "no matching
                // products" for a new search.
                if (newProducts != null && newProducts.size() > 0) {
                    if (isMore) {
                        products.addAll(newProducts);
                    } else {
                        products = newProducts;
                    }
                    listAdapter.setItems(products);
                    pageIndex++;

                } else {
                    if (isMore) {
                        MessageToast mToast = new MessageToast(getActivity(), "暂无更多数据");
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    } else {
                        MessageToast mToast = new MessageToast(getActivity(), "暂无符合条件商品");
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (errorResponse != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
                String msg = errorResponse.optString("Desc");
                MessageToast mToast = new MessageToast(getActivity(), msg);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        }

        @Override
        public void onFinish() {
            // Runs after both success and failure. Only pull requests end the refresh animations
            // and clear refreshing, so a failed page still lets the user pull again.
            super.onFinish();
            if (isMore) {
                productGrid.onRefreshComplete();
                productList.onRefreshComplete();
                refreshing = false;
            }

        }

    }

    @Override
    public void addToCart(String skuID) {
        RequestParams params = new RequestParams();
        params.put("skuid", skuID);
        params.put("count", 1);
        RestApi.addToShoppingCart(getActivity(), params, new AddToCartHandler(this));
    }

}

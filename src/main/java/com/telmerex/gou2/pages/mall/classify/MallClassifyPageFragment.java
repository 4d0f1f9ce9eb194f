/*
 * Shows a mall page with two parts: a header grid of up to five first-level categories plus a
 * locally built "all goods" entry, and below it a paged grid of products. onCreateView inflates
 * and caches the layout once. On that first creation, initViews starts the first product request
 * and initData requests the category list. Products arrive nine per page through loadProducts and
 * ProductListHandler. The handler replaces or appends productSets, advances pageIndex after each
 * non-empty page, and in onFinish swaps the spinner back to the load-more view. The loading and
 * productsPending flags are shared between onClick and the handler: they mark a load-more request
 * and block a second one while one is in flight.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EmptyEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductBean;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.pages.mall.GoodsGridAdapter;
import com.telmerex.gou2.pages.mall.HotProductItemView;
import com.telmerex.gou2.pages.mall.LikeProductItemView;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles clicks on the search button and the load-more view itself. Clicks in the category grid
 * and the product grid go to separate listener classes, each of which receives this fragment.
 */
public class MallClassifyPageFragment extends BaseFragment implements View.OnClickListener
{

    private Button searchButton;
    private ViewGroup rootView;
    private View headLayout;
    private ImageView logoView;

    private MyGridView classifyGridView;
    private MallClassifyItemAdapter classifyAdapter;

    private View productLayout;
    private MyGridView productGridView;
    private GoodsGridAdapter productAdapter;

    private View loadMoreView;
    private View loadingView;

    /**
     * Backs productAdapter. On a first-page load the handler replaces this reference with the
     * freshly parsed list and then passes the new list to the adapter again, so the adapter always
     * gets the current list.
     */
    ArrayList<ProductSet> productSets = new ArrayList<ProductSet>();


    /**
     * One-based page number sent with each product request. It only grows after a page that
     * returned at least one product set, so after an empty or failed page the next load-more click
     * asks for the same page again.
     */
    private long pageIndex = 1L;
    private long pageSize = 9L;

    /**
     * Holds the full parsed category list, while classifyShowList holds the shorter list the
     * header grid actually displays.
     */
    private ArrayList<MallClassifyBean> classifyList = new ArrayList<MallClassifyBean>();
    ArrayList<MallClassifyBean> classifyShowList = new ArrayList<MallClassifyBean>();

    /**
     * True from a load-more click until that request finishes. loadProducts hands its current
     * value to ProductListHandler as the append flag: the first load, sent with false, replaces
     * the list, and later clicks, sent with true, append to it.
     */
    private boolean loading = false;
    /**
     * Set just before each product request and cleared in onFinish. While it is true, onClick
     * ignores clicks on the load-more view.
     */
    private boolean productsPending = false;

    private HotProductItemView hotProductView;
    private LikeProductItemView likeProductView;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onCreate");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{



        // Views are built and wired only the first time. Later calls return the cached tree, so
        // categories and products already loaded are kept when the fragment's view is created
        // again.
        if(rootView == null)
        {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_classify_page,
                    null);

            // initViews must run before initData because it binds classifyAdapter, which the
            // category response handler updates.
            initViews(rootView);
            initData();
        }

		TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onCreateView");

        // The root view is reused, so detach it from a previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
		return rootView;

	}

    private void initData()
    {
        loadFirstLevelCatalogs();


    }

    private void initViews(ViewGroup rootView)
    {
        initTitleBar(rootView,"",this);

        searchButton = (Button) rootView.findViewById(R.id.common_base_bt_right_serch);
        logoView = (ImageView) rootView.findViewById(R.id.common_base_iv_title_logo);
        searchButton.setOnClickListener(this);

        headLayout = rootView.findViewById(R.id.layoutMallClassifyPageHead);
        classifyGridView = (MyGridView) headLayout.findViewById(R.id.mall_classify_gridview);

        classifyAdapter = new MallClassifyItemAdapter(getActivity(),2);
        // The adapter starts with the still-empty classifyList. ClassifyListHandler later replaces
        // its items with classifyShowList.
        classifyAdapter.setItems(classifyList);
        classifyGridView.setAdapter(classifyAdapter);

        classifyGridView.setOnItemClickListener(new MallClassifyItemClickListener(this));

        productGridView = (MyGridView) rootView.findViewById(R.id.product_gridview);

        productAdapter = new GoodsGridAdapter(getActivity(), R.layout.layout_mall_page_calssify_goods_grid_item);
        productAdapter.setItems(productSets);
        productGridView.setAdapter(productAdapter);

        productGridView.setOnItemClickListener(new MallClassifyProductClickListener(this));

        productLayout = rootView.findViewById(R.id.product_liat_layout);

        loadMoreView =  rootView.findViewById(R.id.product_pull_list_more);
        loadingView =  rootView.findViewById(R.id.product_pull_list_loading);

        loadMoreView.setOnClickListener(this);

        hotProductView = (HotProductItemView) rootView.findViewById(R.id.layoutHotProductItemView);
        likeProductView = (LikeProductItemView) rootView.findViewById(R.id.layoutLikeProductItemView);
        // The first product page is requested here while loading is false, so its result replaces
        // productSets rather than appending to it.
        loadProducts();
    }

    @Override
	public void onClick(View v)
	{
        if(v == searchButton)
        {
            PageNavigator.openSearchProduct(getActivity());
        }
        else if(v == loadMoreView && !productsPending)
        {
            // This branch only runs when no product request is pending. The load-more view is
            // swapped for the spinner, and loading is set to true before loadProducts so that the
            // handler appends the next page.
            loadingView.setVisibility(View.VISIBLE);
            loadMoreView.setVisibility(View.GONE);
            loading = true;

            loadProducts();
        }
	}

    public void loadFirstLevelCatalogs()
    {

        RequestParams params = new RequestParams();
        RestApi.getFirstLevelCatalogs(getActivity(), params, new ClassifyListHandler(false));

    }

    private class ClassifyListHandler extends JsonResponseHandler
    {
        boolean loadMore = false;
        public ClassifyListHandler(boolean loadmore)
        {
            this.loadMore = loadmore;
        }

        @Override
        public void onStart()
        {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response)
        {
            super.onSuccess(statusCode, headers, response);

            if (response != null)
            {
                // The response text is parsed into category beans. A later refresh would reassign
                // classifyList, but the header grid shows classifyShowList.
                classifyList = ApiResponseParser.parseMallClassifyList(String.valueOf(response));
                // Show at most the first five categories, followed by an "all goods" entry
                classifyShowList.addAll(classifyList.subList(0, Math.min(5, classifyList.size())));

                // The extra entry is built locally with an empty ID. For example, with eight
                // parsed categories the grid shows the first five plus this one, six items in all;
                // with three parsed, it shows four.
                MallClassifyBean allPro = new MallClassifyBean();
                allPro.setName("全部商品");
                allPro.setID("");
                classifyShowList.add(allPro);

                classifyAdapter.setItems(classifyShowList);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
            // The server's Desc text is shown only when a JSON error body came back and the
            // fragment is still attached to an activity. A failure without a body only reaches the
            // superclass.
            if (response != null && getActivity() != null)
            {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
                String error_msg = response.optString("Desc");

                MessageToast mtoast = new MessageToast(getActivity(),error_msg);
                mtoast.setGravity(Gravity.CENTER, 0, 0);
                mtoast.show();
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();

        }
    }

    @Override
    public void onEventMainThread(Object event) {

        // Any EmptyEvent refreshes the title logo from the session store's config, in the same way
        // onResume does. Other event types do nothing here.
        if(event instanceof EmptyEvent)
        {

            EmptyEvent emptyEvent = (EmptyEvent) event;
            if(emptyEvent == null)
            {
                return;
            }

            // config is an inherited field. When a TaiheConfigBean is stored, its trademark URL is
            // loaded into logoView with image options built from R.drawable.logo.
            config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore()
                    .get("TaiheConfigBean");

            if (config != null)
            {

                TaiheApplication.getImageLoader().displayImage(config.getTradeMarkUrl(),
                        logoView, AppHelper.createImageOptions(R.drawable.logo));
            }

        }


    }

    @Override
    public void onDestroy() {



        super.onDestroy();

        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onDestroy");

    }

    @Override
    public void onResume() {

        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onResume");

        // The logo is reloaded on every resume, so a config stored while the page was hidden still
        // appears. If no config is stored, logoView is left as it was.
        config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore()
                .get("TaiheConfigBean");

        if (config != null)
        {

            TaiheApplication.getImageLoader().displayImage(config.getTradeMarkUrl(),
                    logoView, AppHelper.createImageOptions(R.drawable.logo));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onPause");
        super.onPause();

    }

    @Override
    public void onStart() {



        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onStart");

        super.onStart();
    }

    @Override
    public void onStop() {

        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onStop");

        super.onStop();
    }



    public void loadProducts()
    {

        RequestParams params = new RequestParams();
        // The paging parameters are sent as a JSON array string under the subfuntionset key.
        params.put("subfuntionset", buildProductParams());
        // The request is marked pending before the call, so a load-more click during the request
        // is ignored until onFinish clears the flag.
        productsPending = true;
        // The value of loading is captured at this point, so resetting the field later does not
        // change this handler's append mode.
        RestApi.getPointMall(getActivity(), params, new ProductListHandler(loading));

    }

    /**
     * Builds a one-element MallParam list carrying id "3" and the current pageIndex and pageSize,
     * and serializes it with Gson. On the second page the single object carries page index 2 and
     * page size 9.
     */
    public String buildProductParams()
    {

        ArrayList<MallParam> params = new ArrayList<MallParam>();

        MallParam paramBean = new MallParam();



        paramBean.setId("3");

        paramBean.setPageindex(pageIndex);


        paramBean.setPagesize(pageSize);

        params.add(paramBean);



        Gson gson = new Gson();

        return gson.toJson(params);

    }


    private class ProductListHandler extends JsonResponseHandler
    {

        boolean loadMore = false;

        public ProductListHandler(boolean loadMore)
        {
            this.loadMore = loadMore;
        }

        @Override
        public void onStart()
        {
            super.onStart();
        }

        @Override
        public void onSuccess(int code, Header[] headers2, JSONObject response)
        {
            super.onSuccess(code, headers2, response);
            if (response != null)
            {
                // Product sets are taken only from the first parsed ProductBean. A null or empty
                // parse leaves productSetsFurther as an empty list.
                ArrayList<ProductBean> productBeans = ApiResponseParser
                        .parseProductList(String.valueOf(response));

                ArrayList<ProductSet> productSetsFurther = new ArrayList<ProductSet>();

                if(productBeans != null && productBeans.size() >= 1)
                {
                    productSetsFurther = productBeans.get(0).getProductSet();
                }

                // With no product sets, productSets, the adapter and pageIndex are left unchanged
                // and a centered toast appears instead. Which of the two fixed messages it shows
                // depends on loadMore.
                if (productSetsFurther != null && productSetsFurther.size() > 0)
                {
                    if (loadMore)
                    {
                        productSets.addAll(productSetsFurther);

                    } else
                    {
                        // On a first load the parsed list itself becomes productSets, and the next
                        // lines hand it to the adapter.
                        productSets = productSetsFurther;
                    }

                    productLayout.setVisibility(View.VISIBLE);
                    productAdapter.setItems(productSets);

                    // Example: the first load of page 1 moves pageIndex to 2, so the next
                    // load-more click asks for page 2 and then moves it to 3.
                    pageIndex += 1;
                }
                else
                {
                    if(loadMore)
                    {
                        MessageToast mtoast = new MessageToast(getActivity(),"暂无更多数据");
                        mtoast.setGravity(Gravity.CENTER, 0, 0);
                        mtoast.show();
                    }
                    else
                    {
                        MessageToast mtoast = new MessageToast(getActivity(),"暂无符合条件商品");
                        mtoast.setGravity(Gravity.CENTER, 0, 0);
                        mtoast.show();
                    }

                }



            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
            if (response != null)
            {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
                String error_msg = response.optString("Desc");

                MessageToast mtoast = new MessageToast(getActivity(),error_msg);
                mtoast.setGravity(Gravity.CENTER, 0, 0);
                mtoast.show();
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();


            // onFinish runs after both success and failure, so the flags are always reset and the
            // spinner always gives way to the load-more view again. Clearing loading here means
            // the next request appends only if it starts from the onClick branch.
            loadMore = false;
            loading = false;
            productsPending = false;

            // The like-product section is shown after the first product response, whatever its
            // outcome.
            if(!likeProductView.isShown())
            {
                likeProductView.setVisibility(View.VISIBLE);
            }


            loadingView.setVisibility(View.GONE);
            loadMoreView.setVisibility(View.VISIBLE);

        }

    }

}

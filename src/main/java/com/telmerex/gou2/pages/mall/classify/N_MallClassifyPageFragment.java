/*
 * Shows a two-level category browser: a list of first-level categories and, for the selected one,
 * either a grid of its second-level categories or, for one category chosen by name, a
 * MallFuLiItemView filled from custom catalogs in three columns. onCreateView inflates and caches
 * the layout once. initData then requests the first-level list; its handler marks the first entry
 * selected and posts a MallClassifyRestoreRunnable to the list. onResume reads a classify_id from
 * the session store, selects the matching first-level entry, clears the second level and reloads
 * it through loadSubCategories or loadFuLiCategories. Second-level results show the grid and hide
 * the custom view; custom-catalog results do the opposite.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.telmerex.gou2.event.entity.EmptyEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.pages.api.MallParam;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.mall.fuli.MallFuLiItemView;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.MyGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles search clicks itself. Clicks on first-level entries go to MallClassifyTabClickListener
 * and clicks on second-level cells go to MallClassifyDetailClickListener; each listener receives
 * this fragment.
 */
public class N_MallClassifyPageFragment extends BaseFragment implements View.OnClickListener
{

    MallClassifyBean selectedBean;

    private Button searchButton;
    private ViewGroup rootView;

    private ImageView logoView;

    private View moreButton;
    private View loadingView;

    private ArrayList<ProductSet> productSets = new ArrayList<ProductSet>();


    private long pageIndex = 1L;
    private long pageSize = 9L;

    /**
     * Reassigned with the latest parsed list by both the first-level and second-level handlers.
     * What is actually displayed lives in firstLevelList and secondLevelList, which those handlers
     * fill with addAll.
     */
    private ArrayList<MallClassifyBean> classifyList = new ArrayList<MallClassifyBean>();
    private ArrayList<MallClassifyBean> classifyShowList = new ArrayList<MallClassifyBean>();

    /**
     * These are the lists passed to the adapters' setItems in initViews and again after each
     * change. They are package-private, so other classes in this package can read them.
     */
    ArrayList<MallClassifyBean> firstLevelList = new ArrayList<MallClassifyBean>();
    ArrayList<MallClassifyBean> secondLevelList = new ArrayList<MallClassifyBean>();

    /**
     * Categories for the custom view. The list stays empty until the first custom-catalog
     * response, and that emptiness is how FuLiCategoryHandler tells a first fill from a refresh.
     */
    private ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();

    private boolean loading = false;

    private RelativeLayout categoryLayout;

    private ListView firstCategoryList;
    private RelativeLayout secondLayout;
    private TextView categoryTitle;
    private MyGridView secondCategoryGrid;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        TaiheApplication.getInstance().getLogger().log("MallClassifyPageFragment------------------: onCreate");


	}



    private MallFuLiItemView fuLiView;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{

        // Views are built only on the first call. Later calls reuse the cached tree, keeping
        // loaded categories and the current selection.
        if(rootView == null)
        {
            rootView = (ViewGroup) inflater.inflate(R.layout.n_layout_mall_classify_page,
                    null);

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

    MallClassifyConciseCategoryAdapter firstAdapter;
    private MallClassifyGridAdapter secondAdapter;
    private void initViews(ViewGroup rootView)
    {
        initTitleBar(rootView, "", this);

        searchButton = (Button) rootView.findViewById(R.id.common_base_bt_right_serch);
        logoView = (ImageView) rootView.findViewById(R.id.common_base_iv_title_logo);
        searchButton.setOnClickListener(this);

        // The title logo is hidden on this page, and no image is ever loaded into it here.
        logoView.setVisibility(View.GONE);

        categoryLayout = (RelativeLayout) rootView.findViewById(R.id.category_main_layout);


        firstCategoryList = (ListView) rootView.findViewById(R.id.first_category);

        firstCategoryList.setVisibility(View.VISIBLE);

        secondLayout = (RelativeLayout) rootView.findViewById(R.id.layout_second);
        secondCategoryGrid = (MyGridView) rootView.findViewById(R.id.second_category);

        fuLiView  = (MallFuLiItemView) rootView.findViewById(R.id.layoutMallFuLiItemView);
        // The custom category view starts hidden. Only FuLiCategoryHandler shows it, and
        // ClassifyListHandler hides it again when second-level data arrives.
        fuLiView.setVisibility(View.GONE);
        categoryTitle = (TextView) rootView.findViewById(R.id.category_ttitle_tv);

        firstAdapter = new MallClassifyConciseCategoryAdapter(getActivity(),0);
        secondAdapter = new MallClassifyGridAdapter(getActivity(),0);

        // Both adapters start out pointing at the still-empty level lists, which the response
        // handlers fill later.
        firstAdapter.setItems(firstLevelList);
        firstCategoryList.setAdapter(firstAdapter);

        secondAdapter.setItems(secondLevelList);
        secondCategoryGrid.setAdapter(secondAdapter);

        firstCategoryList.setOnItemClickListener(new MallClassifyTabClickListener(this));
        secondCategoryGrid.setOnItemClickListener(new MallClassifyDetailClickListener(this));

    }

    @Override
	public void onClick(View v)
	{
        if(v == searchButton)
        {
            PageNavigator.openSearchProduct(getActivity());
        }
        else if(v == moreButton)
        {
            loadingView.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
            loading = true;

            loadProducts();
        }
	}

    public void loadFirstLevelCatalogs()
    {

        RequestParams params = new RequestParams();
        RestApi.getFirstLevelCatalogs(getActivity(), params, new FirstLevelHandler(false));

    }

    class FirstLevelHandler extends JsonResponseHandler
    {
        /**
         * Keeps a field that points at the enclosing fragment, so code holding this handler, which
         * is passed to MallClassifyRestoreRunnable below, can reach the fragment.
         */
        final N_MallClassifyPageFragment fragment = N_MallClassifyPageFragment.this;
        boolean loadMore = false;
        public FirstLevelHandler(boolean loadmore)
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
                classifyList = ApiResponseParser.parseMallClassifyList(String.valueOf(response));

                // A null or empty parse returns here, leaving firstLevelList untouched and no
                // entry selected. That also keeps onResume's selection logic from running.
                if (classifyList == null || classifyList.size() == 0)
                {
                    return;
                }

                // Entries are appended to the list the adapter already holds, and then the adapter
                // is given that list again.
                firstLevelList.addAll(classifyList);

                // The first entry is selected by default; onResume may move the selection to
                // another entry later.
                firstLevelList.get(0).setSelectState(true);
                firstAdapter.setItems(firstLevelList);

                // Posting puts the runnable on the list's message queue, so it runs after this
                // callback returns and the adapter update has been queued. It receives this
                // handler.
                firstCategoryList.post(new MallClassifyRestoreRunnable(this));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                      JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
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

        // EmptyEvent is accepted but triggers no work on this page.
        if(event instanceof EmptyEvent)
        {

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

        // Select the category requested from elsewhere, once the lists have been loaded
        if(firstLevelList.size() > 0 && (secondLevelList.size() > 0 || categories.size() > 0))
        {
            // app is an inherited field. A missing or empty classify_id skips the whole selection
            // block.
            String classify_id = app.getSessionStore().getString("classify_id");

            if(!TextUtils.isEmpty(classify_id))
            {
                // findPositionOfId falls back to 0 when nothing matches, so an unknown id selects
                // the first category.
                int index = findPositionOfId(classify_id);

                // Both keys are removed before reloading, so coming back to the page later does
                // not apply the same selection again.
                app.getSessionStore().remove("classify_id");
                app.getSessionStore().remove("classify_pos");

                // Exactly one entry ends up selected. Example: for index 2 in a four-item list,
                // entries 0, 1 and 3 are cleared and entry 2 is set.
                for(int i=0;i< firstLevelList.size();i++)
                {
                    if(i != index)
                    {
                        firstLevelList.get(i).setSelectState(false);
                    }
                    else
                    {
                        firstLevelList.get(i).setSelectState(true);
                    }
                }

                firstAdapter.setItems(firstLevelList);
                // Cleared before the new request because ClassifyListHandler appends to this list
                // rather than replacing it.
                if(secondLevelList != null)
                {
                    secondLevelList.clear();
                }

                // Routing depends on the entry's display name. That one literal name loads custom
                // catalogs into fuLiView; any other name loads children by the entry's ID.
                if(firstLevelList.get(index).getName().equals("福礼说"))
                {
                    loadFuLiCategories();
                }
                else
                {
                    loadSubCategories(firstLevelList.get(index).getID());
                }

            }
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
        params.put("subfuntionset", buildProductParams());
        // The current value of loading is captured when the handler is created.
        RestApi.getPointMall(getActivity(), params, new SubCategoryHandler(loading));

    }

    /**
     * Builds the same one-element MallParam JSON array as the other page's builder, with id "3",
     * the current pageIndex and a page size of 9.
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

    public void loadSubCategories(String category_id)
    {

        RequestParams params = new RequestParams();
        // The parent category's ID is sent as parentid. Results are appended to secondLevelList,
        // so callers clear that list first, as onResume does.
        params.put("parentid", category_id);
        RestApi.getSecondLevelCatalogs(getActivity(), params, new ClassifyListHandler(false));
    }


    /**
     * Scans in order and returns the position of the first entry whose ID equals id. It returns 0
     * when nothing matches or the list is empty. id must not be null, since equals is called on
     * it.
     */
    public int findPositionOfId(String id)
    {
        int index = 0;

        for(int i=0;i< firstLevelList.size();i++)
        {
            if(id.equals(firstLevelList.get(i).getID()))
            {
                index = i;
                break;
            }
        }

        return index;
    }

    public void loadFuLiCategories()
    {
        RequestParams params = new RequestParams();
        RestApi.getCustomCatalogs(getActivity(), params, new FuLiCategoryHandler());
    }

    private class FuLiCategoryHandler extends JsonResponseHandler
    {

        public FuLiCategoryHandler()
        {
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
                ArrayList<CategoryBean> categoryBeans = ApiResponseParser
                        .parseCategoryList(String.valueOf(response));

                if (categoryBeans != null && categoryBeans.size() > 0)
                {

                    // An empty categories list marks the first response: the list is filled and
                    // populate builds the view. Later responses replace the list's contents and
                    // call updateCategoryViews instead.
                    if (categories.size() == 0)
                    {
                        categories.addAll(categoryBeans);
                        // Both branches hide the grid and its title and show the custom view in
                        // three columns, so the two panels are never visible together after this.
                        secondCategoryGrid.setVisibility(View.GONE);
                        categoryTitle.setVisibility(View.GONE);
                        fuLiView.setVisibility(View.VISIBLE);
                        fuLiView.setCategoriesWithColumns(categories,3);
                        fuLiView.populate();

                    } else
                    {
                        categories.clear();
                        categories.addAll(categoryBeans);

                        secondCategoryGrid.setVisibility(View.GONE);
                        categoryTitle.setVisibility(View.GONE);
                        fuLiView.setVisibility(View.VISIBLE);
                        fuLiView.setCategoriesWithColumns(categories,3);
                        fuLiView.updateCategoryViews();
                    }
                }


            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                      JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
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
                classifyList = ApiResponseParser.parseMallClassifyList(String.valueOf(response));

                // Only a non-empty second-level result switches back to the grid and title and
                // hides the custom view. An empty result leaves whichever panel was showing.
                if(classifyList != null && classifyList.size() > 0)
                {
                    secondCategoryGrid.setVisibility(View.VISIBLE);
                    categoryTitle.setVisibility(View.VISIBLE);
                    fuLiView.setVisibility(View.GONE);

                    // New entries are appended to secondLevelList. After onResume clears the list,
                    // a response of six categories leaves exactly six cells in the grid.
                    secondLevelList.addAll(classifyList);

                    secondAdapter.setItems(secondLevelList);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                      JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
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

    private class SubCategoryHandler extends JsonResponseHandler
    {
        /**
         * Holds the value passed by loadProducts. Inside this handler the name loading refers to
         * this field rather than to the fragment's field.
         */
        boolean loading = false;
        public SubCategoryHandler(boolean loading)
        {
            this.loading = loading;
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
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                      JSONObject response)
        {
            super.onFailure(statusCode, headers, throwable, response);
            // The server's Desc text is shown as a centered toast whenever an error body arrives;
            // without a body, only the superclass handles the failure.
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
            loading = false;

        }
    }

}

/*
 * Lists the topics of one category, passed in the launching intent, a page at a time. onCreate
 * reads the CategoryChild extra, builds a pull-to-refresh list inside the shared activity frame
 * and requests the first page. loadPage sends the category ID with pageIndex and pageSize as a
 * JSON search factor. FuliInfoCallback then replaces or extends infos, advances pageIndex and
 * hands the list to the adapter.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.CategoryChild;
import com.telmerex.gou2.pages.api.FuliInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Mall Fu Li Info View
 */
public class MallFuLiInfoActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Backing list of the adapter; a first load replaces the reference and a load-more appends to
   * it.
   */
  ArrayList<FuliInfoBean> infos = new ArrayList<FuliInfoBean>();

  /**
   * Passed to the first loadPage call, so the initial request is a replacing load.
   * FuliInfoCallback clears it after a load-more finishes.
   */
  boolean loading = false;

  /**
   * Next page to request, starting at 1 and advanced only when a page comes back non-empty.
   */
  private long pageIndex = 1;// 当前页
  private long pageSize = 10;// 每页显示最大条数
  private PullToRefreshListView refreshList;
  private FuliInfoAdapter adapter;
  FrameLayout contentFrame;
  private View listContainer;
  private CategoryChild category;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readIntentExtras();

    setContentView(R.layout.layout_public_activity_view);

    initPage();

  }

  private void initPage() {

    // Without the category extra the title bar is left unset, yet loadPage still reads the
    // category's ID, so the extra is needed for the first request.
    if (null != category) {
      initTitleBar(category.getName(), this);
    }

    initViews();

  }

  /**
   * 读取传入的分类
   */
  public void readIntentExtras() {

    Intent intent = getIntent();
    if (null != intent) {
      category = (CategoryChild) intent.getSerializableExtra("object");
    }

  }

  private void initViews() {
    contentFrame = (FrameLayout) findViewById(R.id.mall_activity_content);
    listContainer = LayoutInflater.from(this).inflate(R.layout.layout_mine_message_page, null);
    contentFrame.addView(listContainer);

    refreshList = (PullToRefreshListView) listContainer.findViewById(R.id.message_list);
    refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    refreshList.setOnRefreshListener(new MallFuLiInfoRefreshListener(this));
    refreshList.setOnLastItemVisibleListener(new MallFuLiInfoLoadMoreListener(this));

    adapter = new FuliInfoAdapter(this);
    adapter.setItems(infos);
    refreshList.setAdapter(adapter);
    refreshList.setOnItemClickListener(new MallFuLiInfoItemClickListener(this));

    loadPage(loading);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  public void onClick(View v) {
    if (v == leftBackIcon) {

    } else if (v == rightButton) {

    } else if (v == leftBackButton) {
      finish();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    finish();
    super.onDestroy();
  }


  /**
   * 加载页面数据
   * @param more
   */
  public void loadPage(boolean more) {
    RequestParams params = new RequestParams();
    params.put("searchfactor", buildSearchParams(category.getID()));

    RestApi.getTopics(context, params, new FuliInfoCallback(more));
  }

  /**
   * 构建按分类分页的查询条件
   */
  public String buildSearchParams(String tip) {
    // Builds a one-element JSON array. For category "12" on the first page it is
    // [{"categoryID":"12","pageindex":"1","pagesize":"10"}], with key order left to HashMap.
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    Map<String, String> buyState = new HashMap<String, String>();
    buyState.put("categoryID", tip);

    buyState.put("pageindex", String.valueOf(pageIndex));
    buyState.put("pagesize", String.valueOf(pageSize));

    list.add(buyState);
    return new Gson().toJson(list);
  }

  public class FuliInfoCallback extends JsonResponseHandler {
    boolean isLoadMore = false;

    public FuliInfoCallback(boolean more) {
      this.isLoadMore = more;
    }

    @Override
    public void onStart() {
      super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
      if (response != null) {

        ArrayList<FuliInfoBean> list = ApiResponseParser.parseFuliInfoList(String.valueOf(response));
        // A null or empty page leaves infos and pageIndex alone and shows a no-data toast, so the
        // next request asks for the same page again.
        if (list != null && list.size() > 0) {
          if (isLoadMore) {
            infos.addAll(list);
          } else {
            // The parsed list replaces the old reference, which is why the adapter is given infos
            // again below.
            infos = list;
          }
          ++pageIndex;
          adapter.setItems(infos);

        } else {
          MessageToast toast = new MessageToast(context, "暂无数据");
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
      }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
      super.onFailure(statusCode, headers, throwable, response);

      // A failure without a JSON body shows nothing; otherwise the response's Desc field appears
      // as a centred toast.
      if (response != null) {
        TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());

        String msg = response.optString("Desc");
        MessageToast toast = new MessageToast(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    }

    @Override
    public void onFinish() {
      // Only load-more requests stop the refresh indicator and clear loading, since the first load
      // comes from initViews rather than a pull.
      if (isLoadMore) {
        refreshList.onRefreshComplete();
        loading = false;
      }

      super.onFinish();
    }
  }
}

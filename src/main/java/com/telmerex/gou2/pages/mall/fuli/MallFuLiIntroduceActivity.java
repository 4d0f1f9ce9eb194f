/*
 * Shows one topic passed in the launching intent: a header with its image, sketch and HTML
 * description sits above a pull-to-refresh list of its items, loaded a page at a time. onCreate
 * reads the FuliInfoBean extra before building views, because initViews reads it straight away.
 * loadPage sends the topic ID with pageIndex and pageSize as a JSON search factor.
 * FuliIntroduceCallback then replaces or extends items, advances pageIndex and rebinds the
 * adapter.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.FuliInfoBean;
import com.telmerex.gou2.pages.api.FuliIntroduceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 子福利专场
 */
public class MallFuLiIntroduceActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Adapter backing list; the first page replaces it and later pages are appended to it.
   */
  private ArrayList<FuliIntroduceBean> items = new ArrayList<FuliIntroduceBean>();
  boolean loading = false;
  /**
   * Starts at 1 and moves on only after a non-empty page, so an empty or failed reply leaves the
   * same page to be asked for next.
   */
  private long pageIndex = 1;// 当前页
  private long pageSize = 10;// 每页显示最大条数
  private PullToRefreshListView listView;
  private FuliIntroduceAdapter adapter;
  FrameLayout contentFrame;
  private View listContainer;
  private FuliInfoBean info;
  private ImageView headImage;
  private TextView titleText2;
  private TextView descText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before initPage, because initViews and loadPage both dereference info; the activity
    // needs the object extra to start.
    readIntentExtras();

    setContentView(R.layout.layout_public_activity_view);

    initPage();

  }

  private void initPage() {

    initTitleBar("详情", this);
    initViews();

  }

  /**
   * 读取传入的福利信息
   */
  public void readIntentExtras() {

    Intent intent = getIntent();
    if (null != intent) {
      info = (FuliInfoBean) intent.getSerializableExtra("object");
    }

  }

  private void initViews() {
    contentFrame = (FrameLayout) findViewById(R.id.mall_activity_content);
    listContainer = LayoutInflater.from(this).inflate(R.layout.layout_mall_fuli_introduce_page, null);
    contentFrame.addView(listContainer);

    AppHelper.readAssetAsString(this, "info.html");

    listView = (PullToRefreshListView) listContainer.findViewById(R.id.comment_list);
    // Only pulling from the end is enabled, and the refresh listener is the only loading hook
    // attached to this list.
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    listView.setOnRefreshListener(new MallFuLiIntroduceRefreshListener(this));

    View mHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_mall_fuli_introduce_head_page, null);
    headImage = (ImageView) mHeaderView.findViewById(R.id.fuli_item_imagview);
    titleText2 = (TextView) mHeaderView.findViewById(R.id.item_title_tv);
    descText = (TextView) mHeaderView.findViewById(R.id.description_tv);
    // The header is added before setAdapter, the order ListView requires on older platform
    // releases. The header also takes list positions, so item positions seen by the click listener
    // are shifted by the header rows.
    listView.getRefreshableView().addHeaderView(mHeaderView);

    adapter = new FuliIntroduceAdapter(this);
    adapter.setItems(items);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MallFuLiIntroduceItemClickListener(this));

    TaiheApplication.getImageLoader().displayImage(info.getImage(), headImage, AppHelper.createImageOptions(R.drawable.c_def));
    titleText2.setText(info.getSketch());
    // Html.fromHtml turns the description's markup into styled text for the TextView.
    descText.setText(Html.fromHtml(info.getDescription()));

    // loading is false here, so the first request replaces items.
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
    params.put("searchfactor", buildSearchParams(info.getID()));

    RestApi.getTopicItems(context, params, new FuliIntroduceCallback(more));
  }

  /**
   * 构建按专场分页的查询条件
   */
  public String buildSearchParams(String tip) {
    // For topic "7" on page 1 the result is [{"TopicID":"7","pageindex":"1","pagesize":"10"}],
    // with key order depending on HashMap.
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    Map<String, String> buyState = new HashMap<String, String>();
    buyState.put("TopicID", tip);

    buyState.put("pageindex", String.valueOf(pageIndex));
    buyState.put("pagesize", String.valueOf(pageSize));

    list.add(buyState);
    return new Gson().toJson(list);
  }

  public class FuliIntroduceCallback extends JsonResponseHandler {
    boolean isLoadMore = false;

    public FuliIntroduceCallback(boolean more) {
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

        ArrayList<FuliIntroduceBean> list = ApiResponseParser.parseFuliIntroduceList(String.valueOf(response));
        // A null or empty list leaves items and pageIndex unchanged and shows a no-data toast
        // instead.
        if (list != null && list.size() > 0) {
          if (isLoadMore) {
            items.addAll(list);
          } else {
            // Assigning the parsed list replaces the backing reference, which is why the adapter
            // is given items again below.
            items = list;
          }
          ++pageIndex;
          adapter.setItems(items);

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

      // Failures without a JSON body show nothing; otherwise the body's Desc field is shown as a
      // centred toast.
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
      // Only load-more callbacks end the refresh animation and clear loading, since the initial
      // load came from initViews rather than a pull.
      if (isLoadMore) {
        listView.onRefreshComplete();
        loading = false;
      }

      super.onFinish();
    }
  }
}

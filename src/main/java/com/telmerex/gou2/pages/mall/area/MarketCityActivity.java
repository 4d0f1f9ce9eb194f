/*
 * Lets the user pick a city. onCreate reads "type" from the intent, builds a pull-to-refresh list
 * inside the shared content frame and requests all cities. CityResponseHandler replaces the cities
 * field and the adapter's items on success, shows a toast when the result is empty or the request
 * fails, and ends the list's refresh state in onFinish. A tapped row opens district selection
 * through CityItemClickListener with type and that city's id. The helper listener classes reach
 * the package-private fields cities, type and isRefreshing directly.
 */
package com.telmerex.gou2.pages.mall.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 选择城市
 */
public class MarketCityActivity extends BaseActivity implements
        View.OnClickListener {

    FrameLayout contentLayout;
    private View cityPageView;
    private PullToRefreshListView listView;
    private AddressAdapter adapter;
    /**
     * Read by CityItemClickListener at tap time; the response handler assigns a new list, not a
     * mutated one, so it also re-points the adapter.
     */
    ArrayList<AddressBean> cities = new ArrayList<>();
    boolean isRefreshing = false;

    private long pageIndex = 1;
    private long pageSize = 10;

    /**
     * Defaults to 0 when the extra is absent and is forwarded to the district page on a tap.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are built, so later steps see the right type.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);

        setupViews();
    }

    private void setupViews() {

        initTitleBar("选择城市", this);

        initListView();

        // The request goes out only after the list and adapter exist, because the handler calls
        // adapter.setItems and listView.onRefreshComplete.
        loadCities();
    }

    // 读取 Intent 传入的类型
    public void readIntentExtras() {

        Intent intent = getIntent();

        // With no intent, type stays 0.
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
    }


    private void initListView() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        cityPageView = LayoutInflater.from(this).inflate(
                R.layout.layout_market_cityanddistrict_page, null);
        contentLayout.addView(cityPageView);

        listView = (PullToRefreshListView) cityPageView
                .findViewById(R.id.message_list);

        // With mode DISABLED the pull gesture is off, so CityRefreshListener does not fire from
        // pulling.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new CityRefreshListener(this));
        listView.setOnLastItemVisibleListener(new CityLastItemListener(this));
        // ListView加载适配器
        adapter = new AddressAdapter(MarketCityActivity.this, 0);

        // The adapter starts on the empty list and shows nothing until the response arrives.
        adapter.setItems(cities);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

    }

    @Override
    public void onClick(View v) {

        // The back icon and right button do nothing here; only leftBackButton closes the screen.
        if (v == leftBackIcon || v == rightButton) {
        } else if (v == leftBackButton) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is still passed on to super.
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

    // 加载城市列表
    public void loadCities() {

        // No parameters are set, so every city comes back in one request.
        RequestParams params = new RequestParams();

        RestApi.getCities(context, params, new CityResponseHandler());

    }


    public class CityResponseHandler extends JsonResponseHandler {

        @Override
        public void onStart() {

            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                                 JSONObject responseStr) {
            super.onSuccess(statusCode, headers, responseStr);
            if (responseStr != null){

                // Parsing works on the JSON's string form, and the result may be null.
                cities = ApiResponseParser.parseAddressList(String.valueOf(responseStr));
                // For a null or empty result the adapter keeps its old items and a centered "暂无数据"
                // toast appears.
                if (cities != null && cities.size() > 0) {
                    adapter.setItems(cities);
                }else{
                    final MessageToast messageToast = new MessageToast(context, "暂无数据");
                    messageToast.setGravity(Gravity.CENTER, 0, 0);
                    messageToast.show();
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                                 Throwable throwable, JSONObject responseStr) {
            super.onFailure(statusCode, headers, throwable, responseStr);
            // A failure with no JSON body shows nothing to the user.
            if (responseStr != null){

                TaiheApplication.getInstance().getLogger().log("onFailure2:"+responseStr.toString());

                // If there is no "Desc" key, optString returns an empty string, so the toast is
                // blank.
                String retMsg = responseStr.optString("Desc");

                final MessageToast messageToast = new MessageToast(context, retMsg);
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }

        }

        @Override
        public void onFinish() {

            // 刷新完成
            listView.onRefreshComplete();

            super.onFinish();
        }
    }

}

/*
 * Lets the user pick a business circle in one area. onCreate reads "type" and "areaid" from the
 * intent, builds a pull-to-refresh list and requests that area's circles, sending areaid as a
 * parameter. DistrictResponseHandler replaces the districts field and the adapter's items on
 * success, shows a toast when the result is empty or the request fails, and ends the refresh state
 * in onFinish. The adapter uses mode 1, so each row also shows its community names. A tapped row
 * goes through DistrictItemClickListener, which closes the city screen, opens the home mall page
 * and stores the chosen bean in the session store.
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
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.BusinessCirclesBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 选择商圈
 */
public class MarketDistrictActivity extends BaseActivity implements
        View.OnClickListener {

    FrameLayout contentLayout;
    private View districtPageView;
    private PullToRefreshListView listView;
    private BusinessCircleAdapter adapter;
    /**
     * Taken from the "areaid" extra and used both for the first load and by
     * DistrictRefreshListener.
     */
    String areaId;
    /**
     * Read by DistrictItemClickListener at tap time; the response handler assigns a new list and
     * re-points the adapter.
     */
    ArrayList<BusinessCirclesBean> districts = new ArrayList<>();
    boolean isRefreshing = false;

    private long pageIndex = 1;
    private long pageSize = 10;

    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first, because initPage passes areaId straight to loadDistricts.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);

        initPage();
    }

    // 初始化界面并加载商圈
    private void initPage() {
        initTitleBar("选择商圈", this);

        initListView();

        // Runs after initListView so the handler's adapter and listView calls have targets.
        loadDistricts(areaId);
    }

    // 读取 Intent 传入的类型和区域 id
    public void readIntentExtras() {

        Intent intent = getIntent();

        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // With no intent, areaId stays null and that null is what gets sent.
            areaId = intent.getStringExtra("areaid");
        }
    }

    private void initListView() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        districtPageView = LayoutInflater.from(this).inflate(
                R.layout.layout_market_cityanddistrict_page, null);
        contentLayout.addView(districtPageView);

        listView = (PullToRefreshListView) districtPageView
                .findViewById(R.id.message_list);

        // Pull-to-refresh is disabled, so DistrictRefreshListener does not fire from pulling.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new DistrictRefreshListener(this));
        listView.setOnLastItemVisibleListener(new DistrictLastItemListener(this));
        // ListView加载适配器
        adapter = new BusinessCircleAdapter(MarketDistrictActivity.this, 1);

        adapter.setItems(districts);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new DistrictItemClickListener(this));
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

        // The back icon and right button do nothing; only leftBackButton finishes.
        if (v == leftBackIcon || v == rightButton) {
        } else if (v == leftBackButton) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the activity and is still passed on to super.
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
     * Each call starts a fresh request, and its handler replaces the whole list instead of
     * appending to it.
     */
    public void loadDistricts(String areaId){
        RequestParams params = new RequestParams();

        // The parameter name "areaid" matches the intent extra's name.
        params.put("areaid",areaId);

        RestApi.getBusinessCircles(context, params, new DistrictResponseHandler());
    }


    public class DistrictResponseHandler extends JsonResponseHandler {

        @Override
        public void onStart() {

            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                                 JSONObject responseStr) {
            super.onSuccess(statusCode, headers, responseStr);
            if (responseStr != null){

                // The circles are parsed from the JSON's string form, and the result may be null.
                districts = ApiResponseParser.parseBusinessCirclesList(String.valueOf(responseStr));
                // For a null or empty result the previous rows stay and a centered "暂无数据" toast
                // appears.
                if (districts != null && districts.size() > 0) {
                    adapter.setItems(districts);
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

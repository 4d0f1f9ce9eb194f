/*
 * Shows the user's phone recharge history in a pull-to-refresh list that loads more from the
 * bottom. The first page is requested on create with pageIndex 1 and pageSize 10. Each response is
 * parsed by ApiResponseParser, then either appended to rechargeList or replaces it, and the list
 * is handed to the adapter again. pageIndex advances only when a response carries records. The
 * refresh, last-item and item-click listeners are given this activity, and the handler's append
 * flag is the value of loading at the moment loadRecords is called.
 */
package com.telmerex.gou2.pages.mine;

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
import com.telmerex.gou2.pages.api.PhoneRechargeInfoBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @Description:手机充值记录
 * @Class: PhoneRechargeInfoActivity
 */

public class PhoneRechargeInfoActivity extends BaseActivity implements
View.OnClickListener {

	FrameLayout contentLayout;
	private View pageView;
	private PullToRefreshListView listView;
	private PhoneRechargeAdapter adapter;
	ArrayList<PhoneRechargeInfoBean> rechargeList = new ArrayList<PhoneRechargeInfoBean>();

	boolean loading = false;
	/**
	 * One-based page counter that grows by one after each non-empty page, so after two filled
	 * pages it is 3.
	 */
	int pageIndex = 1;
	int pageSize = 10;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		readIntent();
		setContentView(R.layout.layout_public_activity_view);
		initPage();
	}

	private void initPage() {
		initTitleBar("手机充值历史", this);
		initViews();
		// The first request uses the field values, page 1 with 10 items.
		loadRecords(pageIndex, pageSize);
	}

	public void readIntent() {
		getIntent();
	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	private void initViews() {
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(
				R.layout.layout_mine_message_page, null);
		contentLayout.addView(pageView);

		listView = (PullToRefreshListView) pageView
				.findViewById(R.id.message_list);
		// 设置从底部上拉加载更多
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// 上拉加载更多
		listView.setOnRefreshListener(new PhoneRechargeInfoRefreshListener(this));
		listView.setOnLastItemVisibleListener(new PhoneRechargeInfoLastItemListener(this));

		// 适配器
		adapter = new PhoneRechargeAdapter(this);
		// The adapter starts with the same list object that append mode adds to; replace mode
		// assigns a new list and passes it in again.
		adapter.setItems(rechargeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PhoneRechargeInfoItemClickListener(this));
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
	public void onClick(View view) {
		if (view == leftBackIcon || view == rightButton) {

		}  else if (view == leftBackButton) {
			finish();
		}

	}

	/***
	 * 监听返回键
	 */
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

	public class RecordResponseHandler extends JsonResponseHandler {

		boolean append = false;

		public RecordResponseHandler(boolean append) {
			this.append = append;
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// A null response body changes nothing: no list update, no toast and no page advance.
			if(response!= null) {
				ArrayList<PhoneRechargeInfoBean> record = ApiResponseParser
						.parsePhoneRechargeList(String.valueOf(response));
				// In append mode an empty or null page leaves the list untouched and shows
				// "暂无更多数据".
				if (append) {
					if (record != null && record.size() > 0) {
						rechargeList.addAll(record);
					} else {
						MessageToast msgToast = new MessageToast(context, "暂无更多数据");
						msgToast.setGravity(Gravity.CENTER, 0, 0);
						msgToast.show();
					}
				} else {
					// Replacing assigns the parsed list, or an empty list when it is null, and
					// setItems then receives it.
					rechargeList = record != null ? record : new ArrayList<PhoneRechargeInfoBean>();
					if (record == null || record.size() <= 0) {
						MessageToast msgToast = new MessageToast(context, "暂无数据");
						msgToast.setGravity(Gravity.CENTER, 0, 0);
						msgToast.show();
					}
				}
				// For example, page 1 returning 10 records moves pageIndex to 2, while an empty
				// page leaves it as it is.
				if (record != null && record.size() > 0) {
					pageIndex++;
				}
				adapter.setItems(rechargeList);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				JSONObject response) {
			super.onFailure(statusCode, headers, throwable, response);

			// A failure with a JSON body is logged, and its "Desc" field is shown as a toast;
			// optString gives "" when the field is missing.
			if(response!= null) {
				TaiheApplication.getInstance().getLogger().log("onFailure2:"+response.toString());
				String desc = response.optString("Desc");
				MessageToast msgToast = new MessageToast(context, desc);
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			}
		}

		@Override
		public void onFinish() {
			// Only append-mode requests end the pull-to-refresh animation and reset loading; a
			// replacing load leaves both alone.
			if(append) {
				listView.onRefreshComplete();
				loading = false;
			}
			super.onFinish();
		}
	}

	public void loadRecords(int pageIndex, int pageSize) {
		RequestParams params = new RequestParams();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("OrderState","");
		params.put("orderbystr","");
		// The current loading value becomes the handler's append flag, which decides between
		// appending and replacing.
		RestApi.getMobileOrders(context, params, new RecordResponseHandler(loading));
	}
}

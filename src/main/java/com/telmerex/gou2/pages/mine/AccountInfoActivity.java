/*
 * Shows a pull-to-refresh list of account entries that arrive in the intent, and adds further
 * pages fetched from the server. onCreate reads the extras before building views so that the
 * adapter starts with the passed list. The refresh and last-item listeners are built with this
 * activity so they can reach it. loadAccountInfo posts paging and filter values to
 * RestApi.getPaymentLog, and the inner AccountInfoResponseHandler shares accountInfoBeans,
 * pageIndex, loading, listView and adapter with the activity: it appends to the list or replaces
 * it, moves pageIndex on after a non-empty page, and clears loading when a refresh finishes.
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
import com.telmerex.gou2.pages.api.AccountInfoBean;
import com.telmerex.gou2.pages.api.AccountInfoItem;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener{

	private PullToRefreshListView listView;
	private AccountInfoAdapter adapter;

	private View pageView;
	FrameLayout contentLayout;
	ArrayList<AccountInfoBean> accountInfoBeans = new ArrayList<AccountInfoBean>();
	AccountInfoItem accountInfoItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initPage, because initViews hands accountInfoBeans to the
		// adapter.
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);
		initPage();		
	}
	
	/**
	 * Sets up the title bar and the page views.
	 */
	private void initPage() {
		
		initTitleBar("我的账户", this);
		
		initViews();
	}
	
	/**
	 * Reads the account entries passed in the intent.
	 */
	public void readIntentExtras() {
		
		Intent intent = getIntent();
		if(intent != null) {
			// Replaces the empty list set at the field; if the intent has no such extra,
			// getSerializableExtra returns null and the field becomes null.
			accountInfoBeans = (ArrayList<AccountInfoBean>) intent.getSerializableExtra("AccountInfoBean");
			accountInfoItem = (AccountInfoItem) intent.getSerializableExtra("AccountInfoItem");

		}
		
	}
	
	private void initViews() {
		
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_mine_message_page, null);
		contentLayout.addView(pageView);
		
		listView = (PullToRefreshListView) pageView.findViewById(R.id.message_list);
		// Only pulling up from the bottom of the list triggers a refresh, which suits a list that
		// only grows at its end.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new AccountRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AccountInfoLastItemListener(this));
		adapter = new AccountInfoAdapter(this);
		adapter.setItems(accountInfoBeans);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AccountInfoItemClickListener(this));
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
		
		// The back icon and the right button do nothing here; only leftBackButton closes the page.
		if(v == leftBackIcon || v == rightButton) {
			return;
		}else if(v == leftBackButton) {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The activity is finished and the key is still passed on to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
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
	 * The handler copies this value when it is built, so later changes do not reach a request
	 * already sent; only the handler's onFinish sets it back to false.
	 */
	boolean loading = false;
	/**
	 * Starts at 2 and is raised by one after each non-empty page, but loadAccountInfo's parameter
	 * of the same name hides it, so the page sent is whatever the caller passes.
	 */
	int pageIndex = 2;
	int pageSize = 10;
	public void loadAccountInfo(int pageIndex,int pageSize,String startDate,String endDate,String type) {
		RequestParams params = new RequestParams();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("kaishi", startDate);
		params.put("jiezhi", endDate);
		params.put("leixing", type);
		params.put("orderbystr", "");		

		// The handler's refreshing flag is the value of loading at this moment and decides whether
		// results are appended or replace the list.
		RestApi.getPaymentLog(context, params, new AccountInfoResponseHandler(loading));
	}
	
	public class AccountInfoResponseHandler extends JsonResponseHandler {
		boolean refreshing = false;
		public AccountInfoResponseHandler(boolean refreshing) {
			this.refreshing = refreshing;
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			if (response != null) {
				ArrayList<AccountInfoBean> list = ApiResponseParser.parseAccountInfoList(String.valueOf(response));
				// In refreshing mode a non-empty page is added to the end and an empty or null
				// page only shows a centered toast; otherwise the parsed page replaces the whole
				// list.
				if(refreshing) {
					if (list != null && list.size() > 0) {
						if (accountInfoBeans == null) {
							accountInfoBeans = new ArrayList<AccountInfoBean>();
						}
						accountInfoBeans.addAll(list);
					} else {
						MessageToast toast = new MessageToast(context,
								"暂无更多数据");
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}else{
					accountInfoBeans = list;
				}
				// With pageIndex 2, a page of 10 items makes it 3; an empty page leaves it at 2,
				// so the next call can ask for the same page again.
				if (list != null && list.size() > 0) {
					pageIndex++;
				}
				// The adapter is handed the current list after every non-null response, because in
				// replace mode the field now points to a new list.
				adapter.setItems(accountInfoBeans);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Only a JSON error body is logged and shown; its Desc field goes into the toast, and
			// optString gives an empty string when that field is missing.
			if (errorResponse != null) {

				TaiheApplication.getInstance().getLogger().log(
						"onFailure2:" + errorResponse.toString());
				String desc = errorResponse.optString("Desc");
				MessageToast toast = new MessageToast(context,
						desc);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}
		}

		@Override
		public void onFinish() {
			// Stops the pull indicator and allows the next load, but only for handlers built while
			// loading was true.
			if (refreshing) {
				listView.onRefreshComplete();
				loading = false;
			}
			super.onFinish();
		}
	}
	
}

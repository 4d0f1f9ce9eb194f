/*
 * Handles the response to the edit-address province request. On success it parses the JSON into
 * the activity's addressList, opens cityDialog with a list layout, and binds that list to an
 * AddressListAdapter and a ProvinceClickListener, which carries the picker to its next step. On
 * failure it logs the body and shows its Desc text in a centered toast. It changes the activity's
 * dialogs and lists directly.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class ProvinceResponseHandler extends JsonResponseHandler {
	final EditAddressPageActivity activity;

	ProvinceResponseHandler(EditAddressPageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only forwards to the base handler; the start and finish hooks add nothing here.
	 */
	@Override
	public void onRequestStart() {
		super.onRequestStart();
	}

	@Override
	public void onRequestSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onRequestSuccess(statusCode, headers, response);
		if (response != null) {
			// The response is turned back into text and parsed whole. The result replaces the
			// previous list and is indexed by position in the adapter and the click listener.
			activity.addressList = ApiResponseParser.parseAddressList(String
					.valueOf(response));
			activity.cityDialog.show();
			activity.cityDialog.setCanceledOnTouchOutside(false);// 点击空白时，无法关闭对话框
			// An 80% by 85% screen share, truncated by the cast, gives 864x1632 on a 1080x1920
			// screen.
			activity.cityDialog.getWindow().setLayout(
					(int) (activity.displayMetrics.widthPixels * 0.8),
					(int) (activity.displayMetrics.heightPixels * 0.85));// 设置dialog的宽度和高度大小
			View view = LayoutInflater
					.from(activity.getApplicationContext()).inflate(
							R.layout.addr_city, null);
			ListView listView = (ListView) view.findViewById(R.id.lv_city);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			title.setText("选择省市");
			activity.cityDialog.getWindow().setContentView(view);
			// The adapter is set on the list inside the view just installed as content. The
			// listener receives this handler to reach the activity and its addressList.
			listView.setAdapter(activity.new AddressListAdapter(
					activity.addressList));
			listView.setOnItemClickListener(new ProvinceClickListener(this));
		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		// A null failure body leaves only the base handler's behaviour.
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String desc = response.optString("Desc");
			MessageToast messageToast = new MessageToast(
					ProvinceResponseHandler.this.activity, desc);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}

}

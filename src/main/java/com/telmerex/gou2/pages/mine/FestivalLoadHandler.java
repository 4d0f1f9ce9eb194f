/*
 * Handles the festival list response for FestivalInfoView. On success it parses the JSON into
 * festivals and wraps them in a new FestivalListAdapter. It attaches the adapter to the list,
 * expands the groups already checked and shows the view. On failure it logs the body and shows its
 * Desc text; on finish it dismisses the loading dialog. The festivals and adapter it writes into
 * FestivalInfoView are the objects the click listeners read later.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.FestivalBean;

import org.apache.http.Header;
import org.json.JSONObject;

class FestivalLoadHandler extends JsonResponseHandler {

	final FestivalInfoView infoView;

	FestivalLoadHandler(FestivalInfoView infoView) {
		super();
		this.infoView = infoView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// 获取正确数据
		if (response != null) {
			infoView.festivals = ApiResponseParser
					.parseFestivalList(String.valueOf(response));

			// Each successful load replaces infoView.adapter with a new adapter built over the
			// freshly parsed list.
			infoView.adapter = new FestivalListAdapter(infoView.context);
			infoView.adapter.setFestivals(infoView.festivals);
			infoView.festivalList.setAdapter(infoView.adapter);
			
			// Groups are expanded only after the adapter is attached, so expansion matches each
			// bean's checked flag. For example, if groups 0 and 3 come back checked, those two
			// open.
			for(int i=0;i<infoView.adapter.getGroupCount();i++){
				FestivalBean festival = (FestivalBean) infoView.adapter.getGroup(i);
				if(festival!=null && festival.getIsChecked()){
					infoView.festivalList.expandGroup(i);
				}
			}

			infoView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t,
			JSONObject response) {
		super.onFailure(statusCode, headers, t, response);
		// The log and the toast need a JSON body. A failure without one reaches only the base
		// handler.
		if (response != null) {
			TaiheApplication.getInstance().getLogger()
					.log("onFailure2:" + response.toString());

			String message = response.optString("Desc");
			MessageToast toast = new MessageToast(this.infoView.context,
					message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFinish() {
		// The dialog is dismissed only while visible, and before super.onFinish runs.
		if (infoView.loadingDialog.isVisible()) {
			infoView.loadingDialog.dismiss();
		}
		super.onFinish();
	}
}

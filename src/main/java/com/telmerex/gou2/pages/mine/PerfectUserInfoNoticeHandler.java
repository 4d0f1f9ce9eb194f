/*
 * Handles a JSON reply for the profile page without a loading dialog. Success toasts the
 * ClientAccessObject text, and failure logs the body and toasts its Desc. Unlike the other profile
 * handlers, nothing is stored and the page stays open.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class PerfectUserInfoNoticeHandler extends JsonResponseHandler {

	final PerfectUserInfoActivity activity;
	
	PerfectUserInfoNoticeHandler(PerfectUserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		// A null body on either path shows nothing.
		if (null != json) {
			String desc = json.optString("ClientAccessObject");
			MessageToast toast = new MessageToast(activity.context, desc);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		super.onFailure(statusCode, headers, throwable, json);
		if (null != json) {
			// The logged text is the full JSON body prefixed with onFailure2:.
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + json.toString());
			String desc = json.optString("Desc");
			MessageToast toast = new MessageToast(activity.context, desc);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

/*
 * Handles the reply to a verification-code request from ModifyBindMobileActivity. Success shows
 * the server's message and starts the activity's countdown. Failure logs the reply, shows its Desc
 * text and stops any countdown the activity holds.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeCallback extends JsonResponseHandler {

	final ModifyBindMobileActivity activity;
	
	SendCodeCallback(ModifyBindMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			String message = response.optString("ClientAccessObject");
			MessageToast toast = new MessageToast(activity.context, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// A new 60-second countdown ticking once per second replaces the activity's codeTimer.
			// CodeCountDownTimer is an inner class of the activity, hence activity.new.
			activity.codeTimer = activity.new CodeCountDownTimer(60000L, 1000L);
			activity.codeTimer.start();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject response) {
		super.onFailure(statusCode, headers, throwable, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().logError("onFailure2:" + response.toString());
			String message = response.optString("Desc");
			MessageToast toast = new MessageToast(activity.context, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// The null check covers a failure that arrives before any timer has been created.
			if(activity.codeTimer != null) {
				activity.codeTimer.cancel();
			}
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}

/*
 * Handles the send-verification-code request for the mobile check page. On success, the response's
 * ClientAccessObject text is toasted and a fresh countdown starts on the activity. A failure that
 * carries a JSON body is logged and its Desc is toasted, and any countdown already held is
 * cancelled.
 */
package com.telmerex.gou2.pages.login;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class CheckMobileCodeHandler extends JsonResponseHandler {
	final CheckMobileActivity activity;

	CheckMobileCodeHandler(CheckMobileActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRequestStart() {
		super.onRequestStart();
	}

	@Override
	public void onRequestSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onRequestSuccess(statusCode, headers, response);
		if (response != null) {

			String info = response.optString("ClientAccessObject");

			MessageToast toast = new MessageToast(activity.context, info);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// The timer runs for 60000 ms with a 1000 ms interval, giving one tick per second for
			// sixty seconds. Assigning the field replaces whatever timer it held before.
			activity.countDownTimer = activity.new SendCodeTimer(60000, 1000);
			activity.countDownTimer.start();

		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String info = response.optString("Desc");
			MessageToast toast = new MessageToast(activity.context, info);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// The field stays null until a success has created a timer, so a failure before that
			// has nothing to cancel.
			if (activity.countDownTimer != null) {
				activity.countDownTimer.cancel();
			}

		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

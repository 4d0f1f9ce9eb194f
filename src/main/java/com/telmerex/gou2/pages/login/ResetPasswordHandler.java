/*
 * Handles the update-login-password response behind a loading dialog. A success with a body toasts
 * its ClientAccessObject text and closes the reset page, even when that text is empty. A failure
 * that carries a JSON body is logged and its Desc is toasted, and the page stays open.
 */
package com.telmerex.gou2.pages.login;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPasswordHandler extends LoadingResponseHandler {
	final ResetPasswordActivity activity;

	ResetPasswordHandler(ResetPasswordActivity activity, LoadingDialog loadingDialog) {
		super(loadingDialog);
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

			// There is no emptiness check here, unlike the submit handlers in this package. Any
			// success with a non-null body finishes the activity.
			activity.finish();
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
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

/*
 * Handles the registration submission behind a loading dialog. A success whose ClientAccessObject
 * text is non-empty shows that text as a toast, then closes the registration page. A failure that
 * carries a JSON body is logged, and its Desc is toasted. Both toasts use the activity itself as
 * their context.
 */
package com.telmerex.gou2.pages.login;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterSubmitHandler extends LoadingResponseHandler {
	final RegisterUserActivity activity;

	RegisterSubmitHandler(RegisterUserActivity activity, LoadingDialog loadingDialog) {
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
			// optString returns an empty string for a missing key, so a missing or empty message
			// keeps the page open and shows nothing.
			if (!TextUtils.isEmpty(info)) {
				MessageToast toast = new MessageToast(activity, info);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				activity.finish();
			}
		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String info = response.optString("Desc");
			// The page stays open on failure, and the fields the user filled in are left
			// untouched.
			MessageToast toast = new MessageToast(activity, info);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

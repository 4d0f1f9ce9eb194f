/*
 * Handles the mobile check form submission behind a loading dialog. A success whose
 * ClientAccessObject is a non-empty token opens the reset-password page with that token and closes
 * this page. A failure that carries a JSON body is logged, and its Desc is toasted.
 */
package com.telmerex.gou2.pages.login;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class CheckMobileSubmitHandler extends LoadingResponseHandler {
	final CheckMobileActivity activity;

	CheckMobileSubmitHandler(CheckMobileActivity activity, LoadingDialog loadingDialog) {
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
			String token = response.optString("ClientAccessObject");
			// optString returns an empty string for a missing key, so an absent or empty token
			// leaves the page open with no message.
			if (!TextUtils.isEmpty(token)) {
				// 前往修改设置新密码页
				PageNavigator.openResetPassword(activity, token);
				// The page finishes after navigating, so it is no longer on the back stack when
				// the user leaves the reset page.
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

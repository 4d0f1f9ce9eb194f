/*
 * Handles the forgotten-password lookup behind a loading dialog. The success body is turned back
 * into text and parsed into a UserInfoBean. A parsed bean is passed to the mobile check page; a
 * null result shows the response's Desc instead. Failures that carry a JSON body are logged, and
 * their Desc is toasted.
 */
package com.telmerex.gou2.pages.login;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class ForgetPasswordHandler extends LoadingResponseHandler {
	final ForgetPasswordActivity activity;

	ForgetPasswordHandler(ForgetPasswordActivity activity, LoadingDialog loadingDialog) {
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
			// String.valueOf serializes the JSONObject back to JSON text because the parser takes
			// a string. The bean it returns is what openCheckMobile passes on.
			UserInfoBean json = ApiResponseParser.parseUserInfo(String.valueOf(response));

			if (json != null) {
				// 前往手机验证页面
				PageNavigator.openCheckMobile(activity, json);
				// The page closes only when parsing succeeds; otherwise the response description is shown.
				activity.finish();
			} else {
				MessageToast toast = new MessageToast(activity.context, response.optString("Desc"));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		// A failure without a JSON body produces no log or toast in this class.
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

/*
 * Handles the server reply to a mobile-number rebinding request from ModifyBindMobileActivity. On
 * success it shows the server's message, writes the activity's new number into the cached user
 * profile and closes the screen. On failure it logs the reply and shows its error text. The
 * loading dialog given to the constructor is handed to LoadingResponseHandler.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.MyUserInfoBean;

import org.apache.http.Header;
import org.json.JSONObject;

class BindMobileCallback extends LoadingResponseHandler {

	// 所属Activity
	final ModifyBindMobileActivity activity;
	
	BindMobileCallback(ModifyBindMobileActivity activity, LoadingDialog loadingDialog) {
		super(loadingDialog);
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
			// The success toast text comes from the reply's ClientAccessObject field.
			String message = response.optString("ClientAccessObject");
			MessageToast toast = new MessageToast(activity.context, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// The profile cached under MYUser_info is changed in place and stored back, so screens
			// that read that cache, such as UserInfoActivity, show the new number.
			MyUserInfoBean myUserInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
			myUserInfo.getBasicInfo().setTelephone(activity.mobile);
			TaiheApplication.getInstance().getSessionStore().put("MYUser_info", myUserInfo);
			activity.finish();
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
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}

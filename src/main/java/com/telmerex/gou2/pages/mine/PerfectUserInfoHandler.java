/*
 * Handles the reply for the profile page by marking the cached user as having a pay password. On
 * success it reads the MyUserInfoBean stored under MYUser_info, sets that flag, puts the bean
 * back, toasts the ClientAccessObject text and closes the page. On failure it logs the body and
 * toasts its Desc.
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

class PerfectUserInfoHandler extends LoadingResponseHandler {

	final PerfectUserInfoActivity activity;
	
	PerfectUserInfoHandler(PerfectUserInfoActivity activity, LoadingDialog loadingDialog) {
		super(loadingDialog);
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		super.onSuccess(statusCode, headers, json);
		if (null != json) {
			String desc = json.optString("ClientAccessObject");
			
			// mark the cached user info as having a pay password
			MyUserInfoBean userInfo = (MyUserInfoBean)TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
			// Needs a MYUser_info entry with basic info already in the session store. A null here
			// would throw before the toast and finish run.
			userInfo.getBasicInfo().setIsSetPaypassword(true);
			TaiheApplication.getInstance().getSessionStore().put("MYUser_info", userInfo);
			
			MessageToast toast = new MessageToast(activity.context, desc);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
			
			activity.finish();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		super.onFailure(statusCode, headers, throwable, json);
		if (null != json) {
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

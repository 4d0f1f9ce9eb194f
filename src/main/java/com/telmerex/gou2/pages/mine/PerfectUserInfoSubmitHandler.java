/*
 * Handles the reply to the second profile page's submit. On success it copies the activity's real
 * name, gender, birthday, marital status and pendingStatus into its user info, stores that under
 * MYUser_info, opens the home mall page and closes this one. On failure it logs the body and
 * toasts its Desc.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.DateUtil;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class PerfectUserInfoSubmitHandler extends LoadingResponseHandler {

	final PerfectUserInfoSecondActivity activity;
	
	PerfectUserInfoSubmitHandler(PerfectUserInfoSecondActivity activity, LoadingDialog loadingDialog) {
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
			
			activity.userInfo.getBasicInfo().setUserName(activity.realName);
			activity.userInfo.getBasicInfo().setSex(activity.gender);
			// The birthday text is parsed with the pattern yyyy-MM-dd and stored as the
			// millisecond value from getTime.
			activity.userInfo.getBasicInfo().setBirthday(DateUtil.parseDate(activity.birthday, "yyyy-MM-dd").getTime());
			activity.userInfo.getBasicInfo().setIsMarried(activity.isMarried);
			// The nationality field receives pendingStatus.
			activity.userInfo.getBasicInfo().setNationality(activity.pendingStatus);
			TaiheApplication.getInstance().getSessionStore().put("MYUser_info", activity.userInfo);
			PageNavigator.openHomeMallPage(activity);
			
			activity.finish();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		super.onFailure(statusCode, headers, throwable, json);
		if (null != json) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + json.toString());
			String desc = json.optString("Desc");
			// This toast is built from the activity itself rather than its context field.
			MessageToast toast = new MessageToast(activity, desc);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

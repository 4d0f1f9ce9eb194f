/*
 * Completes a profile save started in EditUserInfoActivity. On success it shows the server message
 * and copies the activity's edited fields into its cached userInfo. It then stores that object in
 * the session under MYUser_info and closes the activity. On failure it logs the body, shows the
 * Desc text and leaves the activity open. The activity's edit fields must still hold the submitted
 * values when the response arrives.
 */
package com.telmerex.gou2.pages.mine;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.DateUtil;

import org.apache.http.Header;
import org.json.JSONObject;

//保存用户资料事件处理器
class SaveUserInfoHandler extends LoadingResponseHandler {
	final EditUserInfoActivity activity;

	SaveUserInfoHandler(EditUserInfoActivity activity, LoadingDialog dialog) {
		super(dialog);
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
		// 获取正确数据
		if (response != null) {
			String message = response.optString("ClientAccessObject");
			MessageToast toast = new MessageToast(activity, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// The cached user is updated only after the server answers with a body, so a failed
			// save leaves userInfo unchanged.
			activity.userInfo.getBasicInfo().setUserName(activity.userName);
			activity.userInfo.getBasicInfo().setSex(activity.gender);
			// The birthday is parsed with yyyy-MM-dd and the result used directly, so
			// activity.birthday has to hold a date in that pattern.
			activity.userInfo.getBasicInfo().setBirthday(
					DateUtil.parseDate(activity.birthday, "yyyy-MM-dd")
							.getTime());
			// TextUtils.isEmpty covers both null and "". Either case stores 0L instead of parsing;
			// a non-empty marryDate is parsed like the birthday.
			if (TextUtils.isEmpty(activity.marryDate)) {
				activity.userInfo.getBasicInfo().setMerryDate(0L);
			} else {
				activity.userInfo.getBasicInfo()
						.setMerryDate(
								DateUtil.parseDate(activity.marryDate,
										"yyyy-MM-dd").getTime());
			}
			activity.userInfo.getBasicInfo().setIsMarried(activity.isMarried);
			activity.userInfo.getBasicInfo().setIDCard(activity.idCard);
			activity.userInfo.getBasicInfo().setIDType(activity.idType);
			activity.userInfo.getBasicInfo().setIsLunarCalendar(
					activity.isLunarCalendar);
			activity.userInfo.getBasicInfo()
					.setNationality(activity.nationality);

			// 会话信息存储到Session(将User对象直接存储到Session)
			TaiheApplication.getInstance().getSessionStore()
					.save("MYUser_info", activity.userInfo);

			// The activity closes only in this success branch, after the session has been updated.
			activity.finish();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t,
			JSONObject response) {
		super.onFailure(statusCode, headers, t, response);
		// Without a JSON body nothing is logged or shown, and the activity stays open.
		if (response != null) {
			TaiheApplication.getInstance().getLogger()
					.log("onFailure2:" + response.toString());

			String message = response.optString("Desc");
			MessageToast toast = new MessageToast(activity, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

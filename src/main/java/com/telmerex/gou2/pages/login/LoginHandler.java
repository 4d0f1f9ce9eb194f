/*
 * Completes login for LoginFragment behind a loading dialog. The success body is parsed into a
 * UserInfoBean, and only an account whose state is 启用 goes on. For that account, the session store
 * receives login flags, the merged user profile, the company id and client password, and the
 * config's switch value. The fragment's sourceType then decides between posting result events and
 * opening the home mall page. Every other outcome shows a 此账号已禁用 toast; failures that carry a JSON
 * body are logged, and their Desc is toasted.
 */
package com.telmerex.gou2.pages.login;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class LoginHandler extends LoadingResponseHandler {
	final LoginFragment fragment;

	LoginHandler(LoginFragment fragment, LoadingDialog loadingDialog) {
		super(loadingDialog);
		this.fragment = fragment;
	}

	@Override
	public void onRequestStart() {
		super.onRequestStart();
	}

	@Override
	public void onRequestSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onRequestSuccess(statusCode, headers, response);
		if (response != null) {
			UserInfoBean json = ApiResponseParser.parseUserInfo(String.valueOf(response));

			// json is checked first so getState is never called on a null bean. A parse failure
			// falls to the else branch and gets the same disabled-account toast.
			if (json != null && json.getState().equals("启用")) {

				TaiheApplication.getInstance().getLogger().log(
						"useraccount:" + fragment.accountName);

				// A nonzero sourceType also stores the account name and a flag asking the shopping
				// cart to refresh. A zero sourceType stores only the login-success flag.
				if (fragment.sourceType != 0) {
					TaiheApplication.getInstance().getSessionStore().put("login_name", fragment.accountName);
					TaiheApplication.getInstance().getSessionStore().put("login_pass", "loginsucces");
					TaiheApplication.getInstance().getSessionStore().put("Refurbish_shopCart", "true");
				} else {
					TaiheApplication.getInstance().getSessionStore().put("login_pass", "loginsucces");
				}

				// An existing profile in the session is reused, so setBasicInfo overlays this
				// user's fields and any other fields keep their values. A new profile is created
				// only when none is stored.
				MyUserInfoBean Muserinfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().getObject("MYUser_info");
				if (Muserinfo == null) {
					Muserinfo = new MyUserInfoBean();
				}
				Muserinfo.setBasicInfo(json);

				TaiheApplication.getInstance().getSessionStore().put("MYUser_info", Muserinfo);

				AppHelper.getCompanyId();

				// A null or empty company id or client password is stored as an empty string.
				TaiheApplication.getInstance().getSessionStore().put("local_companyid",
						(TextUtils.isEmpty(json.getCompanyID()) ? "" : json.getCompanyID()));

				TaiheApplication.getInstance().getSessionStore().put("local_clientpwd",
						(TextUtils.isEmpty(json.getCompanyClientPWD()) ? "" : json.getCompanyClientPWD()));

				TaiheConfigBean configbean = (TaiheConfigBean)TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
				// The switch value is kept only if a config bean was stored earlier; otherwise it
				// is dropped.
				if (configbean != null) {
					configbean.setSwitch2In5(json.getSwitch2In5());
					TaiheApplication.getInstance().getSessionStore().put("TaiheConfigBean", configbean);
				}
				// With a nonzero sourceType, the handler posts status 0 and result code 1, then
				// closes the host activity. With zero, it opens the home mall page first and then
				// closes.
				if (fragment.sourceType != 0) {
					EventPoster.postStatusEvent(0);
					EventPoster.postResultCodeEvent(1);
					fragment.getActivity().finish();
				} else {
					PageNavigator.openHomeMallPage(fragment.getActivity());
					fragment.getActivity().finish();
				}

			} else {
				MessageToast toast = new MessageToast(fragment.getActivity(), "此账号已禁用");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String info = response.optString("Desc");
			MessageToast toast = new MessageToast(fragment.getActivity(), info);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

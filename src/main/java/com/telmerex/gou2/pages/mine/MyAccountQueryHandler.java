/*
 * Handles the reply to the account records query. On success it parses the whole JSON body into
 * account info beans. If any beans come back, it opens the account info page with them and the
 * activity's accountInfoItem. A null or empty list shows a centered "no matching data" toast. On
 * failure it logs the body and toasts its Desc.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AccountInfoBean;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.util.PageNavigator;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class MyAccountQueryHandler extends LoadingResponseHandler {

	final MyAccountActivity activity;
	
	MyAccountQueryHandler(MyAccountActivity activity, LoadingDialog loadingDialog) {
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
			// The parser takes the body serialized back to a string rather than the JSONObject
			// itself.
			ArrayList<AccountInfoBean> accountInfoBeans = ApiResponseParser.parseAccountInfoList(String.valueOf(json));
			if (accountInfoBeans != null && accountInfoBeans.size()>0) {
				PageNavigator.openAccountInfo(activity, accountInfoBeans, activity.accountInfoItem);
			} else {
				MessageToast toast = new MessageToast(activity.context, "没有符合条件的数据");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		super.onFailure(statusCode, headers, throwable, json);
		// A failure without a body shows nothing.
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

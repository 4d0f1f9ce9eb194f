/*
 * Handles the reply to the phone number lookup on the recharge page. On success it stores the
 * parsed mobile info. When province and IspVid are both present, it shows the carrier and enables
 * the save button with the activity as its click listener. Otherwise it shows a format error and
 * disables the button. Failures log the body and toast its Desc.
 */
package com.telmerex.gou2.pages.mine;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PhoneRechargeQueryHandler extends LoadingResponseHandler {

	final PhoneRechargeActivity activity;
	
	PhoneRechargeQueryHandler(PhoneRechargeActivity activity, LoadingDialog loadingDialog) {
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
			activity.mobileInfo = ApiResponseParser.parseMobileInfo(String.valueOf(json));
			// A null parse result leaves the attribution text and button state as they were.
			if (activity.mobileInfo != null) {
				if (TextUtils.isEmpty(activity.mobileInfo.getProvince()) || TextUtils.isEmpty(activity.mobileInfo.getIspVid())) {
					activity.attributionText.setText("手机号码格式错误");
					
					// Disabling means a gray background and no click listener, so taps no longer
					// reach the activity.
					activity.saveButton.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
					activity.saveButton.setOnClickListener(null);
				} else {
					activity.attributionText.setText(activity.mobileInfo.getCarrier());
					
					activity.saveButton.setBackgroundResource(R.drawable.join_crat_btn_bg);
					activity.saveButton.setOnClickListener(activity);
				}
			}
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

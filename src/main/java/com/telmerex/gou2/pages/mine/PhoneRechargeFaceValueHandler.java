/*
 * Handles the reply that lists recharge face values. On success it parses the body into faceValues
 * and builds a matching faceValueOptions array with a yuan suffix. It then preselects the first
 * value in the face value and pay price texts. On failure it logs the body and toasts its Desc.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PhoneRechargeFaceValueHandler extends LoadingResponseHandler {

	final PhoneRechargeActivity activity;
	
	PhoneRechargeFaceValueHandler(PhoneRechargeActivity activity, LoadingDialog loadingDialog) {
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
			// faceValues is replaced even when parsing yields null or an empty list, and in that
			// case the options and texts keep their previous values.
			activity.faceValues = ApiResponseParser.parseStringList(String.valueOf(json));
			if (activity.faceValues != null && activity.faceValues.size() > 0) {
				activity.faceValueOptions = new String[activity.faceValues.size()];
				for (int i=0; i<activity.faceValues.size(); i++) {
					// Each option is the raw value plus "元", so "50" becomes "50元", while
					// faceValues keeps "50" for the price text and submission.
					activity.faceValueOptions[i] = activity.faceValues.get(i).concat("元");
				}
				activity.faceValue = activity.faceValues.get(0);
				activity.faceValueText.setText(activity.faceValueOptions[0]);
				activity.payPriceText.setText(activity.faceValue);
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

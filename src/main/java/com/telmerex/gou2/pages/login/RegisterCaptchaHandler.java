/*
 * Handles the captcha-image request for the registration page. On success, the response's
 * ClientAccessObject gives an image URL and a VCID, saved to captchaUrl and validCodeId. The image
 * is then loaded into captchaImage, using display options built from the refresh icon drawable. A
 * failure that carries a JSON body is logged, and its Desc is toasted.
 */
package com.telmerex.gou2.pages.login;

import android.view.Gravity;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterCaptchaHandler extends JsonResponseHandler {
	final RegisterUserActivity activity;

	RegisterCaptchaHandler(RegisterUserActivity activity) {
		super();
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

			JSONObject captcha = response.optJSONObject("ClientAccessObject");
			if (captcha != null) {
				// Both fields change only when ClientAccessObject is a JSON object. A missing key
				// or a non-object value leaves the previous URL and VCID in place and shows
				// nothing.
				activity.captchaUrl = captcha.optString("ImgURL");
				activity.validCodeId = captcha.optString("VCID");

				TaiheApplication.getImageLoader().displayImage(activity.captchaUrl, activity.captchaImage,
						TaiheApplication.buildDisplayOptions(R.drawable.refresh_icon_bg));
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

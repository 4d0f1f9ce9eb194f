/*
 * Handles the JSON reply to a captcha request for the rebind-mobile page. On success it stores the
 * image URL and VCID from ClientAccessObject on the activity and loads the image into its code
 * view. On failure it shows the server's Desc text as a centered toast.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class BindMobileCaptchaHandler extends JsonResponseHandler {

	final ModifyBindMobileActivity activity;
	
	BindMobileCaptchaHandler(ModifyBindMobileActivity activity) {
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
			JSONObject result = json.optJSONObject("ClientAccessObject");
			if (null != result) {
				// The ImgURL value is kept under captchaSessionId and is the same string passed as
				// the image address below, while the VCID is kept in captchaId next to it.
				activity.captchaSessionId = result.optString("ImgURL");
				activity.captchaId = result.optString("VCID");
				TaiheApplication.getImageLoader().displayImage(activity.captchaSessionId, activity.imageCodeView, TaiheApplication.buildDisplayOptions(R.drawable.refresh_icon_bg));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		super.onFailure(statusCode, headers, throwable, json);
		// A failure without a JSON body shows nothing, and optString gives an empty string when
		// Desc is absent.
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

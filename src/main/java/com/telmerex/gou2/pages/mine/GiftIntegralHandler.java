/*
 * Reports the result of a request made from GiftIntegralActivity, with the loading dialog handed
 * to the LoadingResponseHandler base. On success it shows the response's ClientAccessObject value
 * as a centred toast. On failure it logs the JSON body and shows its Desc value the same way. A
 * null response gives no toast.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class GiftIntegralHandler extends LoadingResponseHandler {

	final GiftIntegralActivity activity;

	GiftIntegralHandler(GiftIntegralActivity activity, LoadingDialog dialog) {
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
			// The server's ClientAccessObject string is shown to the user as it is.
			String message = response.optString("ClientAccessObject");
			MessageToast toast = new MessageToast(activity.context, message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t,
			JSONObject response) {
		super.onFailure(statusCode, headers, t, response);
		// A failure without a JSON body gets neither a log line nor a toast from this handler.
		if (response != null) {
			TaiheApplication.getInstance().getLogger()
					.log("onFailure2:" + response.toString());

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

/*
 * Handles the reply to a new-address submit request. A non-null success reply shows its
 * ClientAccessObject text in a centered toast, posts an empty AddressBean on the default EventBus,
 * and closes the activity. A non-null failure reply is logged and its Desc text shown in a
 * centered toast.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AddressBean;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

class NewSubmitAddressResponseHandler extends JsonResponseHandler {
	final NewAddressPageActivity activity;

	NewSubmitAddressResponseHandler(NewAddressPageActivity i) {
		activity = i;
	}

	@Override
	public void onRequestStart() {
		super.onRequestStart();
	}

	@Override
	public void onRequestSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onRequestSuccess(statusCode, headers, response);
		if (response != null) {
			// optString gives an empty string when the key is missing, so the toast can be blank.
			String desc = response.optString("ClientAccessObject");
			MessageToast messageToast = new MessageToast(
					NewSubmitAddressResponseHandler.this.activity, desc);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
			AddressBean addressBean = new AddressBean();
			// Posted before finish, so subscribers learn of the change as this screen closes; the
			// bean carries no data.
			EventBus.getDefault().post(addressBean);
			NewSubmitAddressResponseHandler.this.activity.finish();
		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		// When the failure body is null, only the base handler runs.
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String desc = response.optString("Desc");
			MessageToast messageToast = new MessageToast(NewSubmitAddressResponseHandler.this.activity, desc);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

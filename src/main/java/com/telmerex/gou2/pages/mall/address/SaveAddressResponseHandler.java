/*
 * Handles the reply to an edit-address save request. A success reply closes the screen only when
 * its ClientAccessObject text equals the expected confirmation exactly: it toasts the text, posts
 * an empty AddressEntity on the default EventBus, and finishes the activity. Any other success
 * text changes nothing visible. A non-null failure reply is logged and its Desc text shown in a
 * centered toast.
 */
package com.telmerex.gou2.pages.mall.address;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.AddressEntity;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

class SaveAddressResponseHandler extends LoadingResponseHandler {
	final EditAddressPageActivity activity;

	SaveAddressResponseHandler(EditAddressPageActivity i, LoadingDialog loadingDialog) {
		// The loading dialog goes to the base class; this class keeps only the activity.
		super(loadingDialog);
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
			String msg = response.optString("ClientAccessObject");
			// A missing key yields an empty string, which fails this test, as does any other
			// message.
			if (!TextUtils.isEmpty(msg) && msg.equals("修改收货地址成功")) {
				MessageToast messageToast = new MessageToast(
						SaveAddressResponseHandler.this.activity, msg);
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
				AddressEntity addressEntity = new AddressEntity();
				// Posted before finish, so listeners hear of the saved address as the screen
				// closes.
				EventBus.getDefault().post(addressEntity);
				SaveAddressResponseHandler.this.activity.finish();
			}
		}
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject response) {
		super.onRequestFailure(statusCode, headers, throwable, response);
		// With a null failure body only the base handler runs.
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String desc = response.optString("Desc");
			MessageToast messageToast = new MessageToast(
					SaveAddressResponseHandler.this.activity, desc);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
	}
}

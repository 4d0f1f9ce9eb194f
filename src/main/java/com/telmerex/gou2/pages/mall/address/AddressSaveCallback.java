/*
 * Handles the reply to saving an address from EditAddressPageActivity, with the LoadingDialog
 * passed to the base handler. Only a success body whose ClientAccessObject is exactly "OK"
 * triggers the follow-up: an AddressEntity of type 3 carrying the activity's addressBean is posted
 * on EventBus and the editor closes. A failure that carries an error body is logged and its Desc
 * text shown in a centered toast.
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

class AddressSaveCallback extends LoadingResponseHandler {
	final EditAddressPageActivity activity;

	AddressSaveCallback(EditAddressPageActivity activity, LoadingDialog dialog) {
		super(dialog);
		this.activity = activity;

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			String result = response.optString("ClientAccessObject");
			// A missing or different ClientAccessObject leaves the editor open without any
			// message.
			if (!TextUtils.isEmpty(result) && result.equals("OK")) {
				AddressEntity addressEntity = new AddressEntity();
				addressEntity.setMaddressBean(activity.addressBean);
				addressEntity.setType(3);
				EventBus.getDefault().post(addressEntity);
				activity.finish();
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		if (errorResponse != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
			String errorMessage = errorResponse.optString("Desc");
			MessageToast toast = new MessageToast(activity, errorMessage);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}

/*
 * Handles the reply to an address update request from EditAddressPageActivity. Unlike the save
 * handler, it posts for any non-null success body without checking the ClientAccessObject value;
 * it then finishes the editor. A failure that carries an error body is logged and its Desc text
 * shown in a centered toast.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.AddressEntity;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Sends the edited address back with event type 4 (or the type it is given) and closes the editor.
 * The loading dialog is handled by the base handler.
 */
class AddressUpdateCallback extends LoadingResponseHandler {
	final EditAddressPageActivity activity;
	/**
	 * Type value written onto every AddressEntity this handler posts; it is fixed when the handler
	 * is constructed.
	 */
	private final int eventType;

	AddressUpdateCallback(EditAddressPageActivity activity, LoadingDialog dialog) {
		this(activity, dialog, 4);
	}

	/**
	 * Lets a caller choose the event type; the two-argument constructor delegates here with 4.
	 */
	AddressUpdateCallback(EditAddressPageActivity activity, LoadingDialog dialog, int eventType) {
		super(dialog);
		this.activity = activity;
		this.eventType = eventType;

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A null success body posts nothing and leaves the editor open.
		if (response != null) {
			String result = response.optString("ClientAccessObject");

			AddressEntity addressEntity = new AddressEntity();
			addressEntity.setMaddressBean(activity.addressBean);
			addressEntity.setType(eventType);
			EventBus.getDefault().post(addressEntity);
			activity.finish();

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

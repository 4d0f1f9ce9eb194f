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
 * Sends the deleted address back with event type 2 and closes the editor. The loading dialog is
 * handled by the base handler.
 */
class DeleteAddressCallback extends LoadingResponseHandler {
	final EditAddressPageActivity activity;

	DeleteAddressCallback(EditAddressPageActivity activity, LoadingDialog dialog) {
		super(dialog);
		this.activity = activity;

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		super.onSuccess(arg0, arg1, arg2);
		if (arg2 != null) {
			AddressEntity addressEntity = new AddressEntity();
			addressEntity.setMaddressBean(activity.addressBean);
			addressEntity.setType(2);
			EventBus.getDefault().post(addressEntity);
			activity.finish();
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		if (arg3 != null) {
			TaiheApplication.getInstance2().getAppConfig2().log("onFailure2:" + arg3.toString());
			String errorMessage = arg3.optString("Desc");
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

/*
 * Handles the server's reply to a refund application while a loading dialog is shown. On success
 * it checks for one exact confirmation text, then shows that text, posts a SignalEvent on the
 * default EventBus and finishes the refund activity. Any other reply text leaves the screen open
 * without a message. A failure shows the server's Desc text as a centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.SignalEvent;

import org.apache.http.Header;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

class RefundApplyResponseHandler extends LoadingResponseHandler{

	final RefundOrderInfoActivity activity;
	RefundApplyResponseHandler(RefundOrderInfoActivity activity,LoadingDialog d) {
		super(d);
		this.activity=activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			String msg = response.optString("ClientAccessObject");
			// Success is recognised only by this exact text in ClientAccessObject, and the isEmpty
			// check also covers a missing field.
			if (!TextUtils.isEmpty(msg) && msg.equals("退货退款申请成功")) {
				MessageToast t = new MessageToast(activity, msg);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
				SignalEvent se = new SignalEvent();
				EventBus.getDefault().post(se);

				// The event is posted before the activity finishes, so subscribers are told of the
				// refund as this screen closes.
				activity.finish();
			}
		}

	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String msg = response.optString("Desc");
			MessageToast t = new MessageToast(activity, msg);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

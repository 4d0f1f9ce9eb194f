/*
 * Handles the server's reply to closing an order, and the base LoadingResponseHandler manages the
 * loading dialog it was given. On success it shows the reply's ClientAccessObject text as a
 * centred toast, marks the activity's order closed, rebinds the order view and posts an event so
 * other screens can update. On failure with a JSON body it logs the body and shows its Desc text.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.IndexedEvent;

import org.apache.http.Header;
import org.json.JSONObject;

class OrderCloseResponseHandler extends LoadingResponseHandler{

	final OrderInfoActivity activity;
	
	OrderCloseResponseHandler(OrderInfoActivity activity,LoadingDialog loadingDialog){
		super(loadingDialog);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		MessageToast messageToast ;
		if (response != null) {
			String message = response.optString("ClientAccessObject");
			messageToast = new MessageToast(activity.context, message);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
			// The state is changed only in the local order object, so bindOrder has to run after
			// it for the screen to show the change.
			activity.orderInfo.setOrderState("已关闭");
			activity.bindOrder(activity.orderInfo);
			// The event carries the activity's index and the new state text, so subscribers can
			// tell which order changed and to what.
			IndexedEvent messageEvent = new IndexedEvent();
			messageEvent.setIndex(activity.index);
			messageEvent.setKey(activity.orderInfo.getOrderState());
			de.greenrobot.event.EventBus.getDefault().post(messageEvent);
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		MessageToast messageToast ;
		if (errorResponse != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
			String message = errorResponse.optString("Desc");
			messageToast = new MessageToast(activity, message);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

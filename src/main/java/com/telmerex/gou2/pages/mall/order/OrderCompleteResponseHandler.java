/*
 * Handles the server's reply to completing an order, through a LoadingResponseHandler that manages
 * the given loading dialog. On success it shows the reply's message, marks the order completed
 * locally, rebinds the view and posts an IndexedEvent with the activity's index and the new state.
 * It then requests the whole order again. A failure with a JSON body is logged and its Desc text
 * is shown.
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

class OrderCompleteResponseHandler extends LoadingResponseHandler{

	final OrderInfoActivity activity;
	
	OrderCompleteResponseHandler(OrderInfoActivity activity,LoadingDialog loadingDialog){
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
			activity.orderInfo.setOrderState("已完成");
			activity.bindOrder(activity.orderInfo);
			IndexedEvent messageEvent = new IndexedEvent();
			messageEvent.setIndex(activity.index);
			messageEvent.setKey(activity.orderInfo.getOrderState());
			de.greenrobot.event.EventBus.getDefault().post(messageEvent);
			// After the local update and the event, the order is fetched again by its id, so data
			// the local state change does not touch comes fresh from the server.
			activity.loadOrderInfo(activity.orderId+"");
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

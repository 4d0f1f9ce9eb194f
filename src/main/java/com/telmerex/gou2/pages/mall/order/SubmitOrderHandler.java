/*
 * Handles the reply to submitting an order from the confirm-order fragment. On success it sets a
 * shopping-cart flag in the session store. For cash on delivery it then opens the all-orders page;
 * for online pay it opens the payment page for the returned id. The hosting activity is finished
 * in both cases, and a text-code event is posted last. A failure shows the server's Desc text as a
 * centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class SubmitOrderHandler extends JsonResponseHandler{

	final ConfirmOrderFragment fragment;
	SubmitOrderHandler(ConfirmOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			// ClientAccessObject carries the id that the online-pay path hands to the payment
			// page.
			String paymentOrderId = response.optString("ClientAccessObject");
				
			TaiheApplication.getInstance().getSessionStore().put("Refurbish_shopCart", "true");
			
			if (!fragment.onlinePay) {
				PageNavigator.openAllOrders(fragment.getActivity(),0);
				
				
				MessageToast t = new MessageToast(fragment.getActivity(), "提交订单成功");
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
				
				fragment.getActivity().finish();
			} else {
				// finish() only marks the activity to close, so the activity can still serve as
				// the context for opening the payment page.
				fragment.getActivity().finish();
				PageNavigator.openPaymentOrder(fragment.getActivity(),paymentOrderId);
			}

			EventPoster.postTextCodeEvent("", 1);
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String msg = response.optString("Desc");
			MessageToast t = new MessageToast(fragment.getActivity(), msg);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

/*
 * Loads the payment details for PaymentOrderFragment. A successful reply is parsed into the
 * fragment's orderPayInfo and then bound to its view. A failure with a JSON body is logged and its
 * Desc text is shown as a centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PaymentOrderFragmentResponseHandler extends JsonResponseHandler {

	final PaymentOrderFragment fragment;
	
	PaymentOrderFragmentResponseHandler(PaymentOrderFragment fragment) {
		this.fragment =  fragment;
	}

	
	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		if (response != null) {
			// The parser takes text, so the reply is converted to a string, and the result is
			// stored on the fragment before it is bound.
			fragment.orderPayInfo = ApiResponseParser.parseOrderPayInfo(response + "");
			fragment.bindOrderInfo(fragment.orderPayInfo);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		if (errorResponse != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
			String message = errorResponse.optString("Desc");
			MessageToast messageToast = new MessageToast(fragment.getActivity(), message);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}

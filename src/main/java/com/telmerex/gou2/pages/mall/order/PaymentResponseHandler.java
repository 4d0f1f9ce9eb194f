/*
 * Handles the reply to a payment request made from PaymentOrderFragment, and the base class
 * manages the loading dialog. The reply is parsed into the fragment's onlinePayBean, which leads
 * to one of three outcomes: start the payment with the chosen method, show a remark or message
 * toast, or report success at once. A failure with a JSON body is logged and its Desc text is
 * shown.
 */
package com.telmerex.gou2.pages.mall.order;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.PayResultEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PaymentResponseHandler extends LoadingResponseHandler {

	final PaymentOrderFragment fragment;
	
	PaymentResponseHandler(PaymentOrderFragment fragment, LoadingDialog loadingDialog) {
		super(loadingDialog);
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
			String message = response.optString("ClientAccessObject");
			fragment.onlinePayBean = ApiResponseParser.parseOnlinePay(response + "");
			// A reply that cannot be parsed into a pay bean falls back to showing its
			// ClientAccessObject text.
			if ( fragment.onlinePayBean != null) {
	        	// a non-zero order id means the payment still has to be started
	        	if ( fragment.onlinePayBean.getOrderID() != 0) {
	        		// Payment starts only when a booking number came back; otherwise the bean's
	        		// remark is shown in its place.
	        		if (!TextUtils.isEmpty( fragment.onlinePayBean.getSendBookingNum())) {
	        			
	        				fragment.startPay( fragment.payMethod,  fragment.onlinePayBean);
	        				
	        		} else {
	        			MessageToast messageToast = new MessageToast(fragment.getActivity(), fragment.onlinePayBean.getRemark());
	        			messageToast.setGravity(Gravity.CENTER, 0, 0);
	        			messageToast.show();
	        		}
	        	} else {
	        		 // No payment has to be started here, so the fragment gets the success text
	        		 // and a PayResultEvent with status 1 is posted on the default EventBus.
	        		 fragment.submitInBackground("支付成功");
					PayResultEvent event = new PayResultEvent();
					event.setStatus(1);
					de.greenrobot.event.EventBus.getDefault().post(event);
	        	}
	        	
	        } else {
				MessageToast messageToast = new MessageToast(fragment.getActivity(), message);
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
	        }
			
			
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

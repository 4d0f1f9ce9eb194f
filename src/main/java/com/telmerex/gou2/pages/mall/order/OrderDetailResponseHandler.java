/*
 * Loads an order's details into OrderInfoActivity. A successful reply is parsed into the
 * activity's orderInfo, which then feeds the product list adapter and the order view. A failure
 * with a JSON body is logged and its Desc text is shown.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.OrderProduct;

import org.apache.http.Header;
import org.json.JSONObject;

class OrderDetailResponseHandler extends JsonResponseHandler {
	final OrderInfoActivity activity;

	OrderDetailResponseHandler(OrderInfoActivity activity) {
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
			// The parser takes the reply as text, so the JSONObject is turned back into a string
			// here.
			activity.orderInfo = ApiResponseParser.parseOrdersInfo(response + "");
			// give every product the order's product type
			for (OrderProduct product : activity.orderInfo.getProducts()) {
				// Rows decide voucher display and refund availability from each product's own
				// type, so the order-level type has to be copied onto every product before the
				// adapter sees them.
				product.setProductType(activity.orderInfo.getProductType());
			}
			activity.productAdapter.setEletronics(activity.orderInfo.getPEletronics());
			// The adapter keeps the order so that a refund click can pass it on to the refund
			// page.
			activity.productAdapter.setOrdersInfo(activity.orderInfo);
			activity.productAdapter.setItems(activity.orderInfo.getProducts());
			activity.bindOrder(activity.orderInfo);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		if (errorResponse != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
			MessageToast messageToast ;
			String message = errorResponse.optString("Desc");
			messageToast= new MessageToast(activity, message);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}

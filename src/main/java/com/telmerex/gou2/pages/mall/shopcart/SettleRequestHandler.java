/*
 * Response handler for the settle request, built on LoadingResponseHandler with the given dialog.
 * On success it parses the body as a cart product list and opens the confirm-order page with the
 * fragment's selected items only when that list is empty. On failure it logs the response and
 * toasts its "Desc" field.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class SettleRequestHandler extends LoadingResponseHandler {
	final ShopCartPageFragment fractivity;

	SettleRequestHandler(ShopCartPageFragment owner, LoadingDialog dialog) {
		super(dialog);
		fractivity = owner;
	}

	@Override
	public void handleStart() {
		super.handleStart();
	}

	@Override
	public void handleSuccess(int statusCode, Header[] headers, JSONObject data) {
		super.handleSuccess(statusCode, headers, data);
		// A non-empty parsed list means no navigation and no message, so the user stays on the
		// cart page.
		if (data != null && ApiResponseParser
				.parseShopCartProductList(String.valueOf(data)).size() <= 0) {
			PageNavigator.openConfirmOrder(fractivity
					.getActivity(),
					fractivity.filterSelected(fractivity.cartItems));
		}
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, Throwable t,
			JSONObject response) {
		super.handleFailure(statusCode, headers, t, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String desc = response.optString("Desc");
			MessageToast mt = new MessageToast(fractivity.getActivity(), desc);
			mt.setGravity(Gravity.CENTER, 0, 0);
			mt.show();
		}
	}

	@Override
	public void handleFinish() {
		super.handleFinish();
	}
}

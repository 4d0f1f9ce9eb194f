/*
 * Response handler for the initial cart load. On success it parses the full cart and shows the
 * header with the summary text only when that text is non-empty. It stores the product set as
 * cartItems, and shows the total-price layout and edit button only for a non-empty list. It then
 * selects every item in the "正常" state, deselects the rest, hands the list to the adapter and
 * refreshes the summary. On failure it logs the response and toasts its "Desc" field.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.ShopCartBean;
import com.telmerex.gou2.pages.api.ShopCartProductBean;

import org.apache.http.Header;
import org.json.JSONObject;

class ShopCartRequestHandler extends JsonResponseHandler {
	final ShopCartPageFragment fractivity;

	ShopCartRequestHandler(ShopCartPageFragment owner) {
		fractivity = owner;
	}

	@Override
	public void handleStart() {
		super.handleStart();
	}

	@Override
	public void handleSuccess(int statusCode, Header[] headers, JSONObject data) {
		super.handleSuccess(statusCode, headers, data);
		if (data != null) {
			ShopCartBean bean = ApiResponseParser.parseShopCart(String.valueOf(data));
			if (!TextUtils.isEmpty(bean.getSummary())) {
				fractivity.cartHeadLayout.setVisibility(View.VISIBLE);
				fractivity.cartPromptText.setText(bean.getSummary());
			} else {
				fractivity.cartHeadLayout.setVisibility(View.GONE);
			}
			fractivity.cartItems = bean.getTSet();
			if (fractivity.cartItems != null && fractivity.cartItems.size() > 0) {
				fractivity.totalPriceLayout.setVisibility(View.VISIBLE);
				fractivity.editButton.setVisibility(View.VISIBLE);
			} else {
				fractivity.totalPriceLayout.setVisibility(View.GONE);
				fractivity.editButton.setVisibility(View.GONE);
			}
			// This overwrites any parsed selection, so a fresh load starts with every available
			// item selected and the rest cleared.
			if (fractivity.cartItems != null) {
				for (ShopCartProductBean item : fractivity.cartItems) {
					if(item.getState().equals("正常")) {
						item.setIssSelectitem(true);
					} else {
						item.setIssSelectitem(false);
					}
				}
			}
			// These run after the selection pass so the drawn checkboxes and the summary refresh
			// both see the preselection.
			fractivity.cartAdapter.setItems(fractivity.cartItems);
			fractivity.refreshSummary(1);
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

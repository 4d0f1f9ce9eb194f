/*
 * Response handler for reloading the cart list. At start it shows the fragment's loading dialog.
 * On success it replaces cartItems with the parsed product list, fits the fragment's buttons and
 * layouts to whether the list is empty, refreshes the summary and posts the item count twice, with
 * codes 0 and 1. On failure it logs the body and toasts its "Desc" field. At finish it dismisses
 * the loading dialog if it is visible.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.ShopCartProductBean;

import org.apache.http.Header;
import org.json.JSONObject;

class RefreshRequestHandler extends JsonResponseHandler {
	final ShopCartPageFragment fractivity;

	RefreshRequestHandler(ShopCartPageFragment owner) {
		fractivity = owner;
	}

	@Override
	public void handleStart() {
		fractivity.showLoading("更新数据中");
		super.handleStart();
	}

	@Override
	public void handleSuccess(int statusCode, Header[] headers, JSONObject data) {
		super.handleSuccess(statusCode, headers, data);
		if (data != null) {
			fractivity.cartItems = ApiResponseParser
					.parseShopCartProductList(String.valueOf(data));
			if (fractivity.cartItems != null) {
				for (ShopCartProductBean bean : fractivity.cartItems) {
					// Items not in the "正常" state are deselected; the others keep whatever
					// selection the parsed bean carries.
					if(!bean.getState().equals("正常")) {
						bean.setIssSelectitem(false);
					}
					
					// Keeps edit mode across the reload by putting each new bean into
					// quantity-editing mode.
					if(fractivity.isEditing) {
						bean.setEditNum(true);
					}
				}
			}
			fractivity.cartAdapter.setItems(fractivity.cartItems);
			if (fractivity.cartItems != null && fractivity.cartItems.size() > 0) {
				fractivity.totalPriceLayout.setVisibility(View.VISIBLE);
				fractivity.editButton.setVisibility(View.VISIBLE);
			} else {
				fractivity.totalPriceLayout.setVisibility(View.GONE);
				fractivity.editButton.setVisibility(View.GONE);
			}
			
			// A null or empty list leaves edit mode: the edit button text is reset, accountsLayout
			// is shown and deleteLayout is hidden.
			if(fractivity.cartItems == null || (fractivity.cartItems != null && fractivity.cartItems.size() == 0)) {
				fractivity.isEditing = false;
				fractivity.editButton.setText("编辑");
				fractivity.accountsLayout.setVisibility(View.VISIBLE);
				fractivity.deleteLayout.setVisibility(View.GONE);
			}
			fractivity.refreshSummary(1);
			// A null list is posted as a count of "0", so listeners for both codes always receive
			// a number.
			EventPoster.postTextCodeEvent(String.valueOf(fractivity.cartItems != null ? fractivity.cartItems.size() : 0), 0);
			EventPoster.postTextCodeEvent(String.valueOf(fractivity.cartItems != null ? fractivity.cartItems.size() : 0), 1);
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
		// The dismiss is guarded by isVisible so a finish without a shown dialog does not act on
		// it.
		if (fractivity.loadDialog.isVisible()) {
			fractivity.loadDialog.dismiss();
		}
		super.handleFinish();
	}
}

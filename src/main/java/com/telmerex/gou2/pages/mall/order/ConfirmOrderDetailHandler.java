/*
 * Handles the JSON response that carries the order to be confirmed, and fills the confirm-order
 * fragment from it. The parsed order feeds the product list adapter, the product amount, the
 * shipping fee and the total line. It also decides whether the pay-type choice is shown. A failure
 * shows the server's Desc text as a centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.util.AppHelper;

import org.apache.http.Header;
import org.json.JSONObject;

class ConfirmOrderDetailHandler extends JsonResponseHandler{

	final ConfirmOrderFragment fragment;
	ConfirmOrderDetailHandler(ConfirmOrderFragment fragment) {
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
			// The parsed bean is stored on the fragment, replacing any earlier one, before any
			// view is updated.
			fragment.submitBean = ApiResponseParser.parseSubmitOrder(String
					.valueOf(response));
			if (fragment.submitBean != null) {
				
				// The order-level telephone is copied onto the first product only. The list must
				// hold at least one product, because index 0 is read.
				fragment.submitBean
						.getOrderProductsInfo()
						.get(0)
						.setTelephone(
								fragment.submitBean.getTelephone());
				
				fragment.productAdapter.setItems(fragment.submitBean
						.getOrderProductsInfo());
				// Total points pass through Double.valueOf before formatting here, while the total
				// line below prints the raw value with String.valueOf.
				fragment.productAmountText.setText(AppHelper
						.formatPrice(
								Double.valueOf(fragment.submitBean
										.getTotalPoints()))
						.concat(AppHelper.getMonetaryUnit()));
				fragment.expressFeeText.setText(AppHelper.formatPrice(
						fragment.submitBean.getShoppingRates())
						.concat(AppHelper.getMonetaryUnit()));
				
				fragment.totalPriceText.setText("共计为订单支付积分："
						+ String.valueOf(
								fragment.submitBean.getTotalPoints())
								.concat(AppHelper.getMonetaryUnit()));
			

					fragment.productList.setVisibility(View.VISIBLE);
				
				// Any e-coupon product forces online pay and hides the choice, overriding the
				// radio selection; otherwise the choice is shown and onlinePay is left as it was.
				if (fragment.hasEcouponProduct(fragment.submitBean
						.getOrderProductsInfo())) {
					fragment.payTypeLayout.setVisibility(View.GONE);
					fragment.payTypeText.setText("在线支付");
					fragment.onlinePay=true;
				} else {
					fragment.payTypeLayout.setVisibility(View.VISIBLE);
				}

			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		// A failure without a JSON body shows nothing.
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

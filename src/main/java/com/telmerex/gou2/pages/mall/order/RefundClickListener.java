/*
 * Opens the refund page for one product row and passes it the product id, the adapter's order and
 * the row position.
 */
package com.telmerex.gou2.pages.mall.order;

import android.text.TextUtils;
import android.view.View;

import com.telmerex.gou2.util.PageNavigator;

class RefundClickListener implements View.OnClickListener {

	final int position;
	final OrderProductAdapter adapter;

	RefundClickListener(OrderProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// Every row gets this listener whatever its state, so the same rule the adapter uses to
		// show the refund button is checked again: the product must be completed and must not be a
		// voucher product.
		if (!TextUtils.isEmpty(adapter.items.get(position).getOrderDetailState())&&adapter.items.get(position).getOrderDetailState().equals("已完成")) {
			// 电子券商品不允许退货
			if (TextUtils.isEmpty(adapter.items.get(position).getProductType())|| !adapter.items.get(position).getProductType().equals("电子券商品")) {
			PageNavigator.openRefundOrderInfo(adapter.activity, String.valueOf(adapter.items.get(position).getProductsID()), adapter.ordersInfo,position);
			}
		}
	}
}

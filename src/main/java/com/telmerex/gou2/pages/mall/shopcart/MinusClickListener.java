/*
 * Lowers a cart row's quantity when its minus control is tapped. It reads the bean from the
 * adapter, never goes below 1, and leaves items tagged "LimitBuyOnce" unchanged. After a change it
 * notifies the adapter's item listener, then posts a view event with code 0 and rewrites the row's
 * count field.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.text.TextUtils;
import android.view.View;

import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.pages.api.SalesPromotionTag;
import com.telmerex.gou2.pages.api.ShopCartProductBean;

class MinusClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;
	final View view;
	final ShopCartAdapter.ShopCartItemHolder holder;

	MinusClickListener(ShopCartAdapter owner, int position, View view,
			ShopCartAdapter.ShopCartItemHolder holder) {
		adapter = owner;
		this.position = position;
		this.view = view;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		ShopCartProductBean bean = (ShopCartProductBean) adapter.getItem(this.position);
		int productsNumber = bean.getProductsNumber();

		// Only counts above 1 can drop, so a count of 1 stays 1 and nothing is posted or redrawn.
		if (bean.getProductsNumber() > 1) {

			boolean skipSetNumber = false;
			SalesPromotionTag tag = bean.getSalesPromotionTag();
			if (tag != null
					&& TextUtils.equals("LimitBuyOnce", tag.getTagFlag())) {
				// 限购一件
				skipSetNumber = true;
			}

			if (!skipSetNumber) {
				productsNumber--;
				bean.setProductsNumber(productsNumber);
				if (adapter.getItemClickListener() != null) {
					adapter.getItemClickListener().onItemClick(this.view, bean,
							this.position);
				}
			}
			// This runs even when the LimitBuyOnce tag blocked the change, so an event is posted
			// with the quantity unchanged.
			EventPoster.postViewEvent(this.view,
					adapter.getItem(this.position), this.position, 0);
			this.holder.countView.setText("" + bean.getProductsNumber());
		}
	}
}

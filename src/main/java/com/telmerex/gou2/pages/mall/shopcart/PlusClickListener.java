/*
 * Raises a cart row's quantity when its plus control is tapped, capped by the bean's stock. Below
 * stock and without the "LimitBuyOnce" tag, it increments the count, notifies the adapter's item
 * listener, posts a view event with code 0 and rewrites the count field. At or above stock it
 * shows a centred toast quoting the stock.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.pages.api.SalesPromotionTag;
import com.telmerex.gou2.pages.api.ShopCartProductBean;

class PlusClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;
	final View view;
	final ShopCartAdapter.ShopCartItemHolder holder;

	PlusClickListener(ShopCartAdapter owner, int position, View view,
			ShopCartAdapter.ShopCartItemHolder itemholder) {
		adapter = owner;
		this.position = position;
		this.view = view;
		this.holder = itemholder;
	}

	@Override
	public void onClick(View v) {
		ShopCartProductBean bean = (ShopCartProductBean) adapter.getItem(this.position);
		int productsNumber = bean.getProductsNumber();

		// With stock 5 and count 4, a tap gives 5; the next tap fails 5 < 5 and shows the toast.
		if (productsNumber < bean.getStock()) {

			boolean skipSetNumber = false;
			SalesPromotionTag tag = bean.getSalesPromotionTag();
			if (tag != null
					&& TextUtils.equals("LimitBuyOnce", tag.getTagFlag())) {
				// 限购一件
				skipSetNumber = true;
			}

			// The event and text update sit inside this block, so a LimitBuyOnce item posts
			// nothing here.
			if (!skipSetNumber) {
				productsNumber++;
				bean.setProductsNumber(productsNumber);
				if (adapter.getItemClickListener() != null) {
					adapter.getItemClickListener().onItemClick(this.view, bean,
							this.position);
				}
				EventPoster.postViewEvent(this.view,
						adapter.getItem(this.position), this.position, 0);
				holder.countView.setText("" + bean.getProductsNumber());
			}
		} else {
			MessageToast mt = new MessageToast(adapter.hostActivity, "最多只可购买"
					+ bean.getStock() + "件");
			mt.setGravity(Gravity.CENTER, 0, 0);
			mt.show();
		}
	}
}

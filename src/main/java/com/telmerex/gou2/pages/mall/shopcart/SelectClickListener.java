/*
 * Toggles a cart row's selection flag when its select area is tapped. In quantity-editing mode any
 * row may be toggled; otherwise only rows in the "正常" state can be, and other rows get a toast
 * naming their state. After a toggle it calls the adapter's item listener and posts a view event
 * with code 1.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.event.entity.EventPoster;
import com.telmerex.gou2.common.views.MessageToast;

class SelectClickListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;
	final View view;

	SelectClickListener(ShopCartAdapter owner, int position, View view) {
		adapter = owner;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Edit mode skips the state check, so rows in other states can be selected here as well.
		if (adapter.items.get(this.position).isEditNum()) {
			if (!adapter.items.get(this.position).isIssSelectitem()) {
				adapter.items.get(this.position).setIssSelectitem(true);
			} else {
				adapter.items.get(this.position).setIssSelectitem(false);
			}
			if (adapter.getItemClickListener() != null) {
				adapter.getItemClickListener().onItemClick(this.view,
						adapter.getItem(this.position), this.position);
			}
			EventPoster.postViewEvent(this.view,
					adapter.getItem(this.position), this.position, 1);
		} else {
			if (adapter.items.get(this.position).getState().equals("正常")) {
				if (!adapter.items.get(this.position).isIssSelectitem()) {
					adapter.items.get(this.position).setIssSelectitem(true);
				} else {
					adapter.items.get(this.position).setIssSelectitem(false);
				}
				if (adapter.getItemClickListener() != null) {
					adapter.getItemClickListener().onItemClick(this.view,
							adapter.getItem(this.position), this.position);
				}
				EventPoster.postViewEvent(this.view,
						adapter.getItem(this.position), this.position, 1);
			} else {
				// The toast text is the item's state followed by a fixed suffix, centred on
				// screen.
				MessageToast mt = new MessageToast(adapter.hostActivity,
						adapter.items.get(this.position).getState()
								+ "  无法选择");
				mt.setGravity(Gravity.CENTER, 0, 0);
				mt.show();
			}
		}
	}
}

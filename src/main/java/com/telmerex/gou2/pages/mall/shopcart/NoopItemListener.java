/*
 * Item listener for the cart adapter whose onItemClick does nothing, so row changes reaching it
 * trigger no fragment callback.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.View;

import com.telmerex.gou2.common.adapter.BaseListAdapter;

class NoopItemListener implements BaseListAdapter.OnItemClickListener {
	final ShopCartPageFragment fragment;

	NoopItemListener(ShopCartPageFragment owner) {
		fragment = owner;
	}

	@Override
	public void onItemClick(View view, Object item, int position) {
	}
}

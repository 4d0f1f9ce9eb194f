/*
 * Opens the product-details page for a tapped cart row by looking the product up in the fragment's
 * cartItems and passing its products ID to PageNavigator.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.util.PageNavigator;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final ShopCartPageFragment fragment;

	ItemClickListener(ShopCartPageFragment owner) {
		fragment = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The lookup uses the row id cast to int, not position, so ids must match list indices.
		ShopCartProductBean bean = fragment.cartItems.get((int) id);
		PageNavigator.openProductDetails(fragment.getActivity(), bean.getProductsID());
	}
}

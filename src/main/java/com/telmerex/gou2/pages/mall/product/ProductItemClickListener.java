/*
 * Opens the product details page for a tapped grid cell, taking the ID from the fragment's
 * productSets at the clicked position, so the grid's cells must follow that list's order.
 */
package com.telmerex.gou2.pages.mall.product;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		String ID = fragment.productSets.get(position).getID();
		PageNavigator.openProductDetails(fragment.getActivity(), ID);
	}

	ProductItemClickListener(ProductPageFragment fragment) {
		this.fragment = fragment;
	}

	final ProductPageFragment fragment;
}

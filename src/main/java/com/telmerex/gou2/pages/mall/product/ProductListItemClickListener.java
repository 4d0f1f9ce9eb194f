/*
 * Opens the product details page for a tapped list row, using the fragment's productSets entry at
 * the clicked position.
 */
package com.telmerex.gou2.pages.mall.product;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProductListItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - 1;
		// The lookup uses the raw position, so rows must map one to one onto productSets.
		String ID = fragment.productSets.get(position).getID();
		PageNavigator.openProductDetails(fragment.getActivity(), ID);
	}

	ProductListItemClickListener(ProductPageFragment fragment) {
		this.fragment = fragment;
	}

	final ProductPageFragment fragment;
}

/*
 * Opens the product details page for a tapped grid cell, taking the product id from the fragment's
 * products list at the same position, so the grid adapter must show products in that list's order.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProductClickListener implements AdapterView.OnItemClickListener {

	final ClassifyDetailsPageFragment fragment;

	ProductClickListener(ClassifyDetailsPageFragment pageFragment) {
		fragment = pageFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

		String id = fragment.products.get(position).getID();
		PageNavigator.openProductDetails(fragment.getActivity(), id);
	}

}

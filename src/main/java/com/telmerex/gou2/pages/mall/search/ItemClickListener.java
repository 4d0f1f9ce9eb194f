/*
 * Opens the product details page for a tapped grid cell, passing the ID of the fragment's product
 * at the clicked position, converted to a string, along with the host activity.
 */
package com.telmerex.gou2.pages.mall.search;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ItemClickListener implements AdapterView.OnItemClickListener {
	SearchProductPageFragment fragment;

	ItemClickListener(SearchProductPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - 1;
		String productID = String.valueOf(fragment.products.get(position).getID());
		PageNavigator.openProductDetails(fragment.getActivity(), productID);
	}

}

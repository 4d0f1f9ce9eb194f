/*
 * Opens the product details page for the tapped entry of the fragment's productSets, passing only
 * that entry's ID.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class MallClassifyProductClickListener implements AdapterView.OnItemClickListener {
	final MallClassifyPageFragment fragment;

	MallClassifyProductClickListener(MallClassifyPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes productSets directly, so that list must match the adapter's order
		// and size.
		String productId = fragment.productSets.get(position).getID();
		PageNavigator.openProductDetails(fragment.getActivity(), productId);
	}
}

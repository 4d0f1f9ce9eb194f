/*
 * Opens the product details page for a tapped row of the fragment's product list.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProductListClickListener implements AdapterView.OnItemClickListener {

	final ClassifyDetailsPageFragment fragment;

	ProductListClickListener(ClassifyDetailsPageFragment pageFragment) {
		fragment = pageFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

		// The one subtracted here is added back on the next line, so the row at position n opens
		// products.get(n).
		position = position - 1;
		String id = fragment.products.get(position+1).getID();
		PageNavigator.openProductDetails(fragment.getActivity(),id);
	}

}

/*
 * Routes taps on the classifyShowList of MallClassifyPageFragment: an entry without an ID opens
 * the product search page, and any other entry opens its classified product details.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class MallClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final MallClassifyPageFragment fragment;

	MallClassifyItemClickListener(MallClassifyPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// TextUtils.isEmpty treats a null ID and an empty ID the same, and both lead to the search
		// page with argument 1 instead of a category page.
		if (TextUtils.isEmpty((fragment.classifyShowList.get(position).getID()))){
			PageNavigator.openSearchProductPage(fragment.getActivity(), 1);
		}else{
			PageNavigator.openClassifyProductDetails(fragment.getActivity(),
					fragment.classifyShowList.get(position));
		}
		
	}
}

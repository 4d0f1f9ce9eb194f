/*
 * Handles taps on the second-level category list of N_MallClassifyPageFragment by building a new
 * bean from the tapped entry and opening the classified product details page with it.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.pages.api.MallClassifyBean;

class MallClassifyDetailClickListener implements
		AdapterView.OnItemClickListener {
	final N_MallClassifyPageFragment fragment;

	MallClassifyDetailClickListener(N_MallClassifyPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		

		// A fresh bean is stored in fragment.selectedBean instead of passing the list entry
		// itself; only ID and name are copied, and the ID also serves as the select-state ID.
		fragment.selectedBean = new   MallClassifyBean();
        fragment.selectedBean.setID(fragment.secondLevelList.get(position).getID());
        fragment.selectedBean.setName(fragment.secondLevelList.get(position).getName());
        fragment.selectedBean.setSelectStateId(fragment.secondLevelList.get(position).getID());
       
		PageNavigator.openClassifyProductDetails(
				fragment.getActivity(), fragment.selectedBean);
	}
}

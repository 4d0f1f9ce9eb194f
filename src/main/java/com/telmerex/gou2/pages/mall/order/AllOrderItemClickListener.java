/*
 * Opens the order detail page for a tapped all-orders row.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class AllOrderItemClickListener implements AdapterView.OnItemClickListener{

	final AllOrderFragment fragment;
	AllOrderItemClickListener(AllOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// skip the list header
		position = position - 1;
		// A tap on list position 1 maps to orders index 0, and both that order's ID and the
		// adjusted index are passed on.
		PageNavigator.openOrderInfo(fragment.getActivity(),fragment.orders.get(position).getID(),position);
		
	}
	
}

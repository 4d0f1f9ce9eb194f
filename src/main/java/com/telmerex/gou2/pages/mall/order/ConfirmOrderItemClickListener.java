/*
 * Holds the confirm-order fragment for handling taps on rows of its product list.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;
import android.widget.AdapterView;

class ConfirmOrderItemClickListener implements AdapterView.OnItemClickListener {

	final ConfirmOrderFragment fragment;
	ConfirmOrderItemClickListener(ConfirmOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
	
}

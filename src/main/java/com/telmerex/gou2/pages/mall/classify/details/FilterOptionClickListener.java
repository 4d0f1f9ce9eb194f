/*
 * Stores the option picked in the single-choice dialog on the filter at position, then hands the
 * filters list back to the adapter so its rows redraw.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.content.DialogInterface;

class FilterOptionClickListener implements DialogInterface.OnClickListener {

	final ClassifyDetailsPageFragment fragment;
	final int position;
	final String[] options;

	FilterOptionClickListener(ClassifyDetailsPageFragment fragment, int position, String[] from) {
		this.fragment = fragment;
		this.position = position;
		this.options = from;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// which indexes both the filter's items and options, so options must list the items in the
		// same order.
		fragment.filters.get(position).setIndex(which);
		fragment.filters.get(position).setSelecttype(options[which]);
		fragment.filterAdapter.setItems(fragment.filters);
	}
}

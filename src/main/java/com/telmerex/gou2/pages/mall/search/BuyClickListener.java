/*
 * Handles a click on a row's buy button by passing EventPoster the row position, that row
 * product's default SKU ID and the adapter's columns value, which the search fragment sets to 4.
 */
package com.telmerex.gou2.pages.mall.search;

import android.view.View;

import com.telmerex.gou2.event.entity.EventPoster;

class BuyClickListener implements View.OnClickListener {
	ProductListAdapter adapter;
	int position;

	BuyClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		EventPoster.postTextEvent(position, adapter.items.get(position).getDefaultSKUID(),adapter.columns);
	}
}

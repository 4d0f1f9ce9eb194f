/*
 * Reports a tap on a photo's delete button by posting the row position through EventPoster;
 * whatever receives that event removes the photo.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;

import com.telmerex.gou2.event.entity.EventPoster;

class PhotoDeleteClickListener implements View.OnClickListener {

	final int position;
	final PhotoAdapter adapter;

	PhotoDeleteClickListener(PhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		EventPoster.postAmountEvent(position);
	}
}

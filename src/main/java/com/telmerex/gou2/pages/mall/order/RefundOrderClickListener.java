/*
 * Posts a refund row's position on the default EventBus when its apply button is clicked.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;

import de.greenrobot.event.EventBus;

class RefundOrderClickListener implements View.OnClickListener{

	final RefundOrderAdapter adapter;
	final int position;
	RefundOrderClickListener(RefundOrderAdapter adapter,int position) {
		this.adapter=adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Sent as a boxed Integer event.
		EventBus.getDefault().post(position);
		
	}
	
}

/*
 * Handles the cancel-order confirmation dialog: confirming dismisses it and asks for a refund of
 * the activity's current order by its id, while denying only dismisses it.
 */
package com.telmerex.gou2.pages.mall.order;

import com.telmerex.gou2.common.fragment.AlertDialogFragment;

class OrderCancelDialogListener implements AlertDialogFragment.DialogActionListener{

	final OrderInfoActivity activity;
	
	OrderCancelDialogListener(OrderInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.cancelDialog.dismiss();
		activity.requestRefund(String.valueOf(activity.orderInfo.getID()));
	}

	@Override
	public void onDeny() {
		activity.cancelDialog.dismiss();
	}

}

package com.telmerex.gou2.pages.mall.address;

import android.content.DialogInterface;

/**
 * The positive button of the confirmation dialog deletes the current address.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final EditAddressPageActivity activity;

	ConfirmClickListener(EditAddressPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteAddress();
	}
}

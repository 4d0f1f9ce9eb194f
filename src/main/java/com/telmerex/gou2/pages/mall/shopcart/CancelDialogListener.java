/*
 * Dialog button listener that only cancels the dialog; it stores the cart fragment but never reads
 * it.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ShopCartPageFragment fragment;

	CancelDialogListener(ShopCartPageFragment owner) {
		fragment = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

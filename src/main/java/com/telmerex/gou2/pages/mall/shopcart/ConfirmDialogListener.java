/*
 * Dialog button listener that, on any button press, asks the owning cart fragment to delete its
 * selected items.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final ShopCartPageFragment fragment;

	ConfirmDialogListener(ShopCartPageFragment owner) {
		fragment = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.deleteSelectedItems();
	}
}

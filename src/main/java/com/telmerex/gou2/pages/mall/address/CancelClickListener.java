/*
 * Dialog button handler that cancels the dialog it belongs to and does nothing else, leaving the
 * edit screen as it was.
 */
package com.telmerex.gou2.pages.mall.address;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final EditAddressPageActivity activity;

	CancelClickListener(EditAddressPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();// 作用是移除dialog

	}
}

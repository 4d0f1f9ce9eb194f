/*
 * Applies a choice from the recharge option dialog. It shows the picked label, takes faceValue
 * from faceValues at the same index, mirrors it in the pay price text and dismisses the dialog.
 */
package com.telmerex.gou2.pages.mine;

import android.content.DialogInterface;
import android.widget.TextView;

class PhoneRechargeCarrierListener implements DialogInterface.OnClickListener {
	
	final PhoneRechargeActivity activity;
	final CharSequence[] items;
	final TextView view;
	
	PhoneRechargeCarrierListener(PhoneRechargeActivity activity, CharSequence[] items, TextView view) {
		this.activity = activity;
		this.items = items;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String item = (String) items[which];
		view.setText(item);
		activity.faceValue = activity.faceValues.get(which);
		activity.payPriceText.setText(activity.faceValue);
		dialog.dismiss();
	}

}

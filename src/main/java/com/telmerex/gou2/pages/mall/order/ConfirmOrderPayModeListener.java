/*
 * Reacts to the pay-mode radio group on the confirm-order page and records the choice in the
 * fragment's onlinePay flag and pay-type text.
 */
package com.telmerex.gou2.pages.mall.order;

import android.graphics.Color;
import android.widget.RadioGroup;

class ConfirmOrderPayModeListener implements RadioGroup.OnCheckedChangeListener{

	final ConfirmOrderFragment fragment;
	ConfirmOrderPayModeListener(ConfirmOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Both buttons are greyed first so that exactly one ends up highlighted. Any checked id
		// other than the cash-on-delivery button counts as online pay.
		fragment.codRadioButton.setTextColor(Color.parseColor("#96999B"));
		fragment.onlineRadioButton.setTextColor(Color.parseColor("#96999B"));
		if (checkedId == fragment.codRadioButton.getId()) {
			fragment.codRadioButton.setTextColor(Color.parseColor("#E97070"));

			fragment.payTypeText.setText("货到付款");
			fragment.onlinePay = false;
		} else {
			fragment.onlineRadioButton.setTextColor(Color.parseColor("#E97070"));
			
			fragment.payTypeText.setText("在线支付");
			fragment.onlinePay = true;
		}
		
	}
	
	
}

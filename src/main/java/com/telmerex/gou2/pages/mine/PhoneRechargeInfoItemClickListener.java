/*
 * Receives taps on the recharge records list; the callback is empty, so tapping a record does
 * nothing.
 */
package com.telmerex.gou2.pages.mine;

import android.view.View;
import android.widget.AdapterView;

class PhoneRechargeInfoItemClickListener implements AdapterView.OnItemClickListener {

	final PhoneRechargeInfoActivity activity;
	
	PhoneRechargeInfoItemClickListener(PhoneRechargeInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

}

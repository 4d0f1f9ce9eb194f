/*
 * Maps the checked radio on the account page to the activity's type filter: empty for all, "存入"
 * (deposit) or "支出" (expense).
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class MyAccountTypeListener implements RadioGroup.OnCheckedChangeListener {

	final MyAccountActivity activity;
	
	MyAccountTypeListener(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.allRadio.getId()) {
			activity.type = "";
		} else if (checkedId == activity.inRadio.getId()) {
			activity.type = "存入";
		} else if (checkedId == activity.outRadio.getId()) {
			// An id that matches none of the three radios leaves type unchanged.
			activity.type = "支出";
		}
	}
}

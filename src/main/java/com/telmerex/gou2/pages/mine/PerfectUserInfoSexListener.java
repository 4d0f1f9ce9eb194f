/*
 * Stores the gender choice on the second profile page as "男" (male) or "女" (female) in the gender
 * field, which the submit handler writes into the cached user info.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class PerfectUserInfoSexListener implements RadioGroup.OnCheckedChangeListener {

	final PerfectUserInfoSecondActivity activity;
	
	PerfectUserInfoSexListener(PerfectUserInfoSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.maleRadio.getId()) {
			activity.gender = "男";
		} else if (checkedId == activity.femaleRadio.getId()) {
			activity.gender = "女";
		}
	}

}

/*
 * Records the marital choice on the second profile page as "是" (yes) or "否" (no) in isMarried,
 * which the submit handler copies into the cached user info.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.RadioGroup;

class PerfectUserInfoMarriedListener implements RadioGroup.OnCheckedChangeListener {

	final PerfectUserInfoSecondActivity activity;
	
	PerfectUserInfoMarriedListener(PerfectUserInfoSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.marriedYesRadio.getId()) {
			activity.isMarried = "是";
		} else if (checkedId == activity.marriedNoRadio.getId()) {
			activity.isMarried = "否";
		}
	}

}

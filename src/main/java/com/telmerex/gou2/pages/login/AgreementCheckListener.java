/*
 * Ties the registration page's submit button to the agreement checkbox. Checking it shows the
 * selected box and the active button background, and makes the activity handle button clicks;
 * unchecking restores the gray look and removes the click listener, so taps do nothing.
 */
package com.telmerex.gou2.pages.login;

import android.widget.CompoundButton;

import com.telmerex.gou2.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterUserActivity activity;

	AgreementCheckListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton b, boolean checked) {
		if (checked) {
			activity.agreementCheckBox.setButtonDrawable(R.drawable.check_select);
			activity.registerButton.setBackgroundResource(R.drawable.join_crat_btn_bg);
			activity.registerButton.setOnClickListener(activity);
		} else {
			activity.agreementCheckBox.setButtonDrawable(R.drawable.check_un);
			activity.registerButton.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
			activity.registerButton.setOnClickListener(null);
		}
	}
}

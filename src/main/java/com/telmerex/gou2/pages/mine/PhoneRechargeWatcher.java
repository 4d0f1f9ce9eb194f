/*
 * Watches the recharge phone field. An empty or invalid number greys out and unhooks the save
 * button and clears the mobile info. A valid number goes to the activity's verifyTelephone.
 */
package com.telmerex.gou2.pages.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telmerex.gou2.R;
import com.telmerex.gou2.util.AppHelper;

class PhoneRechargeWatcher implements TextWatcher {

	final PhoneRechargeActivity activity;
	
	PhoneRechargeWatcher(PhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// pendingPhone keeps the text as it was before the edit, and pendingMobile below takes the
		// text after it.
		activity.pendingPhone = s.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.pendingMobile = s.toString();
		String phone = s.toString().trim();
		if (TextUtils.isEmpty(phone)) {
			activity.saveButton.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
			activity.saveButton.setOnClickListener(null);
			activity.attributionText.setText("");
			activity.mobileInfo = null;
		} else {
			if (!AppHelper.isValidMobile(phone)) {
				activity.saveButton.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
				activity.saveButton.setOnClickListener(null);
				// The format error appears only once 11 or more characters are typed; a shorter
				// invalid number just clears the attribution text.
				if (phone.length() >= 11) {
					activity.attributionText.setText("手机号格式错误");
				} else {
					activity.attributionText.setText("");
				}
				
				activity.mobileInfo = null;
			} else {
				activity.verifyTelephone(phone);
			}
		}
	}

}

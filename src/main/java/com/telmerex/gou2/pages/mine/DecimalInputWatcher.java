/*
 * Trims what the user types into a GiftIntegralActivity field so that no more than two digits stay
 * after the first decimal point, and acts after each edit.
 */
package com.telmerex.gou2.pages.mine;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalInputWatcher implements TextWatcher {

	final GiftIntegralActivity activity;

	DecimalInputWatcher(GiftIntegralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String temp = s.toString();
		int posDot = temp.indexOf(".");

		if (posDot >= 0 && temp.length() - posDot - 1 > 2) // 判断小数点后只能输入两位
		{
			// One character, at posDot + 3, is deleted per call. For example, "12.345" has posDot
			// 2 and three fraction digits, so index 5 goes and "12.34" is left.
			s.delete(posDot + 3, posDot + 4);
		}
	}

}

/*
 * Backs the recharge confirmation dialog. Confirming dismisses it and submits the recharge with
 * the activity's number, face value, province, carrier and pay password, while denying only
 * dismisses it.
 */
package com.telmerex.gou2.pages.mine;

import com.telmerex.gou2.common.fragment.AlertDialogFragment;

class PhoneRechargeDialogListener implements AlertDialogFragment.DialogActionListener {

	final PhoneRechargeActivity activity;
	
	PhoneRechargeDialogListener(PhoneRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.dialogFragment.dismiss();
		activity.submitRecharge(activity.mobileNumber, activity.faceValue, activity.mobileInfo.getProvince(), activity.mobileInfo.getCarrier(), activity.payPassword);
	}

	@Override
	public void onDeny() {
		activity.dialogFragment.dismiss();
	}

}

/*
 * Answers the payment result dialog by finishing the fragment's activity; confirming then also
 * opens the all-orders page with 0.
 */
package com.telmerex.gou2.pages.mall.order;

import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.util.PageNavigator;

class PaymentResultDialogListener implements AlertDialogFragment.DialogActionListener {

	final PaymentResultRunnable runnable;

	PaymentResultDialogListener(PaymentResultRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onConfirm() {
		// finish only schedules the close, so the same activity can still start the order list on
		// the next line.
		runnable.fragment.getActivity().finish();
		PageNavigator.openAllOrders(runnable.fragment.getActivity(), 0);
	}

	@Override
	public void onDeny() {
		runnable.fragment.getActivity().finish();
	}
}

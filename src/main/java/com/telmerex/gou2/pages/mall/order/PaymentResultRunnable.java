/*
 * When run, shows the payment result dialog for a fragment, titled with the message. The exact
 * success text gets a prompt to view the order as its body instead of repeating the message.
 */
package com.telmerex.gou2.pages.mall.order;

import com.telmerex.gou2.util.DialogUtil;

class PaymentResultRunnable implements Runnable {
	final PaymentOrderFragment fragment;
	final String message;

	PaymentResultRunnable(PaymentOrderFragment fragment, String message) {
		this.fragment = fragment ;
		this.message = message ;
	}

	public void run() {
		DialogUtil.showAlertDialog(fragment.getActivity(), message, (!"支付成功".equals(message)) ? message
				: "恭喜订单已支付成,订单状态处理中，是否查看订单？",
				new PaymentResultDialogListener(this));
	}
}

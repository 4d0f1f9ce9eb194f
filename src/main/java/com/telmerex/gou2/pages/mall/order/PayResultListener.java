/*
 * Turns payment progress callbacks into on-screen feedback for the PaymentOrderFragment passed in.
 * For paymode 1 or 0 it logs the raw values and maps state to fragment.payResultState: 0 gives 1,
 * 2 gives 2, anything else gives 3. It then shows a toast and opens the pay result page with a
 * channel label and that code.
 */
package com.telmerex.gou2.pages.mall.order;

import com.telmerex.gou2.common.progress.ProgressListener;
import com.telmerex.gou2.event.entity.PayResultEvent;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

import de.greenrobot.event.EventBus;

	class PayResultListener implements ProgressListener {
		PayResultListener(PaymentOrderFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onProgress(int paymode, int state, String result) {

			// Only paymode values 1 and 0 are handled; any other mode returns without logging or
			// updating payResultState.
			if (1 == paymode) {
				fragment.app.getLogger().log("paymode:" + paymode + "-----------state=====" + state + "-------result=====" + result);
				if (state == 0) {
					// payResultState is written before openPayResult, so the result page and the
					// fragment see the same code.
					fragment.payResultState = 1;
					AppHelper.showToast(fragment.getActivity(), "支付成功", 1);
					PageNavigator.openPayResult(fragment.getActivity(), "AliPay", fragment.payResultState);
					// Only a successful payment posts a PayResultEvent with status 1 on the
					// default EventBus; cancel and failure do not.
					PayResultEvent payResultEvent = new PayResultEvent();
					payResultEvent.setStatus(1);
					EventBus.getDefault().post(payResultEvent);

				}else if(2==state){
					fragment.payResultState = 2;
					AppHelper.showToast(fragment.getActivity(), "取消", 1);
					PageNavigator.openPayResult(fragment.getActivity(), "AliPay", fragment.payResultState);
				} else {
					fragment.payResultState = 3;
					AppHelper.showToast(fragment.getActivity(), "支付失败", 1);
					PageNavigator.openPayResult(fragment.getActivity(), "AliPay", fragment.payResultState);
				}
			} else if (0 == paymode) {
				fragment.app.getLogger().log("paymode:" + paymode + "-----------state=====" + state + "-------result=====" + result);
				if (state == 0) {
					fragment.payResultState = 1;
					AppHelper.showToast(fragment.getActivity(), "支付成功", 1);
					PageNavigator.openPayResult(fragment.getActivity(), "UnionPay", fragment.payResultState);

					PayResultEvent payResultEvent = new PayResultEvent();
					payResultEvent.setStatus(1);
					EventBus.getDefault().post(payResultEvent);
				} else if (2 == state){
					AppHelper.showToast(fragment.getActivity(), "取消", 1);
					fragment.payResultState = 2;
					PageNavigator.openPayResult(fragment.getActivity(), "UnionPay",fragment.payResultState);
				}else {
					AppHelper.showToast(fragment.getActivity(), "支付失败", 1);
					fragment.payResultState = 3;
					PageNavigator.openPayResult(fragment.getActivity(), "UnionPay",fragment.payResultState);
				}
			}
		}

		final PaymentOrderFragment fragment;
	}

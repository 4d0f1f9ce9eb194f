/*
 * Receives the recharge records list's last-item-visible event; the body is empty, so reaching the
 * end loads no further page.
 */
package com.telmerex.gou2.pages.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhoneRechargeInfoLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final PhoneRechargeInfoActivity activity;
	
	PhoneRechargeInfoLastItemListener(PhoneRechargeInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
	}

}

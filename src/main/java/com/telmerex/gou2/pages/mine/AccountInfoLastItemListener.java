/*
 * Hooks the account info list's last-item-visible event; the callback is empty, so scrolling to
 * the end triggers nothing.
 */
package com.telmerex.gou2.pages.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AccountInfoLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final AccountInfoActivity activity;
	
	AccountInfoLastItemListener(AccountInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
	}

}

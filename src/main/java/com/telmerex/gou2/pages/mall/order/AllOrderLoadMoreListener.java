/*
 * Holds the all-orders fragment so a pull-to-refresh list can report when its last item becomes
 * visible.
 */
package com.telmerex.gou2.pages.mall.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AllOrderLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener{

	final AllOrderFragment fragment;
	AllOrderLoadMoreListener(AllOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onLastItemVisible() {
	}
	
}

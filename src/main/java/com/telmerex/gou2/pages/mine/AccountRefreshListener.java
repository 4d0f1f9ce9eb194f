/*
 * Reloads the account records of the owning AccountInfoActivity on pull-to-refresh, reusing the
 * activity's current page index and size and the start time, end time and type of its current
 * filter.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 * */
class AccountRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	// 所属Activity
	final AccountInfoActivity activity;

	// 构造器
	AccountRefreshListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The shared loading flag turns a pull into a no-op while a load is already marked as in
		// progress.
		if (!activity.loading) {
			activity.loading = true;
			activity.loadAccountInfo(activity.pageIndex, activity.pageSize,
					activity.accountInfoItem.getStartTime(),
					activity.accountInfoItem
							.getEndTime(), activity.accountInfoItem.getType());

		}
	}

}

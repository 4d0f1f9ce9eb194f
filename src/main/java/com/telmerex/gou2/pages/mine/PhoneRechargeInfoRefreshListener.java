/*
 * Starts a records load on pull-to-refresh. The activity's loading flag acts as a guard, so a pull
 * during a running load starts no second request.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhoneRechargeInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final PhoneRechargeInfoActivity activity;
	
	PhoneRechargeInfoRefreshListener(PhoneRechargeInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> view) {
		if (!activity.loading) {
			activity.loading = true;
			activity.loadRecords(activity.pageIndex, activity.pageSize);
		}
	}

}

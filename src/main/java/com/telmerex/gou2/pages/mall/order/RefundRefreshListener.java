/*
 * Starts an append load of the refund list when the user pulls up from the list's end: it sets
 * refreshing and passes it to loadRefunds, which requests the current pageIndex.
 */
package com.telmerex.gou2.pages.mall.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final RefundOrderActivity activity;

    RefundRefreshListener(RefundOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshing = true;
        activity.loadRefunds(activity.refreshing);
    }
}

/*
 * Starts a reload of the order list when the user pulls to refresh: it sets the fragment's loading
 * flag and passes it with the current orderState to loadOrders.
 */
package com.telmerex.gou2.pages.mall.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AllOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AllOrderFragment fragment;

    AllOrderRefreshListener(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loading = true;
        fragment.loadOrders(fragment.orderState, fragment.loading);
    }
}

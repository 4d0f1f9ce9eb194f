/*
 * On pull-to-refresh of the market page, raises the fragment's loading flag, reloads the
 * fragment's data, then reloads the proposal view's data.
 */
package com.telmerex.gou2.pages.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NMarketRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final NMarketPageFragment fragment;

    NMarketRefreshListener(NMarketPageFragment pageFragment) {
        super();
        fragment = pageFragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshScrollView) {
        this.fragment.loading = true;
        this.fragment.loadData();
        this.fragment.proposalView.loadData();
    }

}

/*
 * On pull-to-refresh of the mall page, raises the fragment's loading flag, reloads its data, then
 * refreshes its item views, in that order.
 */
package com.telmerex.gou2.pages.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MallRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MallPageFragment fragment;

    MallRefreshListener(MallPageFragment pageFragment) {
        super();
        fragment = pageFragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshScrollView) {
        this.fragment.loading = true;
        this.fragment.loadData();
        this.fragment.refreshItems();
    }
}

/*
 * On pull-to-refresh, sets the fragment's refreshing flag and then reloads products with an empty
 * first argument and "salesvolumn" as the second.
 */
package com.telmerex.gou2.pages.mall.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final SearchProductPageFragment fragment;

    RefreshListener(SearchProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        fragment.refreshing = true;
        fragment.loadProducts("", "salesvolumn");
    }
}

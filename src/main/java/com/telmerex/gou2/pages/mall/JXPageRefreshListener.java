package com.telmerex.gou2.pages.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 精选主页下拉刷新listener
class JXPageRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final MarketJXPageFragment fragment;
	
    JXPageRefreshListener(MarketJXPageFragment thisFragment) {
        fragment = thisFragment;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A pull only flags the fragment as loading and calls loadProducts. No other refresh
        // work happens here.
        fragment.loading = true;

        fragment.loadProducts();
    }
}

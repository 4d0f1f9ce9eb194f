package com.telmerex.gou2.pages.mall;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 主页下拉刷新listener
class PageRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final MarketPageFragment fragment;
	
    PageRefreshListener(MarketPageFragment thisFragment) {
        fragment = thisFragment;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // registerEvents and unregisterEvents wrap loadAdvertisement. Keep this order so the
        // events are registered while it runs.
        fragment.loading = true;
        
        fragment.registerEvents();
        fragment.loadAdvertisement();
        fragment.unregisterEvents();
    }
}

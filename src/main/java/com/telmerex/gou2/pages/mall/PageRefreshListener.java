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
        // Reloads the classifies, the ads and the special products, in the same order as
        // onCreateView.
        fragment.loading = true;
        
        fragment.loadClassifies();
        fragment.loadAdvertisement();
        fragment.loadSpecialProducts();
    }
}

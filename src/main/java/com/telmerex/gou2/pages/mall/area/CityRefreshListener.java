/*
 * Reacts to a refresh on the city list by setting the activity's isRefreshing flag.
 */
package com.telmerex.gou2.pages.mall.area;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MarketCityActivity activity;

    CityRefreshListener(MarketCityActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the flag changes; no new city request is made here, unlike the district refresh.
        activity.isRefreshing = true;
    }
}

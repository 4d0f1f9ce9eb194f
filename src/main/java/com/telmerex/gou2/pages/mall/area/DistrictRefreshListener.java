/*
 * Refreshes the district list by marking the activity as refreshing and requesting the business
 * circles again.
 */
package com.telmerex.gou2.pages.mall.area;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DistrictRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MarketDistrictActivity activity;

    DistrictRefreshListener(MarketDistrictActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isRefreshing = true;

        // Reuses the areaId read from the intent, so a refresh fetches the same area as the first
        // load.
        activity.loadDistricts(activity.areaId);
    }
}

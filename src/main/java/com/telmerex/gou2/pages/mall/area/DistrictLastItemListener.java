/*
 * Listener attached to the district list for when its last row becomes visible; it does nothing.
 */
package com.telmerex.gou2.pages.mall.area;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DistrictLastItemListener implements
        PullToRefreshBase.OnLastItemVisibleListener {
    final MarketDistrictActivity activity;

    DistrictLastItemListener(MarketDistrictActivity activity) {
        this.activity = activity;
    }

    /**
     * No more districts are loaded, so reaching the end has no effect.
     */
    @Override
    public void onLastItemVisible() {
    }
}

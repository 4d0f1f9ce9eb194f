/*
 * Listener attached to the city list for when its last row scrolls into view; it does nothing.
 */
package com.telmerex.gou2.pages.mall.area;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CityLastItemListener implements
        PullToRefreshBase.OnLastItemVisibleListener {
    final MarketCityActivity activity;

    CityLastItemListener(MarketCityActivity activity) {
        this.activity = activity;
    }

    /**
     * No further cities are requested, so reaching the end has no effect.
     */
    @Override
    public void onLastItemVisible() {
    }
}

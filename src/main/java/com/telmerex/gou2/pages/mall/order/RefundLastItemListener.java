/*
 * Listens for the last refund row becoming visible but does nothing, so further pages load through
 * the pull-from-end refresh instead.
 */
package com.telmerex.gou2.pages.mall.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final RefundOrderActivity activity;

    RefundLastItemListener(RefundOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
    }
}

/*
 * Registered as the pull-to-refresh list's last-item-visible callback for the info activity. It
 * keeps a reference to that activity, but its callback body is empty.
 */
package com.telmerex.gou2.pages.mall.fuli;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表最后一项可见的监听，不做任何处理
 */
class MallFuLiInfoLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MallFuLiInfoActivity activity;

    MallFuLiInfoLoadMoreListener(MallFuLiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
    }

}

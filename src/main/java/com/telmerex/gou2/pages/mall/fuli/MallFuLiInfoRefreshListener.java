/*
 * Handles a pull-down refresh on the info list by only raising the activity's loading flag. It
 * calls no load method itself.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新的监听
 */
class MallFuLiInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MallFuLiInfoActivity activity;

    MallFuLiInfoRefreshListener(MallFuLiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loading = true;
    }

}

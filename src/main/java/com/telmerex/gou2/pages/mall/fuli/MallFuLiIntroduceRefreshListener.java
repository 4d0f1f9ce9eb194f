/*
 * Handles a pull-down refresh on the introduce list by setting the activity's loading flag and
 * then calling loadPage with it. The flag is set first because its value is the argument, so
 * loadPage always receives true from here.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新的监听
 */
class MallFuLiIntroduceRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MallFuLiIntroduceActivity activity;

    MallFuLiIntroduceRefreshListener(MallFuLiIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loading = true;
        activity.loadPage(activity.loading);  // 刷新
    }

}

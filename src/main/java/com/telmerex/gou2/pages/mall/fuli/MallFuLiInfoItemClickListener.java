/*
 * Opens the introduce page for the entry of activity.infos picked by a tapped list row.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

/**
 * 列表项的监听
 */
class MallFuLiInfoItemClickListener implements AdapterView.OnItemClickListener {
    final MallFuLiInfoActivity activity;

    MallFuLiInfoItemClickListener(MallFuLiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is the row id cast to int, not the position. So the ids the adapter reports
        // must equal indexes into infos.
        PageNavigator.openFuliIntroduce(activity, activity.infos.get((int) id));
    }
}

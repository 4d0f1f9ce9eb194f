/*
 * Receives row taps on the introduce activity's list. It keeps a reference to that activity, but a
 * tap neither navigates nor changes any state.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项的监听
 */
class MallFuLiIntroduceItemClickListener implements AdapterView.OnItemClickListener {
    final MallFuLiIntroduceActivity activity;

    MallFuLiIntroduceItemClickListener(MallFuLiIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击不做任何处理
        int index=position-1;

    }
}

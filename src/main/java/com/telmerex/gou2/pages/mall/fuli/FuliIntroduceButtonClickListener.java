/*
 * Opens product details for the adapter item at a fixed row position. It reads adapter.items and
 * adapter.activity at click time, so it follows any change made to the list after binding.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.view.View;

import com.telmerex.gou2.util.PageNavigator;

/**
 * 详情按钮的点击监听，打开对应商品
 */
class FuliIntroduceButtonClickListener implements View.OnClickListener {
    final FuliIntroduceAdapter adapter;
    final int position;

    FuliIntroduceButtonClickListener(FuliIntroduceAdapter adapter,int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        PageNavigator.openProductDetails(adapter.activity,adapter.items.get(position).getProductID());
    }
}

/*
 * Click listener for a row's remark cell. It reads the row at the stored position from the
 * adapter's list and, only for type "消费", opens the order detail page. The order code is parsed
 * with Long.valueOf, which throws NumberFormatException if the code is not a number.
 */
package com.telmerex.gou2.pages.mine;

import android.view.View;

import com.telmerex.gou2.util.PageNavigator;

class AccountNoteClickListener implements View.OnClickListener {
    final AccountInfoAdapter adapter;
    final int position;
    AccountNoteClickListener(AccountInfoAdapter a , int pos){
        adapter = a;
        position = pos;
    }
    @Override
    public void onClick(View v) {
        if (adapter.items.get((int) position).getType().equals("消费")){
            PageNavigator.openOrderInfo(adapter.activity, Long.valueOf(adapter.items.get((int) position).getOrderCode()),0);
        }

    }
}

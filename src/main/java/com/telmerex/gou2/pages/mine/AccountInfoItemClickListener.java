/*
 * Item-click listener bound to an AccountInfoActivity; onItemClick has an empty body, so tapping a
 * row does nothing.
 */
package com.telmerex.gou2.pages.mine;

import android.view.View;
import android.widget.AdapterView;

class AccountInfoItemClickListener implements AdapterView.OnItemClickListener {
    final AccountInfoActivity activity;
    AccountInfoItemClickListener(AccountInfoActivity a){
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

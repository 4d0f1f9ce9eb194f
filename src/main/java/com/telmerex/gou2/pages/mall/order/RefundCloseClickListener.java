/*
 * Closes the courier-details dialog of RefundOrderActivity, hiding the soft keyboard first so it
 * does not stay open over the list.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;

import com.telmerex.gou2.util.ContextUtil;

class RefundCloseClickListener implements View.OnClickListener {

    final RefundOrderActivity activity;

    RefundCloseClickListener(RefundOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContextUtil.hideSoftKeyboard(activity.context);
        activity.expressDialog.dismiss();
    }
}

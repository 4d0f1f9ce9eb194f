/*
 * Handles the negative button of the image-source dialog in RefundOrderInfoActivity, which only
 * closes the dialog.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final RefundOrderInfoActivity activity;

    CancelDialogListener(RefundOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * A dialog button listener that closes the prompt and then asks UPPayAssistEx to install the
 * UnionPay payment plugin.
 */
package com.telmerex.gou2.common.uppay;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

class InstallPluginListener implements DialogInterface.OnClickListener {

    final UPPayUtil util;

    InstallPluginListener(UPPayUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Uses the activity held by the UPPayUtil that created this listener, not the dialog's
        // context.
        UPPayAssistEx.installUPPayPlugin(util.mContext);
    }

}

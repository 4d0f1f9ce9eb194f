/*
 * A dialog button listener that closes the dialog and does nothing else; UPPayUtil attaches it to
 * its plugin install prompt.
 */
package com.telmerex.gou2.common.uppay;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final UPPayUtil util;

    DismissListener(UPPayUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

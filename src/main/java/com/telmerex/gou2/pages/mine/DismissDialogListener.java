/*
 * Dialog button listener that only dismisses the dialog, whichever button index is pressed.
 */
package com.telmerex.gou2.pages.mine;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    DismissDialogListener(UserInfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

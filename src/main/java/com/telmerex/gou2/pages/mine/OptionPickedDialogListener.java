/*
 * Single-choice dialog listener. It copies the chosen option text into the target TextView and
 * closes the dialog. The index must lie within the options array.
 */
package com.telmerex.gou2.pages.mine;

import android.content.DialogInterface;
import android.widget.TextView;

class OptionPickedDialogListener implements DialogInterface.OnClickListener {
    final EditUserInfoActivity activity;
    final TextView textView;
    final CharSequence[] options;
    OptionPickedDialogListener(EditUserInfoActivity a, TextView tv, CharSequence[] opt){
        activity = a;
        textView = tv;
        options = opt;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the clicked item's index, so options must be the same array the dialog was built
        // from.
        textView.setText(options[i]);
        dialogInterface.dismiss();
    }
}

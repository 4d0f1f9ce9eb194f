/*
 * Writes the option picked in a dialog into the given TextView and dismisses the dialog. The
 * clicked index must be a valid position in options.
 */
package com.telmerex.gou2.pages.mine;

import android.content.DialogInterface;
import android.widget.TextView;

class OptionPickedListener implements DialogInterface.OnClickListener {
    final EditUserInfoActivity activity;
    final TextView textView;
    final CharSequence[] options;
    OptionPickedListener(EditUserInfoActivity a, TextView tv, CharSequence[] opt){
        activity = a;
        textView = tv;
        options = opt;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Using an array other than the one shown in the dialog would put the wrong text here, or
        // throw for an index out of range.
        textView.setText(options[i]);
        dialogInterface.dismiss();
    }
}

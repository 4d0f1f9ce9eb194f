/*
 * Wraps a platform ProgressDialog in a fragment. It takes an indeterminate drawable resource ID
 * and a message from the arguments Bundle, which must be set before the dialog is created.
 */
package com.telmerex.gou2.common.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
	int iconResId;
	String message;
	
	public Dialog onCreateDialog(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		iconResId = getArguments().getInt("indeterminateDrawable");
		message = getArguments().getString("message");
		ProgressDialog dialog = new ProgressDialog(this.getActivity(),ProgressDialog.THEME_HOLO_LIGHT);
		// A zero ID keeps the default spinner, and a null message leaves the text unset.
		if(iconResId > 0) {
			dialog.setIndeterminateDrawable(this.getActivity().getResources().getDrawable(iconResId));
		}
		if(message != null) {
			dialog.setMessage(message);
		}
		
        return dialog;
    }
}

/*
 * Callback for the alert dialog's positive button. It calls onConfirm on the listener shared by
 * every AlertDialogFragment, when one is set.
 */
package com.telmerex.gou2.common.fragment;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener { 
	final AlertDialogFragment dialog;
	
	PositiveClickListener(AlertDialogFragment dialog){
		this.dialog = dialog; 
	} 

	public void onClick(DialogInterface dialog2, int which) {
		if(AlertDialogFragment.listener != null) {
			AlertDialogFragment.listener.onConfirm();
		}
	} 

}

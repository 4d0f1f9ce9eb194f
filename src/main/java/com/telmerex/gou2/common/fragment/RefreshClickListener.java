/*
 * Hands each tap on the refresh dialog's icon to replaceView, which starts the rotation on the
 * tapped view.
 */
package com.telmerex.gou2.common.fragment;

import android.view.View;

class RefreshClickListener implements android.view.View.OnClickListener { 
	final RefreshDialogFragment dialog;
	
	RefreshClickListener(RefreshDialogFragment dialog){
		this.dialog = dialog; 
	} 

	public void onClick(View view) {
		dialog.replaceView(view);
	} 

}

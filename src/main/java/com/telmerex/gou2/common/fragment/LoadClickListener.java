/*
 * Hands each tap on the loading dialog's icon to replaceView, which starts the rotation on the
 * tapped view again.
 */
package com.telmerex.gou2.common.fragment;

import android.view.View;

class LoadClickListener implements android.view.View.OnClickListener { 
	final LoadDialogFragment dialog;
	
	LoadClickListener(LoadDialogFragment dialog){
		this.dialog = dialog; 
	} 

	public void onClick(View view) {
		dialog.replaceView(view);
	} 

}

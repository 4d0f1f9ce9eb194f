/*
 * Cancel listener that BaseFragment attaches to its loading dialog. It ignores the cancel and
 * never uses its fragment field.
 */
package com.telmerex.gou2.common.fragment;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener {
	final BaseFragment fragment;
	
	NoOpCancelListener(BaseFragment fragment){
		this.fragment = fragment; 
	} 
	public void onCancel(DialogInterface dialog) {

	}

}

/*
 * View-replaced listener that BaseFragment attaches to its loading dialog; it ignores every
 * notification.
 */
package com.telmerex.gou2.common.fragment;

class NoOpViewReplacedListener implements ADialogFragment.ViewReplacedListener{
	final BaseFragment fragment;
	
	NoOpViewReplacedListener(BaseFragment fragment){
		this.fragment = fragment; 
	} 
	
	public void onViewReplaced() {

	}
}

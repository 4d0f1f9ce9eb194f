/*
 * Passes each click, with its view, to the fragment's handleClick method.
 */
package com.telmerex.gou2.common.fragment;

import android.view.View;

class ClickForwarder implements android.view.View.OnClickListener { 
	final AFragment fragment;
	
	ClickForwarder(AFragment fragment){
		this.fragment = fragment; 
	} 

	public void onClick(View view) {
		fragment.handleClick(view);
	} 

}

/*
 * Shows its fragment by adding or attaching it on selection and detaching it on unselection, so
 * one fragment instance is kept across switches.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class SimpleFragmentTab<T> extends  FragmentTab<T> implements TabChangeListener{
	
	public SimpleFragmentTab(Context context, String tag,Class<T> clazz){
		super(context, tag, clazz);
	}
	
	public SimpleFragmentTab(Context context, String tag, Class<T> clazz,Bundle args){
		super(context, tag, clazz, args);
	}


	@Override
	public void onTabSelected(FragmentTab tab, FragmentTransaction ft,int resId) {
		// The fragment is created and added under the tag only when none exists yet.
		if (this.fragment == null && this.context instanceof FragmentActivity) {
			// Reuses a fragment the activity's manager already holds under this tag, so no
			// duplicate is added.
			this.fragment = ((FragmentActivity) this.context).getSupportFragmentManager().findFragmentByTag(this.tag);
		}
		if (this.fragment == null) {
			this.fragment = Fragment.instantiate(this.context, this.clazz.getName(), this.args);
			// Adding under the tag lets the lookup above find this fragment later.
			ft.add(resId, this.fragment, this.tag);
		} else {
			// Detach keeps the fragment instance; attach brings its view back.
			ft.attach(this.fragment);
		}
	}

	@Override
	public void onTabUnselected(FragmentTab tab, FragmentTransaction ft,int resId) {
		// Nothing is queued if the tab was never shown.
		if (this.fragment != null)
			ft.detach(this.fragment);
	}

	/**
	 * Reselection queues nothing, so FragmentSwitcher then skips the commit.
	 */
	@Override
	public void onTabReselected(FragmentTab tab, FragmentTransaction ft,int resId) {
		
	}

}

/*
 * Base for a tab that owns one fragment of class clazz, identified by tag; subclasses implement
 * the TabChangeListener callbacks and set fragment lazily.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class FragmentTab<T> implements TabChangeListener{
	
	protected final String tag;
	/**
	 * Null until a subclass finds or creates it; the only field that is not final.
	 */
	protected Fragment fragment;
	protected final Class<T> clazz;
	protected final Context context;
	/**
	 * May be null; it is handed to the fragment when it is instantiated.
	 */
	protected final Bundle args;


	public FragmentTab(Context context, String tag, Class<T> clazz) {
		this(context, tag, clazz, null);
	}
	
	public FragmentTab(Context context, String tag, Class<T> clazz, Bundle args) {
		this.context = context;
		this.tag = tag;
		this.clazz = clazz;
		this.args = args;
	}
	
	public String getTag(){
		return this.tag;
	}
	


}

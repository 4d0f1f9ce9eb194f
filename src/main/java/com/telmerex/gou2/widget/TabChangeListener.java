/*
 * Tab callbacks that FragmentSwitcher calls with one shared transaction, the tab, and the id of
 * the container the fragment goes into.
 */
package com.telmerex.gou2.widget;

import android.support.v4.app.FragmentTransaction;

public interface TabChangeListener {
	void onTabSelected(FragmentTab tab, FragmentTransaction ft, int resId);
	void onTabUnselected(FragmentTab tab, FragmentTransaction ft, int resId);
	void onTabReselected(FragmentTab tab, FragmentTransaction ft, int resId);
}

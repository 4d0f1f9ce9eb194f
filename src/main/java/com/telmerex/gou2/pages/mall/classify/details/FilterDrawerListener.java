package com.telmerex.gou2.pages.mall.classify.details;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class FilterDrawerListener implements DrawerLayout.DrawerListener {

	final ClassifyDetailsPageFragment fragment;

	FilterDrawerListener(ClassifyDetailsPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {

	}

	/**
	 * Refreshes the filter list on every open, except that a non-null empty list calls
	 * loadFilters instead. A null list goes to setItems as is.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		if (fragment.filters != null && fragment.filters.size() == 0) {
			fragment.loadFilters();
		} else {
			fragment.filterAdapter.setItems(fragment.filters);
		}

		// Cleared again in onDrawerClosed, so drawerOpen follows the drawer's visibility.
		fragment.drawerOpen = true;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		fragment.drawerOpen = false;
	}
}

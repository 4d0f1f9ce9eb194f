package com.telmerex.gou2.pages.mall.search;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class FilterDrawerListener implements DrawerLayout.DrawerListener {

    final SearchProductPageFragment fragment;

    FilterDrawerListener(SearchProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onDrawerStateChanged(int newState) { }

    @Override public void onDrawerSlide(View drawerView, float slideOffset) { }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only an empty, non-null filter list calls loadFilters; a null list goes to the else
        // branch and reaches the adapter as null.
        if (fragment.filters != null && fragment.filters.size() == 0) {
            fragment.loadFilters();
        } else {
            fragment.categoryAdapter.setItems(fragment.filters);
        }
        fragment.drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        fragment.drawerOpen = false;
    }
}

/*
 * Handles a pull on the product grid by setting the fragment's refreshing flag, so the next search
 * appends a page, and then requesting products sorted by sales volume.
 */
package com.telmerex.gou2.pages.mall.search;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
	SearchProductPageFragment fragment;

	GridRefreshListener(SearchProductPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		fragment.refreshing = true;
		fragment.loadProducts("", "salesvolumn");
	}
}

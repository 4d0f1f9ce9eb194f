/*
 * Mall page built once, with a special-price strip and category blocks inside a pull-to-refresh
 * scroll view. A pull redraws the category blocks through NMarketHandler. The strip loads itself
 * over the network when the page is first built. The refresh indicator is closed immediately,
 * since the category data is local.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.pages.api.ClassifyBeanFunctions;

import java.util.ArrayList;

/**
 * Mall page with the special-price strip and the category blocks (from the session's
 * "ProductBeanList" through NMarketHandler); a pull reloads both.
 */
public class NMarketPageFragment extends BaseFragment {

	ArrayList<CategoryBean> categoryList = new ArrayList<CategoryBean>();
	ClassifyBeanFunctions classifyFunctions = new ClassifyBeanFunctions();
	MarketGoodsItemView goodsItemView;
	MarketProposalProductItemView proposalView;
	boolean loading = false;

	private ViewGroup rootView;
	private PullToRefreshScrollView refreshScrollView;
	/**
	 * Message 0 makes NMarketHandler draw the category blocks into goodsItemView.
	 */
	private Handler handler = new NMarketHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.layout_market_page, null);
			// The scroll view must be looked up before loadData runs, since loadData calls
			// onRefreshComplete on it.
			refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scrollview);
			refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			refreshScrollView.setOnRefreshListener(new NMarketRefreshListener(this));
			proposalView = (MarketProposalProductItemView) rootView.findViewById(R.id.layoutLikeProductItemView);
			goodsItemView = (MarketGoodsItemView) rootView.findViewById(R.id.layoutMallGoodsItemView);
			loadData();
			// The strip's network load is independent of loadData and is not waited on.
			proposalView.loadData();
		}
		// The cached view is detached from any old parent, since re-adding a view that has one
		// throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Redraws the category blocks from the session; the data is local, so a pull ends here.
	 */
	public void loadData() {
		// Only queues the redraw; the refresh indicator is closed below before the handler has
		// drawn anything.
		handler.sendEmptyMessage(0);
		loading = false;
		refreshScrollView.onRefreshComplete();
	}
}

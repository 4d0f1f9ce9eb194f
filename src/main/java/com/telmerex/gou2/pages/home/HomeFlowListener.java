/*
 * Receives flow start and end callbacks from a ViewFlow; both handlers are empty, so the stored
 * fragment is never read.
 */
package com.telmerex.gou2.pages.home;

import com.telmerex.gou2.common.views.ViewFlow;

class HomeFlowListener implements ViewFlow.ViewFlowListener {
	final HomePageFragment fragment;

	HomeFlowListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFlowEnd() {

	}

	@Override
	public void onFlowStart() {
	}
}

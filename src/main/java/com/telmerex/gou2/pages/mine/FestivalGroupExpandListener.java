/*
 * Group-expand listener that keeps a FestivalInfoView. onGroupExpand has an empty body, so
 * expanding adds no behaviour here.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.ExpandableListView;

class FestivalGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final FestivalInfoView infoView;

	FestivalGroupExpandListener(FestivalInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
	}

}

/*
 * Handles a tap on a festival's child row. If the parent group is not distributed, and the child
 * is neither distributed nor a legal festival, it opens FestivalInfoView's date picker. The picker
 * is bound to the row's date text view and to the matching ChildFestivalInfo taken from the view's
 * adapter.
 */
package com.telmerex.gou2.pages.mine;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.pages.api.ChildFestivalInfo;
import com.telmerex.gou2.pages.api.FestivalBean;

class FestivalChildClickListener implements ExpandableListView.OnChildClickListener {

	final FestivalInfoView infoView;

	FestivalChildClickListener(FestivalInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		ChildFestivalInfo childItem = (ChildFestivalInfo) parent
				.getExpandableListAdapter().getChild(groupPosition,
						childPosition);

		FestivalBean group = (FestivalBean)parent.getExpandableListAdapter().getGroup(groupPosition);
		// 已分配或法定节日的日期不可修改
		if (!group.getIsDistributed() && !childItem.getIsLegalFestivals() && !childItem.getIsDistributed()) {
			// The date text view is looked up in the tapped row, so the picker writes its result
			// straight into the visible row.
			TextView dateView = (TextView) v.findViewById(R.id.festival_date);
			infoView.showDatePicker(dateView, (ChildFestivalInfo) infoView.adapter
					.getFestivals().get(groupPosition).getChildFestivalInfo()
					.get(childPosition));
		}

		// Returning false leaves the click unconsumed, so the list's own child-click handling
		// still runs.
		return false;
	}

}

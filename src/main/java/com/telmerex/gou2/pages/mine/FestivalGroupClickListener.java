/*
 * Decides whether a tap may expand or collapse a festival group. It counts the other expanded
 * groups against the configured maximum and blocks distributed festivals. In other cases it copies
 * the coming expand or collapse into the group's checked flag. Returning true from onGroupClick
 * stops the list from toggling the group.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.FestivalBean;

class FestivalGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final FestivalInfoView infoView;

	FestivalGroupClickListener(FestivalInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// 返回true时不展开/收起该分组
		boolean isCancelEvent = false;

		int expandedCount = 0;

		// Only groups other than the tapped one are counted. With a maximum of 3 and groups 0, 2
		// and 4 open, tapping group 1 counts 3 and is refused.
		for (int i = 0; i < parent.getCount(); i++) {
			if (groupPosition != i) {
				if (parent.isGroupExpanded(i)) {
					expandedCount++;
				}
			}
		}

		if (expandedCount >= infoView.config.getSelectedFestivalMaxNumber()) {
			MessageToast toast = new MessageToast(
					infoView.context,
					"最多选择"
							+ infoView.config.getSelectedFestivalMaxNumber()
							+ "项，请重新选择");
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			isCancelEvent = true;
		} else {
			if (infoView.festivals.get(groupPosition).getIsDistributed()) {
				isCancelEvent = true;
			} else {

				// The group still has its old state here. A closed group is about to open and
				// becomes checked; an open one becomes unchecked.
				if (!parent.isGroupExpanded(groupPosition)) {
					infoView.adapter.getFestivals().get(groupPosition)
							.setIsChecked(true);
					infoView.adapter.notifyDataSetChanged();
				} else {
					infoView.adapter.getFestivals().get(groupPosition)
							.setIsChecked(false);
					infoView.adapter.notifyDataSetChanged();
				}
			}
		}

		return isCancelEvent;
	}

}

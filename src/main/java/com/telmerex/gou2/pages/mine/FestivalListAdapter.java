/*
 * Feeds an ExpandableListView with festivals. Each FestivalBean is a group drawn as a check icon
 * beside its name, and its ChildFestivalInfo entries are child rows showing a name and a formatted
 * date. Listeners in the same package change these beans through getFestivals and then call
 * notifyDataSetChanged to redraw. Group rows are built anew on each call, while child rows reuse
 * inflated layouts through a ChildViewHolder kept in the view tag.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.pages.api.ChildFestivalInfo;
import com.telmerex.gou2.pages.api.FestivalBean;
import com.telmerex.gou2.util.DateUtil;

import java.util.ArrayList;

public class FestivalListAdapter extends BaseExpandableListAdapter {
	/**
	 * Returns the adapter's own list, so changes to its beans show after the next
	 * notifyDataSetChanged.
	 */
	public ArrayList<FestivalBean> getFestivals() {
		return festivals;
	}

	private Context context;
	private ArrayList<FestivalBean> festivals;
	private int selectedGroupIndex = -1;
	private int selectedChildIndex = -1;

	public FestivalListAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * festivals starts as null, and getGroupCount and the other lookups call methods on it. This
	 * must therefore run before a list asks the adapter for data.
	 */
	public void setFestivals(ArrayList<FestivalBean> festivals) {
		this.festivals = festivals;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		ArrayList<ChildFestivalInfo> childFestivalInfo = festivals.get(
				groupPosition).getChildFestivalInfo();
		return childFestivalInfo.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child and group ids are their positions, so an id names a row only within the current
		// order.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<ChildFestivalInfo> childFestivalInfo = festivals.get(
				groupPosition).getChildFestivalInfo();
		return childFestivalInfo.size();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;

		// A null convertView means no row is available for reuse. The layout is then inflated and
		// its two text views are cached in a holder stored as the tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.layout_festival_list_item, null);
			holder = new ChildViewHolder();

			holder.titleView = (TextView) convertView
					.findViewById(R.id.festival_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.festival_date);

			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		ChildFestivalInfo childFestivalInfo = (ChildFestivalInfo) getChild(
				groupPosition, childPosition);
		holder.titleView.setText(childFestivalInfo.getFestivalName());
		// A date of 0 shows as empty text. Any other value, in milliseconds, is formatted as
		// yyyy-MM-dd.
		holder.dateView.setText(childFestivalInfo.getFestivalDate() == 0 ? ""
				: DateUtil.formatDate(childFestivalInfo.getFestivalDate(),
						"yyyy-MM-dd"));

		// Distributed or legal-festival dates are drawn grey. These are the child-level cases in
		// which FestivalChildClickListener opens no picker; all other dates are black.
		if (childFestivalInfo.getIsDistributed()
				|| childFestivalInfo.getIsLegalFestivals()) {
			holder.dateView.setTextColor(context.getResources().getColor(
					android.R.color.darker_gray));
		} else {
			holder.dateView.setTextColor(context.getResources().getColor(
					android.R.color.black));
		}

		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		FestivalBean festivalInfo = festivals.get(groupPosition);
		return festivalInfo;
	}

	@Override
	public int getGroupCount() {
		return festivals.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// convertView is ignored, so a new LinearLayout with an icon and a text view is built on
		// every call.
		LinearLayout ll = new LinearLayout(context);
		ll.setPadding(0, 10, 0, 10);
		ll.setGravity(Gravity.CENTER_VERTICAL);

		ImageView logo = new ImageView(context);
		TextView textView = new TextView(context);

		FestivalBean item = (FestivalBean) getGroup(groupPosition);

		textView.setText(item.getFestivalName());
		textView.setPadding(15, 0, 0, 0);
		textView.setFocusable(false);

		// A distributed festival shows check_btn_drak whether expanded or not. Others show
		// check_btn when expanded and check_btn_no when collapsed, so expansion stands for the
		// checked state.
		if (item.getIsDistributed()) {
			if (isExpanded) {
				logo.setBackgroundResource(R.drawable.check_btn_drak);
			} else {
				logo.setBackgroundResource(R.drawable.check_btn_drak);
			}
		} else {
			if (isExpanded) {
				logo.setBackgroundResource(R.drawable.check_btn);
			} else {
				logo.setBackgroundResource(R.drawable.check_btn_no);
			}
		}

		ll.addView(logo);
		ll.addView(textView);

		return ll;

	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Returning true lets child rows take clicks, which FestivalChildClickListener relies on.
		return true;
	}

	/**
	 * Holds the title and date views of an inflated child row so that a reused row skips
	 * findViewById.
	 */
	class ChildViewHolder {
		private TextView titleView;
		private TextView dateView;
	}
}

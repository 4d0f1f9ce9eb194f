/*
 * Renders city rows from AddressBean items for a selection list, reusing recycled row views
 * through a holder stored in the view tag. The constructor's mode decides whether the second text
 * view shows; only the title text is filled, from getMyTexts().
 */
package com.telmerex.gou2.pages.mall.area;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.AddressBean;

/**
 * 城市列表
 * 
 */
public class AddressAdapter extends BaseListAdapter<AddressBean> {

	/**
	 * 0 hides the second text view on every row and any other value shows it; it is fixed at
	 * construction.
	 */
	private int mode = 0;


	public AddressAdapter(Activity activity, int mode) {
		super(activity);

		this.mode = mode;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// Inflation and the three lookups happen only for a new row; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_market_cityanddistrict_list_item, null);

			viewHolder = new ViewHolder();
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.message_title_tv);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.message_time_tv);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.message_content_tv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Visibility is set on every call because a recycled row keeps whatever state it last had.
		if (mode == 0){//0城市
			viewHolder.timeView.setVisibility(View.GONE);
		}else{
			viewHolder.timeView.setVisibility(View.VISIBLE);
		}

		final AddressBean message = items.get(position);

		viewHolder.titleView.setText(message.getMyTexts());



		return convertView;
	}

	class ViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
	}



}

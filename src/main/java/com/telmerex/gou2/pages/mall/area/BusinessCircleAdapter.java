/*
 * Renders business-circle rows from BusinessCirclesBean items, reusing recycled rows through a
 * tag-held holder. The title shows getName() and the second text view shows getCommunityNameSet().
 * The constructor's mode controls whether that second line is visible.
 */
package com.telmerex.gou2.pages.mall.area;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.BusinessCirclesBean;

/**
 * 商圈列表
 * 
 */
public class BusinessCircleAdapter extends BaseListAdapter<BusinessCirclesBean> {

	/**
	 * 0 hides the second line and any other value shows it; MarketDistrictActivity passes 1, so
	 * the community names appear.
	 */
	private int mode = 0;


	public BusinessCircleAdapter(Activity activity, int mode) {
		super(activity);

		this.mode = mode;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BusinessCircleViewHolder viewHolder;

		// A new row is inflated and its views looked up once, then the holder is cached with
		// setTag for reuse.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_market_cityanddistrict_list_item, null);

			viewHolder = new BusinessCircleViewHolder();
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.message_title_tv);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.message_time_tv);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.message_content_tv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BusinessCircleViewHolder) convertView.getTag();
		}

		// Set on every call so a recycled row never keeps an earlier visibility.
		if (mode == 0){//0城市
			viewHolder.timeView.setVisibility(View.GONE);
		}else{
			viewHolder.timeView.setVisibility(View.VISIBLE);
		}

		viewHolder.titleView.setText(items.get(position).getName());

		// The text is set even when mode 0 hides the view, so switching visibility alone would
		// reveal it.
		viewHolder.timeView.setText(items.get(position).getCommunityNameSet());


		return convertView;
	}

	class BusinessCircleViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
	}

}

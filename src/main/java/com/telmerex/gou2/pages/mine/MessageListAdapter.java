/*
 * Binds NewsBean items to message-list rows, showing each item's title, content and creation time.
 * Rows are recycled through a ViewHolder kept in the row view's tag.
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.NewsBean;
import com.telmerex.gou2.util.DateUtil;

public class MessageListAdapter extends BaseListAdapter<NewsBean> {
	
	private int pageIndex;
	
	public MessageListAdapter(Activity activity) {
		super(activity);
		pageIndex = 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated only when no recycled view is offered; its three TextViews are looked
		// up once and cached in the tag, so reuse skips findViewById.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_mine_message_page_list_item,  null);
			viewHolder = new ViewHolder();
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.message_title_tv);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.message_time_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.message_content_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.titleView.setText(items.get(position).getTitle());
		viewHolder.contentView.setText(items.get(position).getContent());
		// A positive creation time is formatted by DateUtil as yyyy-MM-dd HH:mm:ss. Zero or less
		// clears the text, which also stops a recycled row from showing the previous item's time.
		if (items.get(position).getCreateTime()> 0L)
			viewHolder.timeView
					.setText(DateUtil.formatDate(items.get(position).getCreateTime().longValue(), "yyyy-MM-dd HH:mm:ss"));
		else
			viewHolder.timeView.setText("");
		return convertView;
	}
	
	class ViewHolder {
		private TextView titleView;
		private TextView timeView;
		private TextView contentView;
	}
}

/*
 * Renders a ranked list of HomeExcitationBean entries, each row showing its 1-based number and the
 * entry's content text. Rows 0 to 2 get their own badge colors, and every later row shares a
 * default color. Rows are recycled through a holder kept in the view tag, and data comes from the
 * items list inherited from BaseListAdapter.
 */
package com.telmerex.gou2.pages.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.HomeExcitationBean;

public class HomeExcitationAdapter extends BaseListAdapter<HomeExcitationBean> {

	public HomeExcitationAdapter(Activity context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExcitationViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_home_page_excitation_item, null);
			holder = new ExcitationViewHolder();
			holder.numView = (TextView) convertView.findViewById(R.id.excitation_item_tv_num);
			holder.contentView = (TextView) convertView.findViewById(R.id.excitation_item_tv_cotent);
			convertView.setTag(holder);
		} else {
			holder = (ExcitationViewHolder) convertView.getTag();
		}
		//根据列表位置设置图标颜色
		if (position == 0) {
			// The color is set on every bind because a recycled row may still carry a top-three
			// color from an earlier position.
			holder.numView.setBackgroundColor(activity.getResources().getColor(R.color.excitation_item_iv_color_1));
		} else if (position == 1) {
			holder.numView.setBackgroundColor(activity.getResources().getColor(R.color.excitation_item_iv_color_2));
		} else if (position == 2) {
			holder.numView.setBackgroundColor(activity.getResources().getColor(R.color.excitation_item_iv_color_3));
		} else {
			holder.numView.setBackgroundColor(activity.getResources().getColor(R.color.excitation_item_iv_color_defult));

		}
		//设置数字
		holder.numView.setText(position + 1 + "");
		//设置标题
		holder.contentView.setText(items.get(position).getContent());

		return convertView;

	}

	class ExcitationViewHolder {
		TextView numView;
		TextView contentView;
	}
}

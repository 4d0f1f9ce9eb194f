/*
 * Binds AddressBean items into reusable list rows showing the receiver, the mobile number and one
 * joined address line. A row whose isDefault flag equals "是" (yes) gets the highlighted
 * background, white text and a visible mark icon; any other row gets a white background, the
 * normal text color and a hidden icon. Row views are recycled through a holder kept in the view
 * tag, so the findViewById lookups run only once per inflated row.
 */
package com.telmerex.gou2.pages.mall.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.AddressBean;

public class AddressListAdapter extends BaseListAdapter<AddressBean> {

	private Context context;

	private int selectedIndex = 0;

	public AddressListAdapter(Activity activity) {
		super(activity);
		context = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressItemHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_mall_address_page_list_item, null);

			holder = new AddressItemHolder();

			holder.background = convertView.findViewById(R.id.add_bg_layout);
			holder.markIcon = (ImageView) convertView.findViewById(R.id.marking_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.order_user_name);
			holder.mobileText = (TextView) convertView.findViewById(R.id.order_user_mobile);
			holder.addressText = (TextView) convertView.findViewById(R.id.order_user_addr);

			convertView.setTag(holder);
		} else {
			holder = (AddressItemHolder) convertView.getTag();
		}
		// Both branches set every styled property, because a recycled row may still carry the
		// colors and icon state of the default row it showed before.
		if (items.get(position).getIsDefault().equals("是")) {// 默认地址项背景
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.address_item_color_press));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
			holder.mobileText.setTextColor(context.getResources().getColor(R.color.white));
			holder.addressText.setTextColor(context.getResources().getColor(R.color.white));
			holder.markIcon.setVisibility(View.VISIBLE);
		} else {
			// 其它项的背景
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.address_item_text_color));
			holder.mobileText.setTextColor(context.getResources().getColor(R.color.address_item_text_color));
			holder.addressText.setTextColor(context.getResources().getColor(R.color.address_item_text_color));
			holder.markIcon.setVisibility(View.INVISIBLE);
		}

		holder.nameText.setText(items.get(position).getReceiver());
		holder.mobileText.setText(items.get(position).getMobile());
		// The parts are joined with no separator, so province A, city B, county C and address D
		// show as ABCD; a null part appears as the word null.
		holder.addressText.setText(items.get(position).getProvince() + items.get(position).getCity() + items.get(position).getCounty() + items.get(position).getAddress());

		return convertView;
	}

	/**
	 * Caches the five child views of one row so rebinding skips the view lookups.
	 */
	class AddressItemHolder {
		public View background;
		public ImageView markIcon;
		public TextView nameText;
		public TextView mobileText;
		public TextView addressText;
	}

}

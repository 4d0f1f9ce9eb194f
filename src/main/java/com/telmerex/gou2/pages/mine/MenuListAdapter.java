/*
 * Renders ClassifyBean items as menu rows that show only each item's name. It uses the activity
 * and items list inherited from BaseListAdapter. Rows are inflated once and then reused through a
 * holder stored in the view tag.
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ClassifyBean;

public class MenuListAdapter extends BaseListAdapter<ClassifyBean> {
	Drawable arrowIcon;

	public MenuListAdapter(Activity activity) {
		super(activity);
	

		this.arrowIcon = activity.getResources().getDrawable(
				R.drawable.arrow_right);
	}

	private int selectedPosition = 0;

	class MenuViewHolder {
		private TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;

		// With no row to reuse, the row layout is inflated and its name view cached. Otherwise the
		// holder is read back from the tag.
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.layout_mine_menu_list_item, null);
			holder = new MenuViewHolder();

			holder.nameView = (TextView) convertView.findViewById(R.id.menu_name);

			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		// position indexes items directly, so it has to lie within the list's size.
		ClassifyBean item = this.items.get(position);

		holder.nameView.setText(item.getName());

		return convertView;
	}
}

/*
 * Fills grid cells for mall categories, each showing an icon and a title taken from a
 * MallClassifyBean. When a bean has no icon URL or no name, the cell falls back to local resource
 * arrays that loadArrays picks from the view type given to the constructor. Otherwise the icon is
 * fetched through the application's shared image loader.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.app.Activity;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.MallClassifyBean;

public class MallClassifyGridAdapter extends BaseListAdapter<MallClassifyBean> {
	private String[] itemNames;
	private TypedArray itemIcons;
	private int layoutResId = 0;
	private int viewType;

	public MallClassifyGridAdapter(Activity activity, int viewType) {
		super(activity);
		loadArrays(activity, viewType);
		this.viewType = viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GridViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.concise_category_grid_item, null);
			holder = new GridViewHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.list_item);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_img);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// Without an icon URL, use the local icon array (cycled by position)
		if (TextUtils.isEmpty(items.get(position).getIconURL())) {
			// With 8 icons in the array, position 10 reads index 10 % 8 = 2, so fallback icons
			// repeat every itemIcons.length cells; the 0 is returned when that entry holds no
			// resource.
			holder.imageView.setBackgroundResource(itemIcons
					.getResourceId(position % itemIcons.length(), 0));
		} else {
			// Remote icons go into the same ImageView, with display options built from 0 rather
			// than from a placeholder drawable.
			TaiheApplication.getImageLoader().displayImage(items.get(position).getIconURL(), holder.imageView,
					TaiheApplication.buildDisplayOptions(0));
		}

		// Fallback names cycle the same way as the icons.
		holder.titleView
				.setText(TextUtils.isEmpty(items.get(position).getName()) ? itemNames[position % itemNames.length]
						: items.get(position).getName());
		return convertView;
	}

	/**
	 * This version keeps the obtained TypedArray open, because getView reads icon ids from it on
	 * every bind. Type 3 pairs the product-details names with a separate class icon array. Callers
	 * must pass a type from 0 to 3 whenever beans may lack an icon URL or a name, because
	 * otherwise both arrays stay null and getView's fallbacks dereference them.
	 */
	public void loadArrays(Activity activity, int type) {
		if (type == 0) {
			itemNames = activity.getResources().getStringArray(
					R.array.mall_home_item_name);
			itemIcons = activity.getResources().obtainTypedArray(
					R.array.mall_home_item);
		} else if (type == 1) {
			itemNames = activity.getResources().getStringArray(
					R.array.mall_home_item_name);
			itemIcons = activity.getResources().obtainTypedArray(
					R.array.mall_home_item);
		} else if (type == 2) {
			itemNames = activity.getResources().getStringArray(
					R.array.mall_class_item_name);
			itemIcons = activity.getResources().obtainTypedArray(
					R.array.mall_class_item);
		} else if (type == 3) {
			itemNames = activity.getResources().getStringArray(
					R.array.classifypoductdetails_item_name);
			itemIcons = activity.getResources().obtainTypedArray(
					R.array.mall_class_item_class);
		}
	}

	/**
	 * Caches a cell's views so that later binds of a recycled cell can skip the lookups.
	 */
	class GridViewHolder {
		private LinearLayout container;
		ImageView imageView;
		TextView titleView;
	}
}

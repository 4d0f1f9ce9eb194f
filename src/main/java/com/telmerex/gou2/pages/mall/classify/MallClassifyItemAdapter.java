/*
 * Binds MallClassifyBean entries to mall item cells that show a remotely loaded icon and a title.
 * Titles fall back to a local string array chosen by the view type given to the constructor. Icons
 * always come from each bean's URL, with a default drawable in the display options.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.app.Activity;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.MallClassifyBean;

public class MallClassifyItemAdapter extends BaseListAdapter<MallClassifyBean> {
	private TypedArray itemIcons;
	private String[] itemNames;
	private int layoutResId = 0;
	private int viewType;

	public MallClassifyItemAdapter(Activity activity, int viewType) {
		super(activity);
		loadArrays(activity, viewType);
		this.viewType = viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			View view = null;
			// A nonzero layoutResId overrides the layout; at 0, its initial value, the home mall
			// item layout is inflated. Either layout must contain grid_item_imagview and
			// grid_item_textview, or the holder fields end up null.
			if (layoutResId != 0) {
				view = View.inflate(activity, layoutResId, null);
			} else {
				view = View.inflate(activity,
						R.layout.layout_home_page_mall_item, null);
			}
			holder = new ItemViewHolder();
			holder.imageView = (ImageView) view
					.findViewById(R.id.grid_item_imagview);
			holder.titleView = (TextView) view
					.findViewById(R.id.grid_item_textview);
			// The holder is stored as the tag, so later binds of this recycled view read it back
			// instead of searching the view tree.
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// The image request is issued on every bind, recycled cells included, so the new URL
		// replaces whatever the cell showed before. The name fallback below indexes itemNames
		// directly without wrapping, so a bean with no name needs a position below
		// itemNames.length; for example, a 5-entry array covers positions 0 to 4 only.
		TaiheApplication.getImageLoader().displayImage(
				items.get(position).getIconURL(), holder.imageView,
				TaiheApplication.buildDisplayOptions(R.drawable.def_bg));
		// Fall back to the local name list when the item has no name
		holder.titleView.setText(TextUtils.isEmpty(items.get(position)
				.getName()) ? itemNames[position] : items.get(position)
				.getName());

		return convertView;
	}

	/**
	 * Uses the same type mapping as the concise adapter: 0 and 1 load the home arrays, 2 the class
	 * arrays, and 3 the product-details names with the class icons; other types leave itemNames
	 * null.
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
					R.array.mall_class_item);
		}
		// The icon array is recycled at once, leaving itemIcons null after loading, so only
		// itemNames remains for getView.
		if (itemIcons != null) {
			itemIcons.recycle();
			itemIcons = null;
		}
	}

	class ItemViewHolder {
		ImageView imageView;
		TextView titleView;
	}
}

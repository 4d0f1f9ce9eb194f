/*
 * Binds a list of MallClassifyBean entries to menu rows, each with an icon and a title. When an
 * entry has no icon URL or no name, the row falls back to local resource arrays. The constructor
 * picks the row layout and, through initResources, which pair of string and drawable arrays
 * supplies those fallbacks. getView reuses rows through a view holder, and when the layout has a
 * class_layout container it recolours the title by the entry's selection state.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class ClassifyMenuAdapter extends BaseListAdapter<MallClassifyBean> {

	/**
	 * Zero means no custom layout: getView then inflates the shared mall item layout and skips the
	 * class_layout lookup, so those rows never get selection colouring.
	 */
	private int layoutRes = 0;

	private String[] titles;
	private TypedArray icons;
	 private int type;

	public ClassifyMenuAdapter(Activity activity, int layoutRes, int type) {
		super(activity);
		this.layoutRes = layoutRes;
		this.initResources(activity,type);
		this.type=type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClassifyMenuViewHolder holder = null;

		if (convertView == null) {
			if (layoutRes != 0) {
				convertView = View.inflate(activity, layoutRes, null);
			} else {
				convertView = View.inflate(activity, R.layout.layout_home_page_mall_item, null);
			}

			holder = new ClassifyMenuViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.grid_item_imagview);
			holder.title = (TextView) convertView.findViewById(R.id.grid_item_textview);

			if (layoutRes != 0) {
				holder.classLayout = (LinearLayout) convertView.findViewById(R.id.class_layout);
			}

			convertView.setTag(holder);
		} else {
			holder = (ClassifyMenuViewHolder) convertView.getTag();
		}

		// Fallback icons cycle through the icon array by position modulo its length, so with 5
		// icons position 7 uses index 2. When the entry has a URL, that same cycled resource is
		// handed to buildDisplayOptions for the image loader.
		if (TextUtils.isEmpty(items.get(position).getIconURL())) {
			holder.icon.setBackgroundResource(icons.getResourceId(position % icons.length(), 0));
		} else {
			TaiheApplication.getImageLoader().displayImage(
					items.get(position).getIconURL(),
					holder.icon,
					TaiheApplication.buildDisplayOptions(icons.getResourceId(position % icons.length(), 0)));
		}

		// titles is wrapped the same way as the icon array for fallback titles.
		holder.title.setText(TextUtils.isEmpty(items.get(position).getName())
				? titles[position % titles.length]
				: items.get(position).getName());
		
		
		// Only rows inflated from a custom layout have classLayout set. A selected entry gets the
		// highlight text colour and any other entry the normal one.
		if(null!=holder.classLayout){
			if(items.get(position).isSelectState()){
				holder.classLayout.setBackgroundResource(R.drawable.list_selector);
				holder.title.setTextColor(Color.parseColor("#3A8DDE"));
			}else{
				holder.classLayout.setBackgroundResource(R.drawable.list_selector);
				holder.title.setTextColor(Color.parseColor("#5e5e5e"));
			}
		}

		return convertView;
	}

	/**
	 * type must be 0 to 3, and types 0 and 1 load the same arrays. Any other value leaves titles
	 * and icons null, while getView reads both on every row.
	 */
	public void initResources(Activity activity, int type) {
		if (type == 0) {
			titles = activity.getResources().getStringArray(R.array.mall_home_item_name);
			icons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
		} else if (type == 1) {
			titles = activity.getResources().getStringArray(R.array.mall_home_item_name);
			icons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
		} else if (type == 2) {
			titles = activity.getResources().getStringArray(R.array.mall_class_item_name);
			icons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
		} else if (type == 3) {
			titles = activity.getResources().getStringArray(R.array.classifypoductdetails_item_name);
			icons = activity.getResources().obtainTypedArray(R.array.mall_class_item_class);
		}
	}

	class ClassifyMenuViewHolder {
		ImageView icon;
		TextView title;
		private LinearLayout classLayout;
	}
}

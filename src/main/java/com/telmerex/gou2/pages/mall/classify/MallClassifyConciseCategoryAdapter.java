/*
 * Adapts a list of MallClassifyBean entries into rows of the concise category list, each showing
 * the bean's name and marking the selected one with a checked title and a highlighted background.
 * The constructor runs loadArrays before storing viewType, and getView reads only the items held
 * by BaseListAdapter, so a row's look depends solely on each bean's name and selection flag.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.MallClassifyBean;

public class MallClassifyConciseCategoryAdapter extends
		BaseListAdapter<MallClassifyBean> {
	private String[] itemNames;
	private TypedArray itemIcons;
	private int layoutResId = 0;
	private int viewType;

	public MallClassifyConciseCategoryAdapter(Activity activity, int viewType) {
		super(activity);
		loadArrays(activity, viewType);
		this.viewType = viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryViewHolder holder;
		// Rows are inflated once and their child views are cached in a CategoryViewHolder stored
		// as the view tag, so recycled rows reuse the holder instead of calling findViewById
		// again.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.concise_category_item,
					null);
			holder = new CategoryViewHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.list_item);
			holder.checkedTitle = (CheckedTextView) convertView
					.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		holder.checkedTitle.setText(items.get(position).getName());
 // Both branches set the background and the checked state, because a recycled row may still carry
 // the look of a previously selected item.
 if(items.get(position).isSelectState()){
	 holder.container.setBackgroundResource(R.drawable.new_category_checked);
	 holder.checkedTitle.setChecked(true);
 }else{
	 holder.container.setBackgroundResource(R.drawable.new_transparent);
	 holder.checkedTitle.setChecked(false);
 }
		return convertView;
	}

	/**
	 * Picks arrays by type: 0 and 1 load the same home arrays, 2 the class arrays, and 3 the
	 * product-details names with the class icons; any other type leaves both fields as they were.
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
		// The typed array is recycled and dropped right after it is obtained, so itemIcons is null
		// once loadArrays returns for types 0 to 3.
		if (itemIcons != null) {
			itemIcons.recycle();
			itemIcons = null;
		}
	}

	class CategoryViewHolder {
		LinearLayout container;
		CheckedTextView checkedTitle;
	}
}

/*
 * Generic list adapter base holding an activity and a list of items; subclasses must still supply
 * getView. While no list is set, the count is zero and getItem returns null. setItems swaps in the
 * caller's list and refreshes the view, item ids are the positions, and the click listener is only
 * stored here for subclasses to call.
 */
package com.telmerex.gou2.common.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * ListView基本Adapter
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter{
	
	private OnItemClickListener itemClickListener;
	
	public Activity activity;

	public ArrayList<T> items;
	
	public BaseListAdapter(Activity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items == null) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Stores the caller's list itself, so later changes to it need another notifyDataSetChanged.
	 */
	public void setItems(ArrayList<T> items){
		this.items = items;
		notifyDataSetChanged();
	}

	public interface OnItemClickListener{
	    void onItemClick(View view, Object item, int position);
	}

	/**
	 * @return the itemClickListener
	 */
	public OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	/**
	 * @param itemClickListener the itemClickListener to set
	 */
	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}

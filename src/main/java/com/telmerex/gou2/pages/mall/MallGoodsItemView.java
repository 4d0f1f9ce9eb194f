/*
 * A LinearLayout with no behaviour of its own beyond keeping its context and, in each constructor,
 * obtaining and recycling the mall_home_item_color array; MallPageFragment finds it in its layout
 * and hides it.
 */
package com.telmerex.gou2.pages.mall;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telmerex.gou2.R;

public class MallGoodsItemView extends LinearLayout {
	
	private Context context;

	private TypedArray colorArray;

	public MallGoodsItemView(Context context) {
		super(context);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}

	public MallGoodsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}
}

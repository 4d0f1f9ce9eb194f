/*
 * Adds nothing to ViewPager and only forwards the layout-inflation constructor.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The product photo pager.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

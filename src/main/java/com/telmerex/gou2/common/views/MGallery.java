package com.telmerex.gou2.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Horizontal gallery of an order's product images.
 */
@SuppressWarnings("deprecation")
public class MGallery extends Gallery {

	public MGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

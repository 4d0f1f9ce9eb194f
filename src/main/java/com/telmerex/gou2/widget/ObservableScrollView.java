/*
 * Passes each scroll change's new top offset to a single listener. The horizontal and previous
 * offsets are dropped.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset to the listener on every change.
 */
public class ObservableScrollView extends ScrollView {
	private OnScrollListener listener;

	public interface OnScrollListener {
		void onTabTranslated(int translateY);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces any earlier listener; null stops reporting.
	 */
	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			// t is the number of pixels scrolled from the top, so it is 0 when resting at the top.
			listener.onTabTranslated(t);
		}
	}
}

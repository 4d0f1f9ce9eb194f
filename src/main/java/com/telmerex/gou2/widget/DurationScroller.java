/*
 * Multiplies every duration passed to startScroll by durationScale; at the default 1.0 durations
 * are unchanged.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

	private double durationScale = 1.0;

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// The int cast truncates any fractional milliseconds.
		super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
	}

}

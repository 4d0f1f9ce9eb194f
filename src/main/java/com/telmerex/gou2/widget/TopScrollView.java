/*
 * ScrollView that reports its vertical offset to an OnScrollListener. It reports scrollY on every
 * touch event. After a finger lift it starts ScrollPollHandler, so positions are still reported
 * while the view keeps moving. lastScrollY is shared with that handler to detect when movement
 * stops.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TopScrollView extends ScrollView {

	Handler handler = new ScrollPollHandler(this);
	int lastScrollY;
	OnScrollListener listener;

	public TopScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public TopScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (this.listener != null) {
			int currY = getScrollY();
			// Resets the value the poller compares against.
			this.lastScrollY = currY;
			this.listener.onScrollChanged(currY);
		}
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			// keep polling the scroll position while the fling settles
			this.handler.sendMessageDelayed(this.handler.obtainMessage(), 20);
			break;
		}
		// The listener runs before the superclass handles the event.
		return super.onTouchEvent(motionEvent);
	}

	public interface OnScrollListener {
		public abstract void onScrollChanged(int y);
	}

}

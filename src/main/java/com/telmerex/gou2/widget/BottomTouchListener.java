/*
 * On each touch, sets the container's canPullUp flag and lets the ScrollView handle the event
 * itself.
 */
package com.telmerex.gou2.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class BottomTouchListener implements android.view.View.OnTouchListener {

	final ScrollViewContainer container;

	BottomTouchListener(ScrollViewContainer scrollviewcontainer) {
		container = scrollviewcontainer;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		ScrollView scrollview = (ScrollView) view;
		// True only at the exact bottom while currentViewIndex is 0: a 1500px child in a 500px
		// view needs scrollY 500.
		if (scrollview.getScrollY() == scrollview.getChildAt(0).getMeasuredHeight() - scrollview.getMeasuredHeight()
				&& container.currentViewIndex == 0) {
			container.canPullUp = true;
		} else {
			container.canPullUp = false;
		}
		return false;
	}

}

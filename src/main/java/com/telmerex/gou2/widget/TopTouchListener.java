/*
 * Sets canPullDown only when the touched scroll view is at the top and currentViewIndex is 1.
 */
package com.telmerex.gou2.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class TopTouchListener implements android.view.View.OnTouchListener {

	final ScrollViewContainer container;

	TopTouchListener(ScrollViewContainer scrollviewcontainer) {
		container = scrollviewcontainer;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		if (((ScrollView) view).getScrollY() == 0 && container.currentViewIndex == 1) {
			container.canPullDown = true;
		} else {
			container.canPullDown = false;
		}
		// Returning false lets the ScrollView keep scrolling.
		return false;
	}

}

/*
 * On a message whose what is 1, classifies the MyScrollView position and calls onBottom, onTop or
 * onScroll on the listener, if one is set.
 */
package com.telmerex.gou2.widget;

import android.os.Handler;
import android.os.Message;

class ScrollEndHandler extends Handler {

	final MyScrollView scrollView;

	ScrollEndHandler(MyScrollView sv) {
		scrollView = sv;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Bottom is tested first, so short content (800 <= 300 + 500) reports onBottom even
			// when scrollY is 0.
			if (scrollView.contentView.getMeasuredHeight() <= scrollView.getScrollY()
					+ scrollView.getHeight()) {
				if (scrollView.onScrollListener != null)
					scrollView.onScrollListener.onBottom();
			} else if (scrollView.getScrollY() == 0) {
				if (scrollView.onScrollListener != null)
					scrollView.onScrollListener.onTop();
			} else {
				if (scrollView.onScrollListener != null)
					scrollView.onScrollListener.onScroll();
			}
		}
	}

}

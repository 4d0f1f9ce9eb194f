/*
 * Polls the TopScrollView position: each message reports scrollY to the listener and, while the
 * value still changes, posts another message 5ms later.
 */
package com.telmerex.gou2.widget;

import android.os.Handler;
import android.os.Message;

class ScrollPollHandler extends Handler {

	final TopScrollView scrollView;

	ScrollPollHandler(TopScrollView top) {
		scrollView = top;
	}

	public void handleMessage(Message message) {
		int currY = scrollView.getScrollY();
		// Once two reads match, no message is posted and polling stops.
		if (scrollView.lastScrollY != currY) {
			scrollView.lastScrollY = currY;
			scrollView.handler.sendMessageDelayed(scrollView.handler.obtainMessage(), 5L);
		}
		if (scrollView.listener != null) {
			scrollView.listener.onScrollChanged(currY);
		}
	}

}

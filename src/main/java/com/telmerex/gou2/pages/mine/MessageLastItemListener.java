/*
 * Is notified when the last row of a MessageActivity's pull-to-refresh list comes into view; the
 * callback body is empty.
 */
package com.telmerex.gou2.pages.mine;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 底部列表监听
 * */
class MessageLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

	// 所属Activity
	final MessageActivity activity;

	// 构造器
	MessageLastItemListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
	}

}

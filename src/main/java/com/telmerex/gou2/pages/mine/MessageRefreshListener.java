/*
 * Reloads the messages of the owning MessageActivity when its list is pulled to refresh.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 * */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	// 所属Activity
	final MessageActivity activity;

	// 构造器
	MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// No in-progress check is made here; the flag is set, and its value, always true at this
		// point, is passed to loadMessages.
		activity.loading = true;
		activity.loadMessages(activity.loading);
		
	}

}

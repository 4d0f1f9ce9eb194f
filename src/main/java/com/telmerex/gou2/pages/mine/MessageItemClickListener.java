/*
 * Receives row clicks on a MessageActivity's message list; the handler body is empty, so a click
 * has no effect.
 */
package com.telmerex.gou2.pages.mine;

import android.view.View;
import android.widget.AdapterView;

/**
 * 消息列表点击监听
 * */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

	// 所属Activity
	final MessageActivity activity;

	// 构造器
	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
	}
}

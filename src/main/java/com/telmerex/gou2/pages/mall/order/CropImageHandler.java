/*
 * Android Handler tied to the crop-image activity, reading each incoming message's what code in
 * handleMessage.
 */
package com.telmerex.gou2.pages.mall.order;

import android.os.Handler;
import android.os.Message;

class CropImageHandler extends Handler{

	final CropImageActivity activity;
	CropImageHandler(CropImageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		int what = msg.what;
		
	}

	
}

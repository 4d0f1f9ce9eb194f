/*
 * Each message moves the container's moveLength by 6.5 toward -viewHeight in state 0, or toward 0
 * in state 1, then requests a layout.
 */
package com.telmerex.gou2.widget;

import android.os.Handler;
import android.os.Message;

class BounceHandler extends Handler {

	final ScrollViewContainer container;

	BounceHandler(ScrollViewContainer svc) {
		container = svc;
	}

	public void handleMessage(Message message) {
		if (container.moveLength != 0.0F) {
			if (container.state == 0) {
				container.moveLength -= 6.5F;
				// Clamps at -viewHeight, then sets state 2 and currentViewIndex 1.
				if (container.moveLength <= -container.viewHeight) {
					container.moveLength = (-container.viewHeight);
					container.state = 2;
					container.currentViewIndex = 1;
				}
			} else if (container.state == 1) {
				container.moveLength += 6.5F;
				if (container.moveLength >= 0.0F) {
					container.moveLength = 0.0F;
					container.state = 2;
					container.currentViewIndex = 0;
				}
			} else {
				// In any other state the container's timer is cancelled.
				container.timer.cancel();
			}
		}
		// Runs on every message, even when moveLength is already 0.
		container.requestLayout();
	}

}

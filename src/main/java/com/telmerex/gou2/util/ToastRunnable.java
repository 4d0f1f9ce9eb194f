/*
 * Shows a toast with the given activity, text and duration when run; AppHelper.showToast posts it
 * to the UI thread.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.widget.Toast;

 class ToastRunnable implements Runnable {
		final Activity activity;
		final String message;
		final int duration;

		ToastRunnable(Activity activity, String message, int duration) {
			this.activity = activity;
			this.message = message;
			this.duration = duration;
		}
		
		@Override
		public void run() {
			Toast.makeText(activity, message, duration).show();
		}
	}

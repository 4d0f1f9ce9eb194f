/*
 * Negative-button handler of the no-network alert: it opens the exit confirmation dialog, then
 * closes the alert.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.content.DialogInterface;

 final class ExitPromptListener implements DialogInterface.OnClickListener {
	final Activity activity;
	ExitPromptListener(Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppHelper.showExitDialog(activity);
		dialog.cancel();
	}
}

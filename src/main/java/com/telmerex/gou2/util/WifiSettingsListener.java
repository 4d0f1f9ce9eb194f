/*
 * Positive-button handler of the no-network alert: it closes the alert, then opens the system
 * Wi-Fi settings screen from the given activity.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

 final class WifiSettingsListener implements DialogInterface.OnClickListener {
	final Activity activity;
	WifiSettingsListener(Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
}

/*
 * Reads this app's own version name from PackageManager through the context given at construction.
 */
package com.telmerex.gou2.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {
	private final Context context;

	public AppVersionHelper(Context context) {
		this.context = context;
	}

	/**
	 * The manifest's versionName, or "" when the package cannot be read.
	 */
	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The empty string lets callers show or compare the result without a null check for
			// this case.
			e.printStackTrace();
			return "";
		}
	}
}

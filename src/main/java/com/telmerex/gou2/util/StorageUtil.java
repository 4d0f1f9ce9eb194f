package com.telmerex.gou2.util;

import android.os.Environment;

public class StorageUtil {

	/**
	 * The external storage directory, or null when no storage is mounted.
	 */
	public static String getStoragePath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}
}

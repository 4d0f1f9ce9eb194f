/*
 * Creates one random UUID in private shared preferences the first time it is asked for. The same
 * value is returned on every later call and app start.
 */
package com.telmerex.gou2.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps this installation's not-logged-in flag, made once and kept across starts.
 */
public class DatabaseHelper {
	private final SharedPreferences preferences;

	public DatabaseHelper(Context context) {
		preferences = context.getSharedPreferences("database_helper", Context.MODE_PRIVATE);
	}

	public UUID getUnLoginFlag() {
		String flag = preferences.getString("unlogin_flag", null);
		if (flag == null) {
			flag = UUID.randomUUID().toString();
			// apply writes to disk in the background. The in-memory preferences already hold the
			// value, so a second call in the same process reads the same UUID back.
			preferences.edit().putString("unlogin_flag", flag).apply();
		}
		return UUID.fromString(flag);
	}
}

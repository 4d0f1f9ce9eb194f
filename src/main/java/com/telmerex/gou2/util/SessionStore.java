package com.telmerex.gou2.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One key/value store behind every verb (get/getObject/getValue/getString, put/putString/save,
 * remove). Values live in memory for the whole process; Strings, Booleans and Integers are also
 * written to SharedPreferences and read back when the store is first created.
 */
public class SessionStore {
	private static SessionStore instance;
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final SharedPreferences preferences;

	private SessionStore(SharedPreferences preferences) {
		this.preferences = preferences;
		values.putAll(preferences.getAll());
	}

	public static synchronized SessionStore getInstance(Context context) {
		SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("session_store", Context.MODE_PRIVATE);
		// The platform hands out one preferences object per name and process, so a new one means
		// a new application: its store starts from what was saved.
		if (instance == null || instance.preferences != preferences) {
			instance = new SessionStore(preferences);
		}
		return instance;
	}

	public synchronized Object get(String key) {
		return values.get(key);
	}

	public Object getObject(String key) {
		return get(key);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : String.valueOf(value);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public synchronized void put(String key, Object value) {
		values.put(key, value);
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			editor.remove(key);
		}
		editor.apply();
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	public void save(String key, Object value) {
		put(key, value);
	}

	public synchronized void remove(String key) {
		values.remove(key);
		preferences.edit().remove(key).apply();
	}
}

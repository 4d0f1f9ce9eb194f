/*
 * Writes tagged messages to the Android log, all under the one log tag "telmerex_log", with each
 * instance's own tag and a comma put in front of the text. Two gates are checked together in
 * isLoggable: the class-wide enabled flag, shared by every instance, and the instance's minimum
 * level. The shared instance comes from the application object through getInstance.
 */
package com.telmerex.gou2.util;

import android.util.Log;

import com.telmerex.gou2.TaiheApplication;

public class AppLogger {
	/**
	 * Minimum level this instance writes, compared against the android.util.Log priority
	 * constants; the one-argument and Class constructors set it to Log.INFO.
	 */
	private final int level;
	/**
	 * Shared by all instances; while it is false every logging method writes nothing, whatever the
	 * level.
	 */
	private static boolean enabled = false;
	private  final String tag;

	public AppLogger(final String tag, final int level) {
		this.tag = tag;
		this.level = level;
	}

	public AppLogger(final String tag) {
		this(tag, Log.INFO);
	}
    @SuppressWarnings("unchecked")
	public AppLogger(@SuppressWarnings("rawtypes") final Class clz) {
		// The fully qualified class name becomes the tag, so messages read like
		// "com.example.Foo,text".
		this(clz.getName(), Log.INFO);
	}
    
	public static boolean isEnabled() {
		return enabled;
	}

	public static AppLogger getInstance() {
		// Returns the logger held by the application object, so callers share its tag and level
		// instead of building their own.
		return TaiheApplication.getInstance().getLogger();
	}

	public void log(String content) {
		logInfo(content);
	}

	public void debug(String content) {
		if (isLoggable(Log.DEBUG)) {
			Log.d("telmerex_log", tag + "," + content);
		}
	}

	public void logDebug(String content, Object... args) {
		if(isLoggable(Log.DEBUG)){
			final String msg = tag + "," + String.format(content, args);
			Log.d("telmerex_log", msg);
		}
	}
	public void logInfo(String content, Object... args) {
		if(isLoggable(Log.INFO)){
			// Formatting is skipped when no arguments are given, so text containing '%' passes
			// through unchanged here, while logDebug and logError always call String.format on it.
			final String msg = tag + "," + (args == null || args.length == 0 ? content : String.format(content, args));
			Log.i("telmerex_log", msg);
		}
	}


	public void logError(String content, Object... args) {
		if (isLoggable(Log.ERROR)) {
			final String msg = tag + "," + String.format(content, args);
			Log.e("telmerex_log", msg);
		}
	}
	
	/**
	 * Example: an instance built with Log.INFO (4) drops debug calls (3) and passes error calls
	 * (6), but only while enabled is true.
	 */
	private boolean isLoggable(final int level) {
		return enabled && level >= this.level;
	}
}

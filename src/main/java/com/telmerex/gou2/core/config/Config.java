package com.telmerex.gou2.core.config;

/**
 * Process-wide flags.
 */
public class Config {
	private static boolean exiting = false;

	public static void setExiting(boolean exiting) {
		Config.exiting = exiting;
	}
}

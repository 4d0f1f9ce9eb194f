package com.telmerex.gou2.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	public static String formatDate(Long time, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * Returns null when the text does not match the pattern.
	 */
	public static Date parseDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * True when a birthday given as yyyy-MM-dd is at least 18 years before today.
	 */
	public static boolean isAdult(String birthday) {
		Date date = parseDate(birthday, "yyyy-MM-dd");
		if (date == null) {
			return false;
		}
		Calendar adult = Calendar.getInstance();
		adult.setTime(date);
		adult.add(Calendar.YEAR, 18);
		return !adult.after(Calendar.getInstance());
	}
}

/*
 * Writes the start date chosen in the range dialog into the birthday text view of the second
 * profile page.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.DatePicker;
import android.widget.TextView;

import com.telmerex.gou2.widget.DatePickerDialog;

class PerfectUserInfoBirthdayListener implements DatePickerDialog.OnDateRangeSetListener {

	final PerfectUserInfoSecondActivity activity;
	final TextView view;
	
	PerfectUserInfoBirthdayListener(PerfectUserInfoSecondActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onDateRangeSet(DatePicker startDatePicker, int startYearV, int startMonthV, int startDayV, DatePicker endDatePicker, int endYearV, int endMonthV, int endDayV) {
		// Picker months start at 0, hence the +1. Parts are unpadded, so month index 8 and day 3
		// print as ...-9-3, and the end-date values are not printed.
		String date = String.format("%d-%d-%d", startYearV, startMonthV+1, startDayV, endYearV, endMonthV+1, endDayV);
		view.setText(date);
	}

}

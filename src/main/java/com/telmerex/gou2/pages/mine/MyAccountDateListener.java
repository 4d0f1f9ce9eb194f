/*
 * Writes the date picked in a range dialog into the given text view as year-month-day, using the
 * start date only.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.DatePicker;
import android.widget.TextView;

import com.telmerex.gou2.widget.DatePickerDialog;

class MyAccountDateListener implements DatePickerDialog.OnDateRangeSetListener {

	final MyAccountActivity activity;
	final TextView view;
	
	MyAccountDateListener(MyAccountActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onDateRangeSet(DatePicker startDatePicker, int startYearV, int startMonthV, int startDayV, DatePicker endDatePicker, int endYearV, int endMonthV, int endDayV) {
		// Picker months start at 0, hence the +1. A month index of 0 and day 5 print as ...-1-5
		// with no padding, and the end-date values have no format specifier, so they are not
		// printed.
		String date = String.format("%d-%d-%d", startYearV, startMonthV+1, startDayV, endYearV, endMonthV+1, endDayV);
		view.setText(date);
	}

}

/*
 * Receives the start date from a range date picker and writes it into the given TextView as
 * year-month-day; the end date is passed in but never shown.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.DatePicker;
import android.widget.TextView;

import com.telmerex.gou2.widget.DatePickerDialog;

class BirthdayPickedListener implements DatePickerDialog.OnDateRangeSetListener {
    final EditUserInfoActivity activity;
    final TextView textView;
    BirthdayPickedListener(EditUserInfoActivity a, TextView t){
        activity = a;
        textView = t;
    }

    @Override
    public void onDateRangeSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, DatePicker endDatePicker, int endYear, int endmonthOfYear, int endDayOfMonth) {
        String date;
        // DatePicker months are zero-based, hence the +1. Only three %d specifiers exist, so
        // String.format ignores the three end-date arguments. Example: 1990, 0, 5 gives
        // "1990-1-5", with no zero padding.
        date = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth, endYear, endmonthOfYear + 1, endDayOfMonth);
        textView.setText(date);
    }
}

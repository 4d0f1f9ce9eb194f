/*
 * Takes a date chosen in the custom range picker and writes it to one child row's text view. It
 * also stores it in that row's ChildFestivalInfo as milliseconds, then refreshes
 * FestivalInfoView's adapter so the list redraws.
 */
package com.telmerex.gou2.pages.mine;

import android.widget.DatePicker;
import android.widget.TextView;

import com.telmerex.gou2.pages.api.ChildFestivalInfo;
import com.telmerex.gou2.util.DateUtil;
import com.telmerex.gou2.widget.DatePickerDialog;

class FestivalDateSetListener implements DatePickerDialog.OnDateRangeSetListener {

	final FestivalInfoView infoView;
	final TextView dateView;
	final ChildFestivalInfo childInfo;

	FestivalDateSetListener(FestivalInfoView festivalInfoView,
			TextView dateView, ChildFestivalInfo childInfo) {
		this.infoView = festivalInfoView;
		this.dateView = dateView;
		this.childInfo = childInfo;
	}

	@Override
	public void onDateRangeSet(DatePicker startDatePicker, int startYear,
			int startMonth, int startDay, DatePicker endDatePicker,
			int endYear, int endMonth, int endDay) {
		 // The pattern has three placeholders, so only the start year, month and day appear. The
		 // month is zero-based, so startMonth 0 with startDay 5 gives "...-1-5".
		 String dateString = String.format("%d-%d-%d",
		 startYear,
		 startMonth + 1, startDay,
		 endYear, endMonth + 1, endDay);

		// yyyy-MM-dd

		dateView.setText(dateString);
		// The date is kept in milliseconds, the form that getChildView formats back with
		// yyyy-MM-dd.
		childInfo.setFestivalDate(DateUtil.parseDate(dateString, "yyyy-MM-dd")
				.getTime());

		infoView.adapter.notifyDataSetChanged();
	}

}

package com.telmerex.gou2.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.telmerex.gou2.R;

import java.lang.reflect.Field;

/**
 * A dialog that lets the user pick a start and an end date.
 */
public class DatePickerDialog extends AlertDialog implements
		DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

	/**
	 * The interface for callback listener when date-range settings are done.
	 */
	public interface OnDateRangeSetListener {
		/**
		 * @param startDate
		 *            The picker associated with the dialog
		 * @param startYear
		 *            The selected year, eg, 1999
		 * @param startMonth
		 *            The selected month where January is 0, eg 0 for January
		 * @param startDay
		 *            The day of the month, eg 20
		 * @param endDate
		 *            The picker associated with the dialog
		 * @param endYear
		 *            The selected year, eg, 1999
		 * @param endMonth
		 *            The selected month where January is 0, eg 0 for January
		 * @param endDay
		 *            The day of the month, eg 20
		 */
		void onDateRangeSet(DatePicker startDate, int startYear,
				int startMonth, int startDay, DatePicker endDate,
				int endYear, int endMonth, int endDay);
	}

	private final DatePicker startPicker;
	private final DatePicker endPicker;
	private final OnDateRangeSetListener callback;

	/**
	 * @param context
	 *            The context the dialog is to run in.
	 * @param theme
	 *            The theme of the dialog.
	 * @param callBack
	 *            How the parent is notified that the date is set.
	 * 
	 * @param startYear
	 *            The initial year of both pickers.
	 * @param startMonth
	 *            The initial month of both pickers.
	 * @param startDay
	 *            The initial day of both pickers.
	 * @param showDaySpinner
	 *            Whether the day column is shown.
	 */
	public DatePickerDialog(Context context, int theme,
			OnDateRangeSetListener callBack, int startYear, int startMonth,
			int startDay, boolean showDaySpinner) {
		super(context, theme);

		callback = callBack;
		// The context returned by getContext() carries the dialog theme, so the inflated layout is
		// styled with it.
		Context themeContext = getContext();
		// Both buttons route to onClick below. Only the positive one reports a date range.
		setButton(BUTTON_POSITIVE, "确 定", this);
		setButton(BUTTON_NEGATIVE, "取 消", this);
		setIcon(0);

		LayoutInflater inflater = (LayoutInflater) themeContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.date_picker_dialog, null);
		setView(view);
		startPicker = (DatePicker) view
				.findViewById(R.id.datePickerStart);
		endPicker = (DatePicker) view
				.findViewById(R.id.datePickerEnd);

		// initialize state
		startPicker.init(startYear, startMonth, startDay, this);
		// The end picker starts on the same date as the start picker and is hidden. Unless it is
		// changed, the callback receives an end date equal to the initial date.
		endPicker.init(startYear, startMonth, startDay, this);
		endPicker.setVisibility(View.GONE);

		// Both pickers need the day column hidden, because both dates are reported.
		if (showDaySpinner == false) {
			hideDaySpinner(startPicker);
			hideDaySpinner(endPicker);
		}
	}

	// Hides the day column through the picker's private mDaySpinner field
	private void hideDaySpinner(DatePicker startPicker2) {
		// getDeclaredFields() lists only fields declared on the picker's own runtime class. If no
		// field there is named mDaySpinner, the day column stays visible.
		Field fields[] = startPicker2.getClass().getDeclaredFields();

		for (Field f : fields) {
			if ("mDaySpinner".equals(f.getName())) {
				// The field is private, so access must be granted before it can be read.
				f.setAccessible(true);
				Object dayPicker = new Object();
				try {
					dayPicker = f.get(startPicker2);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				((View) dayPicker).setVisibility(View.GONE);
			}
		}
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case BUTTON_POSITIVE:
			notifyDateSet();
			break;
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month,
			int day) {
		// Re-initialises the changed picker with its new date, keeping this dialog as its date
		// listener.
		if (view.getId() == R.id.datePickerStart) {
			startPicker.init(year, month, day, this);
		}
		;
		if (view.getId() == R.id.datePickerEnd) {
			endPicker.init(year, month, day, this);
		}
		;
	}

	private void notifyDateSet() {
		if (callback != null) {
			// Clearing focus first lets a spinner commit a value that is still being typed, before
			// the dates are read.
			startPicker.clearFocus();
			endPicker.clearFocus();
			callback.onDateRangeSet(startPicker, startPicker.getYear(),
					startPicker.getMonth(), startPicker.getDayOfMonth(),
					endPicker, endPicker.getYear(), endPicker.getMonth(),
					endPicker.getDayOfMonth());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		// These keys must match the ones read in onRestoreInstanceState.
		state.putInt("start_year", startPicker.getYear());
		state.putInt("start_month", startPicker.getMonth());
		state.putInt("start_day", startPicker.getDayOfMonth());

		state.putInt("end_year", endPicker.getYear());
		state.putInt("end_month", endPicker.getMonth());
		state.putInt("end_day", endPicker.getDayOfMonth());
		return state;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Bundle.getInt returns 0 for a missing key, so an incomplete bundle restores year 0.
		int start_year = savedInstanceState.getInt("start_year");
		int start_month = savedInstanceState.getInt("start_month");
		int start_day = savedInstanceState.getInt("start_day");
		startPicker.init(start_year, start_month, start_day, this);

		int end_year = savedInstanceState.getInt("end_year");
		int end_month = savedInstanceState.getInt("end_month");
		int end_day = savedInstanceState.getInt("end_day");
		endPicker.init(end_year, end_month, end_day, this);
	}

}

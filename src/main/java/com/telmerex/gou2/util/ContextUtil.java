/*
 * Hides the soft keyboard for whichever view of an activity holds focus. Other contexts, and an
 * activity with no focused view, are left alone.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ContextUtil {

	/**
	 * Hides the soft keyboard of the activity's focused view.
	 */
	public static void hideSoftKeyboard(Context context) {
		if (context instanceof Activity) {
			View focus = ((Activity) context).getCurrentFocus();
			if (focus != null) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The focused view's window token identifies the window whose keyboard is closed;
				// flag 0 asks for no special behaviour.
				imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}
		}
	}
}

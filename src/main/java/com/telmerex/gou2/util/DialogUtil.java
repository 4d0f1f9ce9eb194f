/*
 * Each public method builds either a load or an alert fragment, shows it under a fixed tag and
 * returns the same instance to the caller. The load variant sets an icon and message on a no-title
 * fragment. The alert variants differ only in which factory arguments they fill.
 */
package com.telmerex.gou2.util;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.common.fragment.LoadDialogFragment;

/**
 * Builds the app's dialog fragments and shows them in the activity's support FragmentManager.
 */
public class DialogUtil {

	public static LoadDialogFragment showLoadDialog(Context context, int iconResId, String message) {
		LoadDialogFragment dialog = LoadDialogFragment.newInstance(DialogFragment.STYLE_NO_TITLE, 0);
		dialog.setIconResId(iconResId);
		dialog.setTitle(message);
		show(context, dialog, "load_dialog");
		return dialog;
	}

	public static AlertDialogFragment showAlertDialogWithButtons(Context context, String title, String message,
			AlertDialogFragment.DialogActionListener listener, String okText, String cancelText) {
		// Unlike showAlertDialog, this passes button texts and goes through the options factory;
		// the view argument stays null.
		AlertDialogFragment dialog = AlertDialogFragment.newInstanceWithOptions(0, title, message, null, listener, 0, okText, cancelText);
		show(context, dialog, "alert_dialog");
		return dialog;
	}

	public static AlertDialogFragment showAlertDialog(Context context, String title, String message,
			AlertDialogFragment.DialogActionListener listener) {
		AlertDialogFragment dialog = AlertDialogFragment.newInstance(0, title, message, null, listener);
		show(context, dialog, "alert_dialog");
		return dialog;
	}

	public static AlertDialogFragment showAlertDialogInView(View view) {
		// Only the view is passed; the title, message and listener are null.
		AlertDialogFragment dialog = AlertDialogFragment.newInstance(0, null, null, view, null);
		show(view.getContext(), dialog, "alert_dialog");
		return dialog;
	}

	/**
	 * The context must be a FragmentActivity, or the cast throws ClassCastException. For
	 * showAlertDialogInView that is the view's context, so the view must have been created with
	 * the activity as its context. Both alert methods use the tag alert_dialog, so a second alert
	 * shares the tag of any still showing.
	 */
	private static void show(Context context, DialogFragment dialog, String tag) {
		dialog.show(((FragmentActivity) context).getSupportFragmentManager(), tag);
	}
}

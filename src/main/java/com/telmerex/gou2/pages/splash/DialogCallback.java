/*
 * Handles the buttons of the alert that SplashActivity.showAlert opens. Both buttons close
 * activity.dialog, which showAlert must have assigned first, and confirm then shows the exit
 * dialog.
 */
package com.telmerex.gou2.pages.splash;

import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.util.AppHelper;

final
class DialogCallback implements AlertDialogFragment.DialogActionListener {
    private final SplashActivity activity;

    DialogCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConfirm() {
        activity.dialog.dismiss();
        AppHelper.showExitDialog(activity);

    }

    @Override
    public void onDeny() {
        activity.dialog.dismiss();

    }
}

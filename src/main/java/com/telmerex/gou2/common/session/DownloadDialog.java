/*
 * Holds the horizontal progress dialog of a package download. onStarting creates and shows it, the
 * update methods change its title, message and bar, and the completed state or an error dismisses
 * it.
 */
package com.telmerex.gou2.common.session;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog of the package download, driven by DownloadDialogHandler.
 */
class DownloadDialog {
  final Context context;
  ProgressDialog dialog;

  DownloadDialog(Context context) {
    this.context = context;
  }

  /**
   * Each call builds a new dialog. Its max of 100 makes setProgress take a percent, and because it
   * cannot be cancelled it stays until completion or an error dismisses it.
   */
  void onStarting() {
    dialog = new ProgressDialog(context);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    dialog.setMax(100);
    dialog.setCancelable(false);
    dialog.setOnDismissListener(new DismissListener(this));
    dialog.setMessage("");
    dialog.show();
  }

  void updateState(DownloadMessage state, String message) {
    // Before onStarting the dialog is null, so updates are ignored.
    if (dialog == null) {
      return;
    }
    dialog.setMessage(message);
    if (state == DownloadMessage.MESSAGE_DOWNLOAD_COMPLETE) {
      dialog.dismiss();
    }
  }

  void updateProgress(DownloadMessage state, int percent, String title, String message) {
    if (dialog == null) {
      return;
    }
    // A null title or message keeps the current one, while the percent is always applied.
    if (title != null) {
      dialog.setTitle(title);
    }
    dialog.setProgress(percent);
    if (message != null) {
      dialog.setMessage(message);
    }
  }

  void onDownloadError() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}

/*
 * Dismiss callback that keeps a reference to a download dialog; its onDismiss body is empty, so
 * dismissing runs no extra code.
 */
package com.telmerex.gou2.common.session;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
  final DownloadDialog dialog;

  DismissListener(DownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
  }
}

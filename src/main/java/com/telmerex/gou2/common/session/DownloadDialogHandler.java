/*
 * Handler that turns queued download messages into calls on the download dialog. Each message
 * carries a DownloadMessage kind in obj and optional text under the "msg" key. Progress messages
 * also carry a current count in arg1 and a total in arg2.
 */
package com.telmerex.gou2.common.session;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownloadDialogHandler extends Handler {
  DownloadDialog dialog;

  public DownloadDialogHandler(DownloadDialog dialog) {
    Log.i("DownloadDialogHandler", "C'tor()");
    this.dialog = dialog;
  }

  @Override
  public void handleMessage(Message msg) {
    Log.i("DownloadDialogHandler", "handleMessage()");
    super.handleMessage(msg);
    // obj must hold a DownloadMessage, or this cast throws.
    DownloadMessage downloadMessage = (DownloadMessage) msg.obj;
    String message = msg.getData().getString("msg");
    switch (downloadMessage) {
      case MESSAGE_DOWNLOAD_PROGRESS:
        // Percent is arg1*100/arg2 done in long, so large byte counts do not overflow int; for
        // example, 50 of 200 gives 25. A total of zero or less gives 0 instead of dividing by
        // zero.
        this.dialog.updateProgress(downloadMessage, msg.arg2 > 0 ? (int) (msg.arg1 * 100L / msg.arg2) : 0, null, message);
        break;
      case MESSAGE_DOWNLOAD_COMPLETE:
        this.dialog.updateState(downloadMessage, message);
        break;
      case MESSAGE_DOWNLOAD_ERROR:
        this.dialog.onDownloadError();
        break;
      case MESSAGE_DOWNLOAD_STARTING:
        // The dialog runs its start step before it shows the starting state text.
        this.dialog.onStarting();
        this.dialog.updateState(downloadMessage, message);
        break;
      default:
        break;
    }
  }
}

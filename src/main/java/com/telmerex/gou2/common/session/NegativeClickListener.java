/*
 * Handles the decline button of the update dialog. For an optional update it cancels the dialog
 * and sets the application flags to loaded and not ready. For a mandatory update it exits the app
 * through the helper's context.
 */
package com.telmerex.gou2.common.session;

import android.content.DialogInterface;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.UpdateInfo;
import com.telmerex.gou2.util.AppHelper;

class NegativeClickListener implements DialogInterface.OnClickListener {
  final UpdateHandler handler;
  final UpdateInfo updateInfo;

  NegativeClickListener(UpdateHandler updateHandler, UpdateInfo updateInfo) {
    this.handler = updateHandler;
    this.updateInfo = updateInfo;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (!this.updateInfo.getIsMust()) {
      dialog.cancel();
      TaiheApplication.getInstance().isReady = false;
      TaiheApplication.getInstance().isLoaded = true;
      return;
    }
    // Reached only when the update is mandatory.
    AppHelper.exitApp(this.handler.helper.context);
  }
}

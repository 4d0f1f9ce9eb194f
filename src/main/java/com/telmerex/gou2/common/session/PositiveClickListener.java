/*
 * Handles the accept button of the update dialog. It queues a download-starting message with a
 * status text on the helper's download handler. It then starts the download from the update's URL
 * and sets the application flags to loaded and not ready.
 */
package com.telmerex.gou2.common.session;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.UpdateInfo;

class PositiveClickListener implements DialogInterface.OnClickListener {
  final UpdateHandler handler;
  final UpdateInfo updateInfo;

  PositiveClickListener(UpdateHandler updateHandler, UpdateInfo updateInfo) {
    this.handler = updateHandler;
    this.updateInfo = updateInfo;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Message msg = Message.obtain();
    msg.obj = DownloadMessage.MESSAGE_DOWNLOAD_STARTING;
    Bundle data = new Bundle();
    data.putString("msg", "开始下载最新版本安装包...");
    msg.setData(data);
    this.handler.helper.downloadHandler.sendMessage(msg);
    this.handler.helper.startDownload(this.updateInfo.getDownLoadUrl());
    // These are the same flag values that the decline path sets for an optional update.
    TaiheApplication.getInstance().isReady = false;
    TaiheApplication.getInstance().isLoaded = true;
  }
}

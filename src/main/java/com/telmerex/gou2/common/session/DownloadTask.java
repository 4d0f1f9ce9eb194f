/*
 * Runnable that queues a download-complete message, with a completion text, on the helper's
 * download handler. It then asks the helper to install the package from the stored URL.
 */
package com.telmerex.gou2.common.session;

import android.os.Bundle;
import android.os.Message;

class DownloadTask implements Runnable {
  final SessionHelper helper;
  final String url;

  DownloadTask(SessionHelper sessionHelper, String str) {
    this.helper = sessionHelper;
    this.url = str;
  }

  @Override
  public void run() {
    Message msg = Message.obtain();
    msg.obj = DownloadMessage.MESSAGE_DOWNLOAD_COMPLETE;
    Bundle data = new Bundle();
    data.putString("msg", "下载完成");
    msg.setData(data);
    this.helper.downloadHandler.sendMessage(msg);
    this.helper.installApk(this.url);
  }
}

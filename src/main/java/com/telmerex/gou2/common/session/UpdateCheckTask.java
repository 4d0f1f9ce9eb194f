/*
 * Background task that asks the server for update info for the current version name and parses the
 * reply. It posts the result to the helper's update handler. A status code of "100" sends what=1
 * with the update object. A parse failure or any other code sends what=2 with the raw response
 * text.
 */
package com.telmerex.gou2.common.session;

import android.os.Message;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.BaseApplication;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.UpdateInfoBean;
import com.telmerex.gou2.util.AppVersionHelper;

class UpdateCheckTask implements Runnable {
  final SessionHelper helper;

  UpdateCheckTask(SessionHelper sessionHelper) {
    this.helper = sessionHelper;
  }

  @Override
  public void run() {
    // The query URL is the configured base URL plus a fixed path that asks for android update
    // info.
    String updateUrl = BaseApplication.getInstance().getAppConfig().getBaseUrl() + "/NonCheckRestService/Query/GetAppUpdateInfo?appType=android";
    String versionName = new AppVersionHelper(this.helper.context).getVersionName();
    String updateResponse = this.helper.fetchUpdateResponse(updateUrl, versionName);
    TaiheApplication.getInstance().getLogger().log("updateUrl:" + updateResponse);
    UpdateInfoBean updateInfo = ApiResponseParser.parseUpdateInfo(updateResponse);
    Message msg;
    if (updateInfo != null) {
      // Only code "100" counts as success; any other code follows the same what=2 path as a parse
      // failure.
      if (updateInfo.getStatus().getCode().equals("100")) {
        // Each '|' in the remark becomes a line break, so "a|b" is stored as "a\nb". UpdateHandler
        // shows this stored remark inside the update dialog.
        this.helper.updateRemark = updateInfo.getClientAccessObject().getUpdateRemark().replace("|", "\n");
        msg = this.helper.updateHandler.obtainMessage();
        // The what values 1 and 2 must match the cases in UpdateHandler.
        msg.what = 1;
        msg.obj = updateInfo.getClientAccessObject();
        this.helper.updateHandler.sendMessage(msg);
      } else {
        msg = this.helper.updateHandler.obtainMessage();
        msg.what = 2;
        msg.obj = updateResponse;
        this.helper.updateHandler.sendMessage(msg);
      }
    } else {
      msg = this.helper.updateHandler.obtainMessage();
      msg.what = 2;
      msg.obj = updateResponse;
      this.helper.updateHandler.sendMessage(msg);
    }
  }
}

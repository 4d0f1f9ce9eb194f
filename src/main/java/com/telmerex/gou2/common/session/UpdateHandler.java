/*
 * Handles update-check results and update failures, and works with the helper's flags, dialogs and
 * session store. On what=1 it builds and shows the update dialog, or reports that the app is up to
 * date. On what=2 it reports that no update exists. On what=3 it reports the failure and passes a
 * download error on to the download handler. It stores the offered version under "AppVersion", or
 * an empty string when there is none.
 */
package com.telmerex.gou2.common.session;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.UpdateInfo;

class UpdateHandler extends Handler {
  final SessionHelper helper;

  UpdateHandler(SessionHelper sessionHelper) {
    this.helper = sessionHelper;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // Any update dialog that is still showing is closed before the result is handled.
        if (!(this.helper.updateDialog == null || !this.helper.updateDialog.isShowing())) {
          this.helper.updateDialog.cancel();
        }
        UpdateInfo updateInfo = (UpdateInfo) msg.obj;
        // A null update or an empty download URL means there is nothing to install, so
        // "AppVersion" is cleared. The toast is shown only when the check is not silent.
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getDownLoadUrl())) {
          if (!this.helper.isSilent) {
            Toast.makeText(this.helper.context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
          }
          TaiheApplication.getInstance().getSessionStore().putString("AppVersion", "");
          break;
        }
        // The stored version gets a "V" prefix, so version 2.1 is stored as "V2.1".
        TaiheApplication.getInstance().getSessionStore().putString("AppVersion", "V" + updateInfo.getVersion());
        View vDialog = LayoutInflater.from(TaiheApplication.getInstance()).inflate(R.layout.updata_dialog, null);
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this.helper.context);
        // Back and outside taps dismiss the dialog only when the update is optional. The two
        // buttons go to the accept and decline listeners.
        mDialog.setTitle(this.helper.context.getResources().getString(R.string.app_name) + "升级").setCancelable(!updateInfo.getIsMust().booleanValue()).setPositiveButton(Html.fromHtml("<font color=#288245>立即更新</font>"), new PositiveClickListener(this, updateInfo)).setNegativeButton(Html.fromHtml("<font color=#666666>暂不更新</font>"), new NegativeClickListener(this, updateInfo)).setView(vDialog).setIcon(android.R.drawable.ic_dialog_info);
        AlertDialog dialog = mDialog.create();
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialogtitle)).setText(this.helper.updateRemark);
        break;
      // Also reached when the server returns a non-"100" status code or a reply that cannot be
      // parsed.
      case 2:
        if (!this.helper.isSilent) {
          Toast.makeText(this.helper.context, "暂无最新版本", Toast.LENGTH_SHORT).show();
        }
        TaiheApplication.getInstance().getSessionStore().putString("AppVersion", "");
        if (this.helper.updateDialog != null && this.helper.updateDialog.isShowing()) {
          this.helper.updateDialog.cancel();
        }
        break;
      case 3:
        // what=3 shows this toast even in silent mode. It then sends an error message so the
        // download dialog can react.
        Toast.makeText(TaiheApplication.getInstance(), "更新失败！", Toast.LENGTH_LONG).show();
        Message message = Message.obtain();
        message.obj = DownloadMessage.MESSAGE_DOWNLOAD_ERROR;
        this.helper.downloadHandler.sendMessage(message);
        break;
    }
    // Any other what value gets no handling here and only reaches this super call.
    super.handleMessage(msg);
  }
}

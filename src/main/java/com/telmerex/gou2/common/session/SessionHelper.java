package com.telmerex.gou2.common.session;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telmerex.gou2.util.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Checks the server for a newer version off the main thread, shows the result through
 * UpdateHandler, downloads the package with a progress dialog and hands it to the installer.
 */
public class SessionHelper {
  Context context;
  Handler updateHandler;
  Handler downloadHandler;
  Dialog updateDialog;
  boolean isSilent;
  String updateRemark;

  SessionHelper(Context context, boolean silent) {
    this.context = context;
    this.isSilent = silent;
    this.updateHandler = new UpdateHandler(this);
    this.downloadHandler = new DownloadDialogHandler(new DownloadDialog(context));
  }

  /**
   * Starts the update check; a silent check shows nothing unless there is a newer version.
   */
  public static void initialize(Context context, boolean silent) {
    SessionHelper helper = new SessionHelper(context, silent);
    if (!silent) {
      helper.updateDialog = ProgressDialog.show(context, null, "正在检查新版本...", true, true);
    }
    AppHelper.executorService.execute(new UpdateCheckTask(helper));
  }

  public static void checkUpdate(Activity activity, boolean silent) {
    initialize(activity, silent);
  }

  /**
   * GETs url with the version name appended; returns the body, or null when the request fails.
   */
  String fetchUpdateResponse(String url, String versionName) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url + "&versionName=" + URLEncoder.encode(versionName, "UTF-8")).openConnection();
      connection.setConnectTimeout(20000);
      connection.setReadTimeout(20000);
      InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
      if (in == null) {
        return null;
      }
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      copy(in, body, -1);
      return body.toString("UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Downloads the package off the main thread, reporting progress to the download dialog; on
   * success DownloadTask installs it, on failure UpdateHandler gets message 3.
   */
  void startDownload(final String url) {
    AppHelper.executorService.execute(new Runnable() {
      @Override
      public void run() {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
          dir = context.getFilesDir();
        }
        File apk = new File(dir, "update.apk");
        HttpURLConnection connection = null;
        try {
          connection = (HttpURLConnection) new URL(url).openConnection();
          connection.setConnectTimeout(20000);
          connection.setReadTimeout(20000);
          if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
          }
          OutputStream out = new FileOutputStream(apk);
          try {
            copy(connection.getInputStream(), out, connection.getContentLength());
          } finally {
            out.close();
          }
          updateHandler.post(new DownloadTask(SessionHelper.this, apk.getPath()));
        } catch (IOException e) {
          e.printStackTrace();
          apk.delete();
          updateHandler.sendEmptyMessage(3);
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
      }
    });
  }

  /**
   * Copies in to out; with a known total, each new whole percent is sent to the download dialog.
   */
  private void copy(InputStream in, OutputStream out, int total) throws IOException {
    try {
      byte[] buffer = new byte[8192];
      int done = 0;
      int lastPercent = -1;
      int count;
      while ((count = in.read(buffer)) != -1) {
        out.write(buffer, 0, count);
        done += count;
        if (total > 0 && (int) (done * 100L / total) != lastPercent) {
          lastPercent = (int) (done * 100L / total);
          Message msg = downloadHandler.obtainMessage();
          msg.obj = DownloadMessage.MESSAGE_DOWNLOAD_PROGRESS;
          msg.arg1 = done;
          msg.arg2 = total;
          Bundle data = new Bundle();
          data.putString("msg", "正在下载最新版本安装包...");
          msg.setData(data);
          downloadHandler.sendMessage(msg);
        }
      }
    } finally {
      in.close();
    }
  }

  void installApk(String path) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}

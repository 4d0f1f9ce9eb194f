/*
 * Button handler for the exit confirmation dialog opened by AppHelper.showExitDialog. Both buttons
 * dismiss that dialog through AppHelper.exitDialog. Confirm then finishes every activity, flags
 * the exit and flushes analytics. It ends the process by killing it on SDK 8 and above, and by
 * restartPackage plus System.exit below that.
 */
package com.telmerex.gou2.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.core.config.Config;
import com.umeng.analytics.MobclickAgent;

final class LogoutDialogCallback implements AlertDialogFragment.DialogActionListener {
	final Context context;

	LogoutDialogCallback(Context context) {
		this.context = context;
	}
	@Override
	public void onConfirm() {
		AppHelper.exitDialog.dismiss();
		TaiheApplication.finishAllActivities();
		Config.setExiting(true);
		//友盟统计
		MobclickAgent.onKillProcess(context);
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(context.getPackageName());
			System.exit(0);
		}
	}
	@Override
	public void onDeny() {
		AppHelper.exitDialog.dismiss();
	}
}

/*
 * Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), a billing service that is
 * not rebuilt here. startPayByJAR opens the stand-in PayActivity, which always answers "cancel".
 * startPay reports the plug-in as missing.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, 10);
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return -1; // plug-in not installed
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}

/*
 * Starts UnionPay payments for a transaction number and passes the payment screen's result to a
 * ProgressListener. getTnNumber leads to doStartUnionPayPluginByJAR, which launches the bundled
 * PayActivity. doStartUnionPayPluginByAPK instead goes through the installed plugin and shows an
 * install prompt when startPay reports it missing or outdated. The result only arrives if the host
 * activity forwards its onActivityResult here. setPayCallBackh must be set by then, or the result
 * is dropped.
 */
package com.telmerex.gou2.common.uppay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.telmerex.gou2.common.progress.ProgressListener;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.Serializable;

public class UPPayUtil implements Serializable {

    /**
     * Static, so every instance passes the same mode to both start calls.
     */
    private static String mMode = "00";

    public final static int PLUGIN_NOT_INSTALLED = -1;
    public final static int PLUGIN_NEED_UPGRADE = 2;
    public final static int PLUGIN_VALID = 0;

    Activity mContext = null;
    private ProgressListener payCallBackh;
    private static final String TAG = "UPPayUtil";

    public UPPayUtil(Activity context) {
        this.mContext = context;
    }

    /**
     * Returns nothing and always takes the bundled-activity path, never the plugin check.
     */
    public void getTnNumber(String number) {
        onTnNumber(number);
    }

    private void onTnNumber(String tn) {
        doStartUnionPayPluginByJAR(mContext, tn);
    }

    /**
     * 以控件方式调用插件
     */
    public void doStartUnionPayPluginByJAR(Activity activity, String tn) {
        UPPayAssistEx.startPayByJAR(activity, com.unionpay.uppay.PayActivity.class, null, null, tn, mMode);
    }

    // 以插件方式调用插件
    public void doStartUnionPayPluginByAPK(Activity activity, String tn) {
        // 此方式会查检插件是否存在或版本需要更新
        int result = UPPayAssistEx.startPay(activity, null, null, tn, mMode);

        // For example, a result of -1 or 2 shows the prompt, while 0 or any other value shows
        // nothing.
        if (result == this.PLUGIN_NEED_UPGRADE || result == this.PLUGIN_NOT_INSTALLED) {
            // The dialog is built on mContext, not on the activity passed in.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("需要安装银联支付控件，是否安装？");
            // InstallPluginListener goes on the negative button and DismissListener on the
            // positive one.
            builder.setNegativeButton("确定", new InstallPluginListener(this));
            builder.setPositiveButton("取消", new DismissListener(this));
            builder.create().show();
        }
    }

    /**
     * 获取支付控件返回 接口
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Missing data is reported like a failure: code 1 with an empty message.
        if (data == null) {
            if (payCallBackh != null) {
                payCallBackh.onProgress(0, 1, "");
            }

            return;
        }
        String result = data.getExtras().getString("pay_result");
        // Codes sent as onProgress's second argument are 0 for success, 1 for fail and 2 for
        // cancel. Matching ignores case, and any other pay_result value sends nothing.
        if (result.equalsIgnoreCase("success")) {
            if (payCallBackh != null) {
                payCallBackh.onProgress(0, 0, result);
            }
        } else if (result.equalsIgnoreCase("fail")) {
            if (payCallBackh != null) {
                payCallBackh.onProgress(0, 1, result);
            }
        } else if (result.equalsIgnoreCase("cancel")) {
            if (payCallBackh != null) {
                payCallBackh.onProgress(0, 2, result);
            }
        }
    }

    public void setPayCallBackh(ProgressListener payCallBackh) {
        this.payCallBackh = payCallBackh;
    }
}

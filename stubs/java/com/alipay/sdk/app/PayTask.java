/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), a billing service that is not
 * rebuilt here. pay() answers "resultStatus={6001}" (the user cancelled, nothing paid) unless a
 * test's own call to setNextResultStatus chose another answer for the next payment only. An order
 * string without out_trade_no, total_fee or sign is refused with "resultStatus={4000}".
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus of the next payment ("9000" paid, "6001" cancelled, "4000" failed). */
    public static void setNextResultStatus(String status) {
        nextStatus = status;
    }

    /** Blocks like the real SDK, so callers run it off the main thread. */
    public String pay(String payInfo) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        if (payInfo == null || !payInfo.contains("out_trade_no=\"") || !payInfo.contains("total_fee=\"")
                || !payInfo.contains("&sign=\"")) {
            status = "4000";
        }
        String memo = "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败";
        String result = "9000".equals(status) ? payInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}

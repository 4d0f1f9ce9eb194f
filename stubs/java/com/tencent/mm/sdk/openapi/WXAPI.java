/*
 * Stand-in for the WeChat open SDK's API object (com.tencent.mm.sdk.openapi), a billing service
 * that is not rebuilt here. sendReq hands a PayReq to "WeChat" and returns at once; WeChat's answer
 * comes back later on the main thread to the given handler as an errCode: -2 (the user cancelled,
 * nothing paid) unless a test's own call to setNextErrCode chose another answer for the next
 * payment only. As in the SDK, sendReq refuses (returns false) a request for an app id that was
 * not registered or with a field missing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPI {
    public interface EventHandler {
        /** errCode 0 paid, -1 failed, -2 cancelled by the user. */
        void onResp(int errCode, String errStr);
    }

    private static volatile Integer nextErrCode;

    private final String appId;
    private String registeredAppId;

    public WXAPI(Context context, String appId) {
        this.appId = appId;
    }

    /** For tests only: the errCode of the next payment (0 paid, -1 failed, -2 cancelled). */
    public static void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    public boolean registerApp(String appId) {
        if (appId == null || !appId.equals(this.appId)) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    public boolean sendReq(PayReq req, final EventHandler handler) {
        if (registeredAppId == null || !req.checkArgs() || !registeredAppId.equals(req.appId)) {
            return false;
        }
        final int errCode = nextErrCode == null ? -2 : nextErrCode;
        nextErrCode = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onResp(errCode, errCode == 0 ? "" : errCode == -2 ? "用户取消" : "支付失败");
            }
        });
        return true;
    }
}

/*
 * Stand-in for the WeChat open SDK's API object (com.tencent.mm.sdk.openapi), a billing service
 * that is not rebuilt here. sendReq hands a PayReq to "WeChat" and returns at once; WeChat's answer
 * comes back later on the main thread to the given handler, always as errCode -2: the user
 * cancelled, nothing paid.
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

    public WXAPI(Context context, String appId) {
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(PayReq req, final EventHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onResp(-2, "用户取消");
            }
        });
        return true;
    }
}

/*
 * Stand-in for the WeChat open SDK's payment request (com.tencent.mm.sdk.modelpay.PayReq), part of
 * a billing service that is not rebuilt here (see com.tencent.mm.sdk.openapi.WXAPI).
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** As in the SDK: a request is sent only when every field is set. */
    public boolean checkArgs() {
        return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(nonceStr)
                && notEmpty(timeStamp) && notEmpty(packageValue) && notEmpty(sign);
    }

    private static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}

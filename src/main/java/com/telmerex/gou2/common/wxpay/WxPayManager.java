package com.telmerex.gou2.common.wxpay;

import android.app.Activity;

import com.telmerex.gou2.event.entity.PaymentWxEntity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPI;

import de.greenrobot.event.EventBus;

/**
 * WeChat app payment. pay() hands the prepay order the shop server made to WeChat. WeChat's answer
 * is posted on EventBus as a PaymentWxEntity whose state is WeChat's errCode (0 paid, -1 failed,
 * -2 cancelled); PaymentOrderFragment handles it. A request WeChat refuses is posted as -1.
 */
public class WxPayManager implements WXAPI.EventHandler {

	private final WXAPI api;
	private String appId;
	private String partnerId;

	public WxPayManager(Activity activity, String appId) {
		api = new WXAPI(activity, appId);
	}

	/**
	 * The shop server signs the prepay order, so the API key is not needed on the client.
	 */
	public void init(String appId, String partnerId, String apiKey) {
		this.appId = appId;
		this.partnerId = partnerId;
		api.registerApp(appId);
	}

	public void pay(String prepayId, String nonceStr, String packageValue, String sign, String timeStamp) {
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.packageValue = packageValue;
		req.sign = sign;
		req.timeStamp = timeStamp;
		if (!api.sendReq(req, this)) {
			onResp(-1, "");
		}
	}

	@Override
	public void onResp(int errCode, String errStr) {
		PaymentWxEntity entity = new PaymentWxEntity();
		entity.setState(errCode);
		EventBus.getDefault().post(entity);
	}
}

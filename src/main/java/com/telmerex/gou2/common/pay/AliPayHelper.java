package com.telmerex.gou2.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.telmerex.gou2.common.progress.ProgressListener;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Alipay app payment. pay() builds the order string, signs it with the merchant's RSA private key
 * and hands it to the Alipay SDK on a worker thread. The answer reaches the callback on the main
 * thread as onProgress(1, code, result): code 0 paid, 2 cancelled by the user, 1 failed. The
 * callback may be set after pay(), as PaymentOrderFragment does.
 */
public class AliPayHelper {

	private String partnerId;
	private String sellerAccount;
	private String privateRSA;
	private ProgressListener payCallback;

	private final Handler resultHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			String status = readResultStatus(result);
			int code;
			if ("9000".equals(status)) {
				code = 0;
			} else if ("6001".equals(status)) {
				code = 2;
			} else {
				code = 1;
			}
			if (payCallback != null) {
				payCallback.onProgress(1, code, result);
			}
		}
	};

	/**
	 * publicRSA, Alipay's key for checking its answers, is not needed: the client takes the answer's
	 * status as it is, and the shop server learns the outcome through the notify URL.
	 */
	public void init(String partnerId, String sellerAccount, String privateRSA, String publicRSA) {
		this.partnerId = partnerId;
		this.sellerAccount = sellerAccount;
		this.privateRSA = privateRSA;
	}

	/**
	 * tradeNo is the payment number the shop server issued (its notify URL gets it back); subject
	 * and body describe the order; price is in yuan, e.g. "12.50".
	 */
	public void pay(final Activity activity, String tradeNo, String subject, String body, String price,
			String notifyUrl) {
		final String orderInfo = "partner=\"" + partnerId + "\"" + "&seller_id=\"" + sellerAccount + "\""
				+ "&out_trade_no=\"" + tradeNo + "\"" + "&subject=\"" + subject + "\"" + "&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\"" + "&notify_url=\"" + notifyUrl + "\""
				+ "&service=\"mobile.securitypay.pay\"" + "&payment_type=\"1\"" + "&_input_charset=\"utf-8\"";
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result;
				try {
					String sign = URLEncoder.encode(sign(orderInfo), "UTF-8");
					String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
					result = new PayTask(activity).pay(payInfo);
				} catch (Exception e) {
					// Without a usable private key the order cannot be signed, so Alipay is not asked.
					result = "resultStatus={4000};memo={订单签名失败};result={}";
				}
				resultHandler.sendMessage(resultHandler.obtainMessage(0, result));
			}
		}).start();
	}

	public void setPayCallback(ProgressListener payCallback) {
		this.payCallback = payCallback;
	}

	/**
	 * SHA1withRSA over the order string with the PKCS#8 key given to init, Base64 encoded.
	 */
	private String sign(String content) throws Exception {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateRSA, Base64.DEFAULT));
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initSign(key);
		signature.update(content.getBytes("UTF-8"));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	/**
	 * Reads the value of resultStatus={...} from the SDK's answer, or null when it has none.
	 */
	static String readResultStatus(String result) {
		String key = "resultStatus={";
		int start = result == null ? -1 : result.indexOf(key);
		if (start < 0) {
			return null;
		}
		int end = result.indexOf("}", start);
		return end < 0 ? null : result.substring(start + key.length(), end);
	}
}

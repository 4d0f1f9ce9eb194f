/*
 * Read-only value of four texts; each getter returns its field as stored, which is null until
 * filled from outside these methods.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 微信支付调起参数（OnlinePayBean 中的 WeChatPayParametersOfApp）。
 */
public class WeChatPayParametersOfApp implements Serializable {
	private static final long serialVersionUID = 1L;
	private String noncestr;
	/**
	 * A field cannot be named package, a Java reserved word, so this one is Package.
	 */
	private String Package;
	private String sign;
	private String timestamp;

	public String getNoncestr() {
		return noncestr;
	}

	public String getPackage() {
		return Package;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}
}

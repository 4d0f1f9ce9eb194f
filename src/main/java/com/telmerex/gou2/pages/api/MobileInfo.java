/*
 * Read-only value with no setters or constructor arguments, so its three fields stay null unless
 * filled from outside these methods, and each getter may return null.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 手机号码归属信息：省份、运营商编号和运营商名称（GetMobileProductInfo 的返回）。
 */
public class MobileInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Province;
	private String IspVid;
	private String Carrier;

	public String getProvince() {
		return Province;
	}

	public String getIspVid() {
		return IspVid;
	}

	public String getCarrier() {
		return Carrier;
	}
}

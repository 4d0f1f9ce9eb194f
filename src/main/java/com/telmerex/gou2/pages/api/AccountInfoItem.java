/*
 * Plain Serializable holder of three texts. Each setter stores its argument as given and each
 * getter returns it unchanged, with no check or conversion, so null or any format passes straight
 * through.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 账户明细的查询条件：起止日期和收支类型，由 MyAccountActivity 传给 AccountInfoActivity。
 */
public class AccountInfoItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String startTime;
	private String endTime;
	private String type;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}

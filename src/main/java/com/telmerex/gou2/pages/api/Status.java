/*
 * Pairs a code string with its description text; both start as null, and this class fixes no set
 * of values.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class Status implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Code;
	private String Desc;

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}
	
	
}

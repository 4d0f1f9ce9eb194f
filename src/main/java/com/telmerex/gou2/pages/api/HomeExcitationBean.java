/*
 * Holds a piece of text and a background color, with the color kept both as a string and as an
 * int. The two color setters are independent, so nothing here converts one form into the other.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

//激励实体类
public class HomeExcitationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String content;
	private String S_bgColor;

	private int i_bgColor;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getI_bgColor() {
		return i_bgColor;
	}

	public void setI_bgColor(int i_bgColor) {
		this.i_bgColor = i_bgColor;
	}

	public String getS_bgColor() {
		return S_bgColor;
	}

	public void setS_bgColor(String s_bgColor) {
		S_bgColor = s_bgColor;
	}
}

/*
 * Describes one product line in a list or cart: image URL, names, prices kept as strings, a
 * quantity and two UI flags. MallShopCartPoductBean_n reads the selection flag, the quantity and
 * the price from these objects to total the selected items, and it parses the price with
 * Double.parseDouble.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class ClassifyPoductDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String poductDetailsUrl;
	private String poductDetailsName;
	private String poductDetailsSubName;
	/**
	 * The cart totals skip this price when it is null or empty. They throw NumberFormatException
	 * if it is not a number.
	 */
	private String poductDetailsPrice;
	private String poductDetailsCostPrice;
	/**
	 * Both flags start false and the quantity starts at 0, so a new item adds nothing to the cart
	 * totals until it is selected and given a count.
	 */
	private boolean isEditNum = false;
	private boolean issSelectitem = false;
	private int poductNum = 0;

	public int getPoductNum() {
		return poductNum;
	}

	public void setPoductNum(int poductNum) {
		this.poductNum = poductNum;
	}

	public boolean isEditNum() {
		return isEditNum;
	}

	public void setEditNum(boolean isEditNum) {
		this.isEditNum = isEditNum;
	}

	public boolean isIssSelectitem() {
		return issSelectitem;
	}

	public void setIssSelectitem(boolean issSelectitem) {
		this.issSelectitem = issSelectitem;
	}

	public String getPoductDetailsPrice() {
		return poductDetailsPrice;
	}

	public void setPoductDetailsPrice(String poductDetailsPrice) {
		this.poductDetailsPrice = poductDetailsPrice;
	}

	public String getPoductDetailsCostPrice() {
		return poductDetailsCostPrice;
	}

	public void setPoductDetailsCostPrice(String poductDetailsCostPrice) {
		this.poductDetailsCostPrice = poductDetailsCostPrice;
	}

	public String getPoductDetailsUrl() {
		return poductDetailsUrl;
	}

	public void setPoductDetailsUrl(String poductDetailsUrl) {
		this.poductDetailsUrl = poductDetailsUrl;
	}

	public String getPoductDetailsName() {
		return poductDetailsName;
	}

	public void setPoductDetailsName(String poductDetailsName) {
		this.poductDetailsName = poductDetailsName;
	}

	public String getPoductDetailsSubName() {
		return poductDetailsSubName;
	}

	public void setPoductDetailsSubName(String poductDetailsSubName) {
		this.poductDetailsSubName = poductDetailsSubName;
	}

}

/*
 * Groups a title and summary with a list of ProductSet entries, the same shape as the cart list
 * bean.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialPriceProductBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String Summary;
	private String Title;
	/**
	 * Starts empty, so getTSet returns a live, non-null list until setTSet replaces it.
	 */
	private ArrayList<ProductSet> TSet=new ArrayList<ProductSet>();
	public String getSummary() {
		return Summary;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public ArrayList<ProductSet> getTSet() {
		return TSet;
	}
	public void setTSet(ArrayList<ProductSet> tSet) {
		TSet = tSet;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}

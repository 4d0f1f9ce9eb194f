/*
 * Pairs one product ID String with a list of ProductSet entries; the list starts empty rather than
 * null.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *<br> 类描述:订单提交时产品id和数量的bean
 *
 */
public class ProductBean implements Serializable{
	private static final long serialVersionUID = 1L;
	//产品id
	private String ID;
	//产品productSet和数量的bean
	private ArrayList<ProductSet>ProductSet=new ArrayList<ProductSet>();
	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this bean; after
	 * setProductSet(null) this returns null.
	 */
	public ArrayList<ProductSet> getProductSet() {
		return ProductSet;
	}

	public void setProductSet(ArrayList<ProductSet> productSet) {
		ProductSet = productSet;
	}
}

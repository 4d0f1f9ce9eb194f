/*
 * Groups a cart entry id, a count and a delete flag into one serializable parameter object.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class ShoppingCartParam implements Serializable{
	private static final long serialVersionUID = 1L;
	private String shoppingcartid;
     /**
      * count is held as text and is neither parsed nor range-checked here.
      */
     private String count;
     /**
      * Defaults to false when never set.
      */
     private boolean isdelete;
	public String getShoppingcartid() {
		return shoppingcartid;
	}
	public void setShoppingcartid(String shoppingcartid) {
		this.shoppingcartid = shoppingcartid;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public boolean isIsdelete() {
		return isdelete;
	}
	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}
}

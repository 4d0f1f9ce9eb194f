/*
 * Gathers the data for submitting an order: phone, user id, points totals, a discount rate, two
 * presence flags, an item count and the list of ordered items.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitOrderBean implements Serializable{
	private static final long serialVersionUID = 1L;
	  private String Telephone;
     /**
      * HaveGoods and HavePE are boxed Boolean and may be null; an if test on a null value unboxes
      * it and throws NullPointerException.
      */
     private Boolean HaveGoods;
     /**
      * ProductPoints and TotalPoints are primitive doubles that read 0.0 when unset; nothing here
      * checks that the total matches the per-product points.
      */
     private double ProductPoints;
     private double TotalPoints;
	private String UserID;
     private Double ShoppingRates; //订单抵现折扣
     private Boolean HavePE;
     private Integer ProductCount;
     /**
      * Starts as an empty list; its accessors are named getOrderProductsInfo and
      * setOrderProductsInfo rather than after the field, so bean tools see a property named
      * orderProductsInfo.
      */
     private ArrayList<OrderProductsInfo> ProductsInfo=new ArrayList<OrderProductsInfo>() ;
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public Boolean getHaveGoods() {
		return HaveGoods;
	}
	public void setHaveGoods(Boolean haveGoods) {
		HaveGoods = haveGoods;
	}
	public double getProductPoints() {
		return ProductPoints;
	}
	public void setProductPoints(double productPoints) {
		ProductPoints = productPoints;
	}
	public double getTotalPoints() {
		return TotalPoints;
	}
	public void setTotalPoints(double totalPoints) {
		TotalPoints = totalPoints;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public Double getShoppingRates() {
		return ShoppingRates;
	}
	public void setShoppingRates(Double shoppingRates) {
		ShoppingRates = shoppingRates;
	}
	public Boolean getHavePE() {
		return HavePE;
	}
	public void setHavePE(Boolean havePE) {
		HavePE = havePE;
	}
	public Integer getProductCount() {
		return ProductCount;
	}
	public void setProductCount(Integer productCount) {
		ProductCount = productCount;
	}
	public ArrayList<OrderProductsInfo> getOrderProductsInfo() {
		return ProductsInfo;
	}
	public void setOrderProductsInfo(ArrayList<OrderProductsInfo> productsInfo) {
		ProductsInfo = productsInfo;
	}
}

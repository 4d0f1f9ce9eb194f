/*
 * Holds one SKU of a product as a serializable bean: Double prices, a Long stock count, audit and
 * delete fields, and an ArrayList of SpecificationValSetOfSku entries. ProductInfo keeps a list of
 * these, and each accessor reads or writes its field directly.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductsSKUSet implements Serializable{
	private static final long serialVersionUID = 1L;
	private Double CostPrice;
	private String CreatePerson;
	private Long CreateTime;
	private Long DeleteTime;
	private String DeleteUser;
	private Double Discount;
	private String ID;
	/**
	 * The delete flag is a String, separate from DeleteTime and DeleteUser; nothing here sets them
	 * together.
	 */
	private String IsDelete;
	private Double MarketPrice;
	private String Name;
	private Double PointsPrice;
	/**
	 * Same Long type as ProductInfo.ID; adding this SKU to a product's list does not fill it in.
	 */
	private Long ProductsID;
	private String Remark;
	private String SMSTemplate;
	private Long Stock;
	private String UpdatePerson;
	private Long UpdateTime;
	/**
	 * The list is declared as ArrayList rather than List, so the setter accepts only an ArrayList
	 * and another List must be wrapped in one first.
	 */
	private ArrayList<SpecificationValSetOfSku> SpecificationValSetOfSku=new ArrayList<SpecificationValSetOfSku>();
	
	
	public Double getCostPrice() {
		return CostPrice;
	}
	public void setCostPrice(Double costPrice) {
		CostPrice = costPrice;
	}
	public String getCreatePerson() {
		return CreatePerson;
	}
	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}
	public Long getDeleteTime() {
		return DeleteTime;
	}
	public void setDeleteTime(Long deleteTime) {
		DeleteTime = deleteTime;
	}
	public String getDeleteUser() {
		return DeleteUser;
	}
	public void setDeleteUser(String deleteUser) {
		DeleteUser = deleteUser;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getIsDelete() {
		return IsDelete;
	}
	public void setIsDelete(String isDelete) {
		IsDelete = isDelete;
	}
	public Double getMarketPrice() {
		return MarketPrice;
	}
	public void setMarketPrice(Double marketPrice) {
		MarketPrice = marketPrice;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Double getPointsPrice() {
		return PointsPrice;
	}
	public void setPointsPrice(Double pointsPrice) {
		PointsPrice = pointsPrice;
	}
	public Long getProductsID() {
		return ProductsID;
	}
	public void setProductsID(Long productsID) {
		ProductsID = productsID;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getSMSTemplate() {
		return SMSTemplate;
	}
	public void setSMSTemplate(String sMSTemplate) {
		SMSTemplate = sMSTemplate;
	}
	public Long getStock() {
		return Stock;
	}
	public void setStock(Long stock) {
		Stock = stock;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	/**
	 * Returns the live list, so changes made through it alter this SKU.
	 */
	public ArrayList<SpecificationValSetOfSku> getSpecificationValSetOfSku() {
		return SpecificationValSetOfSku;
	}
	/**
	 * Stores the given reference; passing null replaces the default empty list.
	 */
	public void setSpecificationValSetOfSku(
			ArrayList<SpecificationValSetOfSku> specificationValSetOfSku) {
		SpecificationValSetOfSku = specificationValSetOfSku;
	}
	public Double getDiscount() {
		return Discount;
	}
	public void setDiscount(Double discount) {
		Discount = discount;
	}   
	
}

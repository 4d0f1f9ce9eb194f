/*
 * Holds a flat product summary as a serializable bean with plain getters and setters and no nested
 * objects or lists. Prices are Double and the recommend flag is a Boolean, unlike the Long prices
 * and String flags of ProductInfo.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 商品信息
 */
public class ProductSet implements Serializable {
	/**
	 * A fixed UID keeps the serialization check stable when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String ADDescription;
	private Long BeginSellTime;
	private String DefaultSKUID;
	private Double Discount;
	/**
	 * ID is a String while ProductID is a Long; they are two separate fields and no code here
	 * derives one from the other.
	 */
	private String ID;
	private String ImgURL;
	/**
	 * Boolean allows three states; null means unset, and unboxing it in an if or a boolean
	 * assignment throws NullPointerException.
	 */
	private Boolean IsSysRecommend;
	private Double MarketPrice;
	/**
	 * Several values come in pairs held apart: Name and ProductName, No and ProductNo, ImgURL and
	 * RepresentImgUrl, ADDescription and ProductAdDescripion. Setting one leaves its partner
	 * unchanged.
	 */
	private String Name;
	private String No;
	/**
	 * PointPrice and PointsPrice are distinct fields with their own accessors, so code must read
	 * the same one that was written.
	 */
	private Double PointPrice;
	private Double PointsPrice;
	private String ProductAdDescripion;
	private Long ProductID;
	private String ProductName;
	private String ProductNo;
	private String RepresentImgUrl;
	private Long RowNumber;
	private Long SalesVolumn;
	private String Type;
	

	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Double getMarketPrice() {
		return MarketPrice;
	}
	public void setMarketPrice(Double marketPrice) {
		MarketPrice = marketPrice;
	}
	public String getADDescription() {
		return ADDescription;
	}
	public void setADDescription(String aDDescription) {
		ADDescription = aDDescription;
	}
	public Boolean getIsSysRecommend() {
		return IsSysRecommend;
	}
	public void setIsSysRecommend(Boolean isSysRecommend) {
		IsSysRecommend = isSysRecommend;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public Long getBeginSellTime() {
		return BeginSellTime;
	}
	public void setBeginSellTime(Long beginSellTime) {
		BeginSellTime = beginSellTime;
	}
	public Long getRowNumber() {
		return RowNumber;
	}
	public void setRowNumber(Long rowNumber) {
		RowNumber = rowNumber;
	}
	public Long getSalesVolumn() {
		return SalesVolumn;
	}
	public void setSalesVolumn(Long salesVolumn) {
		SalesVolumn = salesVolumn;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * Reads PointsPrice only; a value set through setPointPrice is not returned here.
	 */
	public Double getPointsPrice() {
		return PointsPrice;
	}
	public void setPointsPrice(Double pointsPrice) {
		PointsPrice = pointsPrice;
	}
	public Double getDiscount() {
		return Discount;
	}
	public void setDiscount(Double discount) {
		Discount = discount;
	}
	public String getImgURL() {
		return ImgURL;
	}
	public void setImgURL(String imgURL) {
		ImgURL = imgURL;
	}
	public String getNo() {
		return No;
	}
	public void setNo(String no) {
		No = no;
	}
	public Double getPointPrice() {
		return PointPrice;
	}
	public void setPointPrice(Double pointPrice) {
		PointPrice = pointPrice;
	}
	public String getProductAdDescripion() {
		return ProductAdDescripion;
	}
	public void setProductAdDescripion(String productAdDescripion) {
		ProductAdDescripion = productAdDescripion;
	}
	public Long getProductID() {
		return ProductID;
	}
	public void setProductID(Long productID) {
		ProductID = productID;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getProductNo() {
		return ProductNo;
	}
	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}
	public String getRepresentImgUrl() {
		return RepresentImgUrl;
	}
	public void setRepresentImgUrl(String representImgUrl) {
		RepresentImgUrl = representImgUrl;
	}
	public String getDefaultSKUID() {
		return DefaultSKUID;
	}
	public void setDefaultSKUID(String defaultSKUID) {
		DefaultSKUID = defaultSKUID;
	}
}

/*
 * Carries the fields of one advertising entry, each exposed through a getter and setter that store
 * and return the value unchanged.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class AdvertisingItem implements Serializable
{
	
	private Long ADCategoryID;
	private String ADDescription;
	private String ADID;
	private String ADImageURL;
	private String ADName;
	private String CompanyID;
	private Long   CreateTime;
	/**
	 * OnOff is a boxed Boolean, so it can be null as well as true or false; an if test on
	 * getOnOff() throws NullPointerException when it was never set.
	 */
	private Boolean OnOff;
	private Long ProductsCount;
	private Long Sort;
	/**
	 * ProductFlag is a primitive long, unlike the boxed Long fields around it, so it reads as 0
	 * when never set and can't hold null.
	 */
	private long ProductFlag;
	public Long getADCategoryID() {
		return ADCategoryID;
	}
	public void setADCategoryID(Long value) {
		this.ADCategoryID = value;
	}
	public String getADDescription() {
		return ADDescription;
	}
	public void setADDescription(String value) {
		this.ADDescription = value;
	}
	public String getADID() {
		return ADID;
	}
	public void setADID(String value) {
		this.ADID = value;
	}
	public String getADImageURL() {
		return ADImageURL;
	}
	public void setADImageURL(String value) {
		this.ADImageURL = value;
	}
	public String getADName() {
		return ADName;
	}
	public void setADName(String value) {
		this.ADName = value;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(String value) {
		this.CompanyID = value;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long value) {
		this.CreateTime = value;
	}
	public Boolean getOnOff() {
		return OnOff;
	}
	public void setOnOff(Boolean value) {
		this.OnOff = value;
	}
	public Long getProductsCount() {
		return ProductsCount;
	}
	public void setProductsCount(Long value) {
		this.ProductsCount = value;
	}
	public Long getSort() {
		return Sort;
	}
	public void setSort(Long value) {
		this.Sort = value;
	}
	public long getProductFlag() {
		return ProductFlag;
	}
	public void setProductFlag(long value) {
		this.ProductFlag = value;
	}
	
}

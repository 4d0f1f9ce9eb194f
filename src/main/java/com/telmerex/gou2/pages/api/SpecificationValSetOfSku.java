/*
 * Holds one specification name and value pair for a product, with a sort key and audit fields; the
 * accessors store and return fields unchanged.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class SpecificationValSetOfSku implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CreatePerson;

	private String Name;
	/**
	 * Sort is a boxed Long and nothing in this class orders by it; a null Sort throws
	 * NullPointerException when unboxed in a numeric comparison.
	 */
	private Long Sort;
	private String Value;
	/**
	 * ID is a String while ProductsID is a Long, so the two ids are not interchangeable types.
	 */
	private String ID;
	private Long ProductsID;
	private String Remark;
	
	private Long UpdateTime;
	private String UpdatePerson;
	private Long CreateTime;
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Long getSort() {
		return Sort;
	}
	public void setSort(Long sort) {
		Sort = sort;
	}
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
	public Long getProductsID() {
		return ProductsID;
	}
	public void setProductsID(Long productsID) {
		ProductsID = productsID;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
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
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	
	
}

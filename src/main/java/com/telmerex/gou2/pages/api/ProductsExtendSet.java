/*
 * Holds one named extension entry of a product, with content, type and remark text plus creation
 * and update audit fields, as a serializable bean with plain accessors; ProductInfo keeps a list
 * of these.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class ProductsExtendSet implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Content;
	private String CreatePerson;
	private Long CreateTime;
	private String ID;
	private String Name;
	/**
	 * Holds a Long, the same type as ProductInfo.ID, so compare the two with equals rather than
	 * ==. Adding an entry to a product's list does not set this field.
	 */
	private Long ProductsID;
	private String Remark;
	private String Type;
	private String UpdatePerson;
	private Long UpdateTime;
	
	
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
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
	public void setID(String iD) {
		ID = iD;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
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
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}
	/**
	 * UpdateTime is a nullable Long set only through this setter; nothing here refreshes it on
	 * other changes.
	 */
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	
	
}

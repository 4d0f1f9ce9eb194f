/*
 * Represents a child category with the same record fields as CategoryBean plus a title and an int
 * resid. Its Children list is typed as Object, so anything read from it has to be cast by the
 * reader.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *	分类子分类实体 
 *
 */
public class CategoryChild implements Serializable {	 
	
	/**
	 * With serial version 1 fixed, serializing this bean works only if every element in the
	 * Object-typed Children list is itself serializable; otherwise writeObject throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	private Long CateLevel;
	private String CategoryImg;
	/**
	 * Starts empty, not null; getChildren() returns this same list, so callers that add to it
	 * modify this bean, and setChildren replaces it wholesale.
	 */
	private ArrayList<Object> Children=new ArrayList<Object>();
	private String CreatePerson;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String Name;
	private String ParentID;
	private Long ProductsCount;
	private String Remark;
	private Long Sort;
	private String State;
	private String UpdatePerson;
	private Long UpdateTime;
	/**
	 * title and resid sit outside the record fields: resid is a primitive int that reads as 0
	 * until setResid is called, and title is null until set.
	 */
	private String title;
	private int resid;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getResid() {
		return resid;
	}
	public void setResid(int resid) {
		this.resid = resid;
	}
	public Long getCateLevel() {
		return CateLevel;
	}
	public void setCateLevel(Long value) {
		this.CateLevel = value;
	}
	public String getCategoryImg() {
		return CategoryImg;
	}
	public void setCategoryImg(String value) {
		this.CategoryImg = value;
	}
	public ArrayList<Object> getChildren() {
		return Children;
	}
	public void setChildren(ArrayList<Object> value) {
		this.Children = value;
	}
	public String getCreatePerson() {
		return CreatePerson;
	}
	public void setCreatePerson(String value) {
		this.CreatePerson = value;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long value) {
		this.CreateTime = value;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String value) {
		this.Description = value;
	}
	public String getID() {
		return ID;
	}
	public void setID(String value) {
		this.ID = value;
	}
	public String getName() {
		return Name;
	}
	public void setName(String value) {
		this.Name = value;
	}
	public String getParentID() {
		return ParentID;
	}
	public void setParentID(String value) {
		this.ParentID = value;
	}
	public Long getProductsCount() {
		return ProductsCount;
	}
	public void setProductsCount(Long value) {
		this.ProductsCount = value;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String value) {
		this.Remark = value;
	}
	public Long getSort() {
		return Sort;
	}
	public void setSort(Long value) {
		this.Sort = value;
	}
	public String getState() {
		return State;
	}
	public void setState(String value) {
		this.State = value;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String value) {
		this.UpdatePerson = value;
	}
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long value) {
		this.UpdateTime = value;
	}
	 
}

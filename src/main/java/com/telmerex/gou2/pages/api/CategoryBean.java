/*
 * Represents one category node with its metadata and a list of CategoryChild entries, so the typed
 * tree runs two levels: CategoryBean on top, CategoryChild below, and CategoryChild's own children
 * untyped. Accessors store and return values unchanged.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *	分类实体 
 */
public class CategoryBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * CateLevel is a boxed Long and is null until set; nothing here checks that it agrees with the
	 * bean's place in the tree.
	 */
	private Long CateLevel;
	private String CategoryImg;
	/**
	 * Children starts as an empty list, so getChildren() is non-null unless setChildren is given
	 * null; the getter returns this same list, so adding to it changes this bean.
	 */
	private ArrayList<CategoryChild> Children=new ArrayList<CategoryChild>();
	private String CreatePerson;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String Name;
	/**
	 * ParentID is only stored; it is never compared with any child's ParentID.
	 */
	private String ParentID;
	private Long ProductsCount;
	private String Remark;
	private Long Sort;
	private String State;
	private String UpdatePerson;
	private Long UpdateTime;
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
	public ArrayList<CategoryChild> getChildren() {
		return Children;
	}
	public void setChildren(ArrayList<CategoryChild> value) {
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

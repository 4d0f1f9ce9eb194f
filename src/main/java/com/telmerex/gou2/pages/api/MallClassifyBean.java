/*
 * Describes one product category in a hierarchy: its level, parent ID, product count, sort order,
 * audit fields and image, plus two fields that track whether it is selected in the UI. The
 * accessors are plain except getIconURL and setIconURL, which read and write CategoryImg, so the
 * image can be reached only under the IconURL name.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class MallClassifyBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * CateLevel, ParentID and Sort are stored as received. Nothing here checks that the level
	 * matches the parent or that sort values are unique.
	 */
	private Integer CateLevel;
	private String CreatePerson;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String Name;
	private String ParentID;
	private Integer ProductsCount;// 类别下商品数量
	private String Remark;
	private Integer Sort;
	private String State;
	private String UpdatePerson;
	/**
	 * CreateTime is a Long while UpdateTime is a String, so the two times are not stored in the
	 * same form.
	 */
	private String UpdateTime;
	/**
	 * Selection starts false. This flag and SelectStateId are separate from the category data and
	 * change only through their setters.
	 */
	private boolean isSelectState = false;
	private String CategoryImg;
	private String SelectStateId = "";

	public Integer getCateLevel() {
		return CateLevel;
	}

	public void setCateLevel(Integer cateLevel) {
		CateLevel = cateLevel;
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

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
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

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public Integer getProductsCount() {
		return ProductsCount;
	}

	public void setProductsCount(Integer productsCount) {
		ProductsCount = productsCount;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public Integer getSort() {
		return Sort;
	}

	public void setSort(Integer sort) {
		Sort = sort;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getUpdatePerson() {
		return UpdatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public boolean isSelectState() {
		return isSelectState;
	}

	public void setSelectState(boolean isSelectState) {
		this.isSelectState = isSelectState;
	}

	public String getIconURL() {
		return CategoryImg;
	}

	public void setIconURL(String iconURL) {
		CategoryImg = iconURL;
	}

	public String getSelectStateId() {
		return SelectStateId;
	}

	public void setSelectStateId(String selectStateId) {
		SelectStateId = selectStateId;
	}

}

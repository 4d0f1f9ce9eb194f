/*
 * Holds one entry linked to a category through CategoryID, with its name, sketch, description,
 * image, creation time, sort order and on/off flag. Each field has a plain getter and setter.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class FuliInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String CategoryID;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String Image;
	private String Name;
	/**
	 * Sort, OnOff and CreateTime are boxed, so an entry without them reports null rather than 0 or
	 * false, and unboxing such a value throws a NullPointerException.
	 */
	private Long Sort;
	private Boolean OnOff;
	private String Sketch;

	public String getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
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

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public Boolean getOnOff() {
		return OnOff;
	}

	public void setOnOff(Boolean onOff) {
		OnOff = onOff;
	}

	public String getSketch() {
		return Sketch;
	}

	public void setSketch(String sketch) {
		Sketch = sketch;
	}

	public Long getSort() {
		return Sort;
	}

	public void setSort(Long sort) {
		Sort = sort;
	}
}

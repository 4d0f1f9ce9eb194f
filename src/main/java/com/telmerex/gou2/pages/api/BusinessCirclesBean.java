/*
 * Stores an area record's ids, name, name set, creation time and ordering value, returning each
 * exactly as last set.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 *	商圈区域实体 
 */
public class BusinessCirclesBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String AreaID;
	/**
	 * CommunityNameSet is held as one String, with no splitting or parsing done here.
	 */
	private String CommunityNameSet;
	private Long CreateTime;
	private String ID;
	private String Name;
	/**
	 * Unlike the capitalised fields, sort is lower-case, and it is a boxed Long that stays null
	 * until setSort is called.
	 */
	private Long sort;
	public String getAreaID() {
		return AreaID;
	}
	public void setAreaID(String value) {
		this.AreaID = value;
	}
	public String getCommunityNameSet() {
		return CommunityNameSet;
	}
	public void setCommunityNameSet(String value) {
		this.CommunityNameSet = value;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long value) {
		this.CreateTime = value;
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
	public Long getSort() {
		return sort;
	}
	public void setSort(Long sort) {
		this.sort = sort;
	}
	
	

}

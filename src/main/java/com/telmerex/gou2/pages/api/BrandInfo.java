/*
 * Holds one brand record with its text, link and timestamp fields, each behind a getter and setter
 * that pass the value straight through.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class BrandInfo implements Serializable {
	
	/**
	 * A fixed serial version of 1 means serialized instances stay readable across builds only
	 * while field changes remain compatible with Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	private String CreatePerson;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String LogoUrl;
	private String Name;
	private String Remark;
	/**
	 * Sort is a boxed Long, null until set, so sorting by unboxed getSort() values throws
	 * NullPointerException for records without one.
	 */
	private Long Sort;
	/**
	 * State is free text; nothing here limits it to a set of values.
	 */
	private String State;
	private String UpdatePerson;
	private Long UpdateTime;
	private String WebUrl;
	
	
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
	public String getLogoUrl() {
		return LogoUrl;
	}
	public void setLogoUrl(String value) {
		this.LogoUrl = value;
	}
	public String getName() {
		return Name;
	}
	public void setName(String value) {
		this.Name = value;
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
	public String getWebUrl() {
		return WebUrl;
	}
	public void setWebUrl(String value) {
		this.WebUrl = value;
	}
	
	

}

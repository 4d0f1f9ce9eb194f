/*
 * Holds one serializable record that links a user to a festival entry, with creation, update and
 * sharing details. Every field has a plain getter and setter that store whatever is passed,
 * including null. FestivalId and festival_id are two independent fields, and setting one never
 * changes the other. The class does not override equals or hashCode, so two instances compare by
 * identity.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class UsersIn2ToN implements Serializable
{
	/**
	 * Fixed at 1L so serialized forms stay readable as fields change.
	 */
	private static final long serialVersionUID = 1L;
	private String ID;
	private String UserID;
	/**
	 * FestivalType, FestivalDate, CreateTime, UpdateTime and SharedDate are boxed Longs that stay
	 * null until set.
	 */
	private Long FestivalType;
	private String FestivalId;
	private String Name;
	private Long FestivalDate;
	private String CreatePerson;
	private Long CreateTime;
	private String UpdatePerson;
	private Long UpdateTime;
	private String BenefitCenterId;
	private String CompanyId;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false.
	 */
	private Boolean IsShared;
	private Long SharedDate;
	/**
	 * Separate from FestivalId above. Its accessor names follow the field name, so they map to a
	 * different bean property.
	 */
	private String festival_id;
	public String getBenefitCenterId() {
		return BenefitCenterId;
	}
	public void setBenefitCenterId(String benefitCenterId) {
		BenefitCenterId = benefitCenterId;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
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
	public Long getFestivalDate() {
		return FestivalDate;
	}
	public void setFestivalDate(Long festivalDate) {
		FestivalDate = festivalDate;
	}
	public Long getFestivalType() {
		return FestivalType;
	}
	public void setFestivalType(Long festivalType) {
		FestivalType = festivalType;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public Boolean getIsShared() {
		return IsShared;
	}
	public void setIsShared(Boolean isShared) {
		IsShared = isShared;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Long getSharedDate() {
		return SharedDate;
	}
	public void setSharedDate(Long sharedDate) {
		SharedDate = sharedDate;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getFestivalId() {
		return FestivalId;
	}
	public void setFestivalId(String festivalId) {
		FestivalId = festivalId;
	}
	public String getFestival_id() {
		return festival_id;
	}
	public void setFestival_id(String festival_id) {
		this.festival_id = festival_id;
	}
	
	
}

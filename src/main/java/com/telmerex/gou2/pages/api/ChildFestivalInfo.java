/*
 * Holds one festival entry and renders it as a comma-joined line in toString, which passes the
 * date field and a yyyy-MM-dd pattern to DateUtil.formatDate.
 */
package com.telmerex.gou2.pages.api;

import com.telmerex.gou2.util.DateUtil;

import java.io.Serializable;

/**
 * 节日信息
 * */
public class ChildFestivalInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CompanyFestivalId;
	private Long FestivalType;
	/**
	 * Shares its name with the class and is typed as Object, so it holds whatever the setter was
	 * given.
	 */
	private Object ChildFestivalInfo;
	private Long FestivalDate;
	private Boolean IsDistributed;
	private String FestivalName;
	private String ID;
	private Boolean IsChecked;
	private Boolean IsLegalFestivals;

	private String FestivalTypeName;

	public String getCompanyFestivalId() {
		return CompanyFestivalId;
	}
	public void setCompanyFestivalId(String value) {
		this.CompanyFestivalId = value;
	}
	public Long getFestivalType() {
		return FestivalType;
	}
	public void setFestivalType(Long value) {
		this.FestivalType = value;
	}
	public Object getChildFestivalInfo() {
		return ChildFestivalInfo;
	}
	public void setChildFestivalInfo(Object value) {
		this.ChildFestivalInfo = value;
	}
	public Long getFestivalDate() {
		return FestivalDate;
	}
	public void setFestivalDate(Long value) {
		this.FestivalDate = value;
	}
	public Boolean getIsDistributed() {
		return IsDistributed;
	}
	public void setIsDistributed(Boolean value) {
		this.IsDistributed = value;
	}
	public String getFestivalName() {
		return FestivalName;
	}
	public void setFestivalName(String value) {
		this.FestivalName = value;
	}
	public String getID() {
		return ID;
	}
	public void setID(String value) {
		this.ID = value;
	}
	public Boolean getIsChecked() {
		return IsChecked;
	}
	public void setIsChecked(Boolean value) {
		this.IsChecked = value;
	}
	public Boolean getIsLegalFestivals() {
		return IsLegalFestivals;
	}
	public void setIsLegalFestivals(Boolean value) {
		this.IsLegalFestivals = value;
	}

	public String getFestivalTypeName() {
		return FestivalTypeName;
	}

	public void setFestivalTypeName(String value) {
		this.FestivalTypeName = value;
	}

	@Override
	public String toString() {
		
		// Fields join in the order name, date, type, ID, company festival id, distributed flag. A
		// date of 0 leaves an empty slot, so name X, date 0, type 2, ID a, company id b and
		// IsDistributed true print "X,,2,a,b,true". A null FestivalDate throws
		// NullPointerException when unboxed; other null fields print as "null".
		return FestivalName + "," + ((FestivalDate.longValue() == 0) ? "" : DateUtil.formatDate(FestivalDate.longValue(), "yyyy-MM-dd")) + "," + FestivalType
			 + "," + ID + "," + CompanyFestivalId + "," + IsDistributed;
	}

}

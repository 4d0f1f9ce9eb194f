/*
 * Holds one festival record: its name and date, its type as both a number and a name, flags for
 * distributed, checked and legal-holiday state, and a list of child festival entries. The field
 * declarations are split around the accessors, but each field still has exactly one getter and
 * setter. The Boolean and Long fields are boxed and stay null until set.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class FestivalBean implements Serializable {

	/**
	 * Starts as an empty list. The getter returns this same list, so a caller that adds to it
	 * changes this bean.
	 */
	private ArrayList<ChildFestivalInfo> ChildFestivalInfo = new ArrayList<ChildFestivalInfo>();
	private String FestivalDate;
	private String FestivalName;
	private String CompanyFestivalId;
	private String FestivalTypeName;

	public String getCompanyFestivalId() {
		return CompanyFestivalId;
	}

	public void setCompanyFestivalId(String companyFestivalId) {
		CompanyFestivalId = companyFestivalId;
	}

	public Long getFestivalType() {
		return FestivalType;
	}

	public void setFestivalType(Long festivalType) {
		FestivalType = festivalType;
	}

	public ArrayList<ChildFestivalInfo> getChildFestivalInfo() {
		return ChildFestivalInfo;
	}

	public void setChildFestivalInfo(
			ArrayList<ChildFestivalInfo> childFestivalInfo) {
		this.ChildFestivalInfo = childFestivalInfo;
	}

	public String getFestivalDate() {
		return FestivalDate;
	}

	public void setFestivalDate(String festivalDate) {
		this.FestivalDate = festivalDate;
	}

	public Boolean getIsDistributed() {
		return IsDistributed;
	}

	public void setIsDistributed(Boolean isDistributed) {
		this.IsDistributed = isDistributed;
	}

	public String getFestivalName() {
		return FestivalName;
	}

	public void setFestivalName(String festivalName) {
		this.FestivalName = festivalName;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public Boolean getIsChecked() {
		return IsChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		this.IsChecked = isChecked;
	}

	public Boolean getIsLegalFestivals() {
		return IsLegalFestivals;
	}

	public void setIsLegalFestivals(Boolean isLegalFestivals) {
		this.IsLegalFestivals = isLegalFestivals;
	}

	/**
	 * These fields are declared after the methods that use them, which Java allows for instance
	 * fields.
	 */
	private Boolean IsDistributed;
	private String ID;
	private Boolean IsChecked;
	private Boolean IsLegalFestivals;
	private Long FestivalType;

	public String getFestivalTypeName() {
		return FestivalTypeName;
	}

	public void setFestivalTypeName(String festivalTypeName) {
		FestivalTypeName = festivalTypeName;
	}

}

/*
 * Holds one menu or category entry, with its launch details (activity, package, parameters),
 * display flags and its list of product sets, so the whole entry can be passed on through Java
 * serialization. Several accessor pairs do not have their own storage: getID and setID read and
 * write Parameters, getIconURL and setIconURL use IconUrl, and getName and setName use MenuName.
 * Writing through either name of such a pair changes what the other name returns.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassifyBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String Activity;
	private String AppType;
	private String CompanyId;
	private String IconUrl; 
	private String MenuID; 
	private String MenuKey; 
	private String MenuName; 
	private String Package;
	private String Parameters;
	private String ID;
	private String IconURL;
	private String Name;
	/**
	 * Sort, OnOff and ShowInHead are boxed types, so they are null until set, and unboxing one
	 * before a value is stored throws a NullPointerException.
	 */
	private Long Sort;
	private Boolean OnOff;
	private Boolean ShowInHead;
	/**
	 * Starts at 0 and changes only through setPageIndex.
	 */
	private int pageIndex = 0;
	/**
	 * Starts as an empty list, so getProductSet returns a list unless setProductSet was given
	 * null. The getter returns this same list, so adding to it changes the bean.
	 */
	private ArrayList<ProductSet> ProductSet = new ArrayList<ProductSet>();
	
	
	public String getActivity() {
		return Activity;
	}
	public void setActivity(String sctivity) {
		this.Activity = sctivity;
	}
	public String getAppType() {
		return AppType;
	}
	public void setAppType(String sppType) {
		this.AppType = sppType;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(String companyId) {
		this.CompanyId = companyId;
	}
	public String getIconUrl() {
		return IconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.IconUrl = iconUrl;
	}
	public String getMenuID() {
		return MenuID;
	}
	public void setMenuID(String menuID) {
		this.MenuID = menuID;
	}
	public String getMenuKey() {
		return MenuKey;
	}
	public void setMenuKey(String menuKey) {
		this.MenuKey = menuKey;
	}
	public String getMenuName() {
		return MenuName;
	}
	public void setMenuName(String menuName) {
		this.MenuName = menuName;
	}
	public Boolean getOnOff() {
		return OnOff;
	}
	public void setOnOff(Boolean onOff) {
		this.OnOff = onOff;
	}
	public String getPackage() {
		return Package;
	}
	public void setPackage(String package1) {
		this.Package = package1;
	}
	public String getParameters() {
		return Parameters;
	}
	public void setParameters(String parameters) {
		this.Parameters = parameters;
	}
	public Boolean getShowInHead() {
		return ShowInHead;
	}
	public void setShowInHead(Boolean showInHead) {
		this.ShowInHead = showInHead;
	}
	public Long getSort() {
		return Sort;
	}
	public void setSort(Long sort) {
		this.Sort = sort;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	/**
	 * Returns Parameters, so it always equals getParameters; for example, setParameters("a")
	 * followed by getID() yields "a".
	 */
	public String getID() {
		return Parameters;
	}
	public void setID(String iD) {
		Parameters = iD;
	}
	public String getIconURL() {
		return IconUrl;
	}
	public void setIconURL(String iconURL) {
		IconUrl = iconURL;
	}
	public String getName() {
		return MenuName;
	}
	public void setName(String name) {
		MenuName = name;
	}
	public ArrayList<ProductSet> getProductSet() {
		return ProductSet;
	}
	public void setProductSet(ArrayList<ProductSet> productSet) {
		this.ProductSet = productSet;
	}
	
	
}

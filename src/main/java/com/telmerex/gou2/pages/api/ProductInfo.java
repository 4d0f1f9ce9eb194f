/*
 * Holds one full product record as a serializable bean whose private fields are each read and
 * written through a plain getter and setter, with no checks, copying or conversion. The three list
 * fields start as empty ArrayLists, so a new instance returns empty lists rather than null until a
 * setter replaces them. The getters return the stored lists themselves, so adding to a returned
 * list changes this object. Related brand, vendor and promotion-tag records are held as nested
 * objects beside separate ID strings, and nothing in this class keeps an object and its ID string
 * in step.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductInfo implements Serializable {
	/**
	 * The fixed serialVersionUID is used for the stream compatibility check instead of one
	 * computed from the class shape, so adding or removing fields does not by itself make older
	 * serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String ADDesc;
	/**
	 * Times, counts and prices use boxed Long, so null means the value is unset; unboxing a null
	 * one into a long throws NullPointerException.
	 */
	private Long BeginSellTime;
	private String BeginSellUser;
	/**
	 * This field shares its type's name, and in a Java expression a variable wins over a type, so
	 * inside this class a bare BrandInfo refers to this field; reach static members of the type
	 * through its qualified name. The same holds for SalesPromotionTag and VendorInfo.
	 */
	private BrandInfo BrandInfo;
	private String BrandsID;
	private Long CheckTime;
	private String CheckerID;
	private String CreatePerson;
	private Long CreateTime;
	private String DefaultCategoryID;
	private Long DeleteTime;
	private String DeleteUser;
	private String Details;
	/**
	 * Serializing an instance also serializes the nested objects and every list element, so those
	 * types and any List passed to a setter must be serializable, or writeObject fails with
	 * NotSerializableException.
	 */
	private List<FileSetOfProduct> FileSetOfProduct=new ArrayList<FileSetOfProduct>();
	private Long FlagId;
	private String FreightSummary;
	private Long FreightTemplateID;
	private Long ID;
	private String Introduction;
	/**
	 * Yes/no style flags here are Strings, not Booleans, so callers must compare text; ProductSet
	 * stores its IsSysRecommend as a Boolean.
	 */
	private String IsAllowRefunds;
	private String IsGroupBuy;
	private String IsRebuild;
	private String IsSysRecommend;
	/**
	 * Point prices here are Long, while ProductsSKUSet and ProductSet hold prices as Double, so
	 * copying between them needs an explicit conversion.
	 */
	private Long MaxPointPrice;
	private Long MinGroupNumber;
	private Long MinPointPrice;
	private String Name;
	private Long PlanBuyOff;
	private Long PlanBuyOn;
	private String ProductNo;
	private String ProductType;
	private List<ProductsExtendSet> ProductsExtendSet=new ArrayList<ProductsExtendSet>();
	private List<ProductsSKUSet> ProductsSKUSet=new ArrayList<ProductsSKUSet>();
	private String Remark;
	private String Remark2;
	private String Remark3;
	private String RepresentImgUrl;
	private String SalesPromotionTagID;
	private String SearchKeywords;
	private Long SellCount;
	private String ShoppingRates;
	private Long SoldOutTime;
	private String SoldOutUser;
	private Long Sort;
	private String State;
	/**
	 * This product-level stock is stored on its own; no code here sums it from the ProductsSKUSet
	 * entries, so the two can differ.
	 */
	private Long Stock;
	private SalesPromotionTag SalesPromotionTag;
	private String UpdatePerson;
	private Long UpdateTime;
	private VendorInfo VendorInfo;
	private String VendorsID;
	private String VendorsProductsLink;
	
	
	/**
	 * The parameter differs from the field only in case, which is why the plain assignment in each
	 * setter reaches the field without needing this.
	 */
	public SalesPromotionTag getSalesPromotionTag() {
		return SalesPromotionTag;
	}
	public void setSalesPromotionTag(SalesPromotionTag salesPromotionTag) {
		SalesPromotionTag = salesPromotionTag;
	}
	public String getADDesc() {
		return ADDesc;
	}
	public void setADDesc(String aDDesc) {
		ADDesc = aDDesc;
	}
	public Long getBeginSellTime() {
		return BeginSellTime;
	}
	public void setBeginSellTime(Long beginSellTime) {
		BeginSellTime = beginSellTime;
	}
	public String getBeginSellUser() {
		return BeginSellUser;
	}
	public void setBeginSellUser(String beginSellUser) {
		BeginSellUser = beginSellUser;
	}
	public BrandInfo getBrandInfo() {
		return BrandInfo;
	}
	public void setBrandInfo(BrandInfo brandInfo) {
		BrandInfo = brandInfo;
	}
	public String getBrandsID() {
		return BrandsID;
	}
	public void setBrandsID(String brandsID) {
		BrandsID = brandsID;
	}
	public Long getCheckTime() {
		return CheckTime;
	}
	public void setCheckTime(Long checkTime) {
		CheckTime = checkTime;
	}
	public String getCheckerID() {
		return CheckerID;
	}
	public void setCheckerID(String checkerID) {
		CheckerID = checkerID;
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
	public String getDefaultCategoryID() {
		return DefaultCategoryID;
	}
	public void setDefaultCategoryID(String defaultCategoryID) {
		DefaultCategoryID = defaultCategoryID;
	}
	public Long getDeleteTime() {
		return DeleteTime;
	}
	public void setDeleteTime(Long deleteTime) {
		DeleteTime = deleteTime;
	}
	public String getDeleteUser() {
		return DeleteUser;
	}
	public void setDeleteUser(String deleteUser) {
		DeleteUser = deleteUser;
	}
	public String getDetails() {
		return Details;
	}
	public void setDetails(String details) {
		Details = details;
	}
	/**
	 * Returns the live list and not a copy; a caller that adds or removes files changes this
	 * product directly.
	 */
	public List<FileSetOfProduct> getFileSetOfProduct() {
		return FileSetOfProduct;
	}
	/**
	 * Stores the given reference as is; passing null replaces the default empty list, and later
	 * getters then return null.
	 */
	public void setFileSetOfProduct(List<FileSetOfProduct> fileSetOfProduct) {
		FileSetOfProduct = fileSetOfProduct;
	}
	public Long getFlagId() {
		return FlagId;
	}
	public void setFlagId(Long flagId) {
		FlagId = flagId;
	}
	public String getFreightSummary() {
		return FreightSummary;
	}
	public void setFreightSummary(String freightSummary) {
		FreightSummary = freightSummary;
	}
	public Long getFreightTemplateID() {
		return FreightTemplateID;
	}
	public void setFreightTemplateID(Long freightTemplateID) {
		FreightTemplateID = freightTemplateID;
	}
	public Long getID() {
		return ID;
	}
	/**
	 * The parameter is spelled iD so that it differs from the field ID; the assignment works only
	 * because of that difference.
	 */
	public void setID(Long iD) {
		ID = iD;
	}
	public String getIntroduction() {
		return Introduction;
	}
	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}
	public String getIsAllowRefunds() {
		return IsAllowRefunds;
	}
	public void setIsAllowRefunds(String isAllowRefunds) {
		IsAllowRefunds = isAllowRefunds;
	}
	public String getIsGroupBuy() {
		return IsGroupBuy;
	}
	public void setIsGroupBuy(String isGroupBuy) {
		IsGroupBuy = isGroupBuy;
	}
	public String getIsRebuild() {
		return IsRebuild;
	}
	public void setIsRebuild(String isRebuild) {
		IsRebuild = isRebuild;
	}
	public String getIsSysRecommend() {
		return IsSysRecommend;
	}
	public void setIsSysRecommend(String isSysRecommend) {
		IsSysRecommend = isSysRecommend;
	}
	public Long getMaxPointPrice() {
		return MaxPointPrice;
	}
	public void setMaxPointPrice(Long maxPointPrice) {
		MaxPointPrice = maxPointPrice;
	}
	public Long getMinGroupNumber() {
		return MinGroupNumber;
	}
	public void setMinGroupNumber(Long minGroupNumber) {
		MinGroupNumber = minGroupNumber;
	}
	public Long getMinPointPrice() {
		return MinPointPrice;
	}
	public void setMinPointPrice(Long minPointPrice) {
		MinPointPrice = minPointPrice;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public Long getPlanBuyOff() {
		return PlanBuyOff;
	}
	public void setPlanBuyOff(Long planBuyOff) {
		PlanBuyOff = planBuyOff;
	}
	public Long getPlanBuyOn() {
		return PlanBuyOn;
	}
	public void setPlanBuyOn(Long planBuyOn) {
		PlanBuyOn = planBuyOn;
	}
	public String getProductNo() {
		return ProductNo;
	}
	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public List<ProductsExtendSet> getProductsExtendSet() {
		return ProductsExtendSet;
	}
	public void setProductsExtendSet(List<ProductsExtendSet> productsExtendSet) {
		ProductsExtendSet = productsExtendSet;
	}
	/**
	 * The live SKU list is returned, so edits through it are visible to every holder of this
	 * ProductInfo.
	 */
	public List<ProductsSKUSet> getProductsSKUSet() {
		return ProductsSKUSet;
	}
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up here
	 * too.
	 */
	public void setProductsSKUSet(List<ProductsSKUSet> productsSKUSet) {
		ProductsSKUSet = productsSKUSet;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getRemark2() {
		return Remark2;
	}
	public void setRemark2(String remark2) {
		Remark2 = remark2;
	}
	public String getRemark3() {
		return Remark3;
	}
	public void setRemark3(String remark3) {
		Remark3 = remark3;
	}
	public String getRepresentImgUrl() {
		return RepresentImgUrl;
	}
	public void setRepresentImgUrl(String representImgUrl) {
		RepresentImgUrl = representImgUrl;
	}
	public String getSalesPromotionTagID() {
		return SalesPromotionTagID;
	}
	public void setSalesPromotionTagID(String salesPromotionTagID) {
		SalesPromotionTagID = salesPromotionTagID;
	}
	public String getSearchKeywords() {
		return SearchKeywords;
	}
	public void setSearchKeywords(String searchKeywords) {
		SearchKeywords = searchKeywords;
	}
	public Long getSellCount() {
		return SellCount;
	}
	public void setSellCount(Long sellCount) {
		SellCount = sellCount;
	}
	public String getShoppingRates() {
		return ShoppingRates;
	}
	public void setShoppingRates(String shoppingRates) {
		ShoppingRates = shoppingRates;
	}
	public Long getSoldOutTime() {
		return SoldOutTime;
	}
	public void setSoldOutTime(Long soldOutTime) {
		SoldOutTime = soldOutTime;
	}
	public String getSoldOutUser() {
		return SoldOutUser;
	}
	public void setSoldOutUser(String soldOutUser) {
		SoldOutUser = soldOutUser;
	}
	public Long getSort() {
		return Sort;
	}
	public void setSort(Long sort) {
		Sort = sort;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public Long getStock() {
		return Stock;
	}
	public void setStock(Long stock) {
		Stock = stock;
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
	/**
	 * Returns the nested vendor object, which may be null even when VendorsID is set, since the
	 * two are assigned separately.
	 */
	public VendorInfo getVendorInfo() {
		return VendorInfo;
	}
	public void setVendorInfo(VendorInfo vendorInfo) {
		VendorInfo = vendorInfo;
	}
	public String getVendorsID() {
		return VendorsID;
	}
	public void setVendorsID(String vendorsID) {
		VendorsID = vendorsID;
	}
	public String getVendorsProductsLink() {
		return VendorsProductsLink;
	}
	public void setVendorsProductsLink(String vendorsProductsLink) {
		VendorsProductsLink = vendorsProductsLink;
	}	
}

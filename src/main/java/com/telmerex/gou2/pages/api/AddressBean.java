package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 *	区域实体
 */
public class AddressBean implements Serializable {

	/**
	 * Fixed at 1. Changing it breaks reading instances serialized under the old value. Every
	 * String, Long and boxed field here starts as null.
	 */
	private static final long serialVersionUID = 1L;
	private String Address;
	private String AddressID;
	private String City;
	private String County;
	private String CreatePerson;
	private Long CreateTime;
	/**
	 * IsDefault and IsDelete are Strings, not booleans. Their meaning rests on whatever text the
	 * caller stores, and either may be null.
	 */
	private String IsDefault;
	private String IsDelete;
	private String Mobile;
	private String Province;
	private String Receiver;
	private String ReceiverTel;
	private String Remark;
	private String UpdatePerson;
	private Long UpdateTime;
	private String UserID;
	private String ZipCode;

	/**
	 * index is a primitive int, so unlike the boxed fields it defaults to 0 and is never null.
	 */
	private int index;

	private String MyTexts;

	/**
	 * Sort is a boxed Long and may be null, so ordering by it needs a null check before unboxing.
	 */
	private Long Sort;
	private String ParentId;
	private String MyTables;
	/**
	 * Id and ParentId are separate fields from AddressID and UserID. Setting one does not change
	 * the others.
	 */
	private String Id;
	private String MyColums;

	/**
	 * This is a primitive int, so getType never returns null. The explicit 0 matches the default
	 * an int field would get anyway.
	 */
	private int type = 0;

	/**
	 * @return the updatePerson
	 */
	public String getUpdatePerson() {
		return UpdatePerson;
	}

	/**
	 * @param value the updatePerson to set
	 */
	public void setUpdatePerson(String value) {
		this.UpdatePerson = value;
	}

	/**
	 * @return the createPerson
	 */
	public String getCreatePerson() {
		return CreatePerson;
	}

	/**
	 * @param value the createPerson to set
	 */
	public void setCreatePerson(String value) {
		this.CreatePerson = value;
	}

	/**
	 * @return the isDefault
	 */
	public String getIsDefault() {
		return IsDefault;
	}

	/**
	 * @param value the isDefault to set
	 */
	public void setIsDefault(String value) {
		this.IsDefault = value;
	}

	/**
	 * @return the isDelete
	 */
	public String getIsDelete() {
		return IsDelete;
	}

	/**
	 * @param value the isDelete to set
	 */
	public void setIsDelete(String value) {
		this.IsDelete = value;
	}

	/**
	 * @return the updateTime
	 */
	public Long getUpdateTime() {
		return UpdateTime;
	}

	/**
	 * @param value the updateTime to set
	 */
	public void setUpdateTime(Long value) {
		this.UpdateTime = value;
	}

	/**
	 * @return the userID
	 */
	public String getUserID() {
		return UserID;
	}

	/**
	 * @param value the userID to set
	 */
	public void setUserID(String value) {
		this.UserID = value;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return Province;
	}

	/**
	 * @param value the province to set
	 */
	public void setProvince(String value) {
		this.Province = value;
	}

	/**
	 * @return the zipCode
	 */
	public String getZipCode() {
		return ZipCode;
	}

	/**
	 * @param value the zipCode to set
	 */
	public void setZipCode(String value) {
		this.ZipCode = value;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return City;
	}

	/**
	 * @param value the city to set
	 */
	public void setCity(String value) {
		this.City = value;
	}

	/**
	 * @return the addressID
	 */
	public String getAddressID() {
		return AddressID;
	}

	/**
	 * @param value the addressID to set
	 */
	public void setAddressID(String value) {
		this.AddressID = value;
	}

	/**
	 * @return the county
	 */
	public String getCounty() {
		return County;
	}

	/**
	 * @param value the county to set
	 */
	public void setCounty(String value) {
		this.County = value;
	}

	/**
	 * @return the receiver
	 */
	public String getReceiver() {
		return Receiver;
	}

	/**
	 * @param value the receiver to set
	 */
	public void setReceiver(String value) {
		this.Receiver = value;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @param value the address to set
	 */
	public void setAddress(String value) {
		this.Address = value;
	}

	/**
	 * @return the createTime
	 */
	public Long getCreateTime() {
		return CreateTime;
	}

	/**
	 * @param value the createTime to set
	 */
	public void setCreateTime(Long value) {
		this.CreateTime = value;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return Mobile;
	}

	/**
	 * @param value the mobile to set
	 */
	public void setMobile(String value) {
		this.Mobile = value;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return Remark;
	}

	/**
	 * @param value the remark to set
	 */
	public void setRemark(String value) {
		this.Remark = value;
	}

	/**
	 * @return the receiverTel
	 */
	public String getReceiverTel() {
		return ReceiverTel;
	}

	/**
	 * @param value the receiverTel to set
	 */
	public void setReceiverTel(String value) {
		this.ReceiverTel = value;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getMyTexts() {
		return MyTexts;
	}

	public void setMyTexts(String value) {
		this.MyTexts = value;
	}

	public Long getSort() {
		return Sort;
	}

	public void setSort(Long value) {
		this.Sort = value;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String value) {
		this.ParentId = value;
	}

	public String getMyTables() {
		return MyTables;
	}

	public void setMyTables(String value) {
		this.MyTables = value;
	}

	public String getId() {
		return Id;
	}

	public void setId(String value) {
		this.Id = value;
	}

	public String getMyColums() {
		return MyColums;
	}

	public void setMyColums(String value) {
		this.MyColums = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}

/*
 * Holds supplier details (banking, registration, refund contact and audit fields) as a plain
 * serializable bean, with one getter and setter per field and no logic between them. Setters store
 * values as given, with no validation, so null and empty strings pass through unchanged.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization. Every field is a
 * String, Long or Double, and all of these are serializable themselves.
 */
public class VendorInfo implements Serializable {
	/**
	 * Fixed at 1. Changing it makes data serialized with the old value fail to deserialize with
	 * InvalidClassException. Keeping it lets compatible changes, such as an added field, read
	 * older data with that field left at its default.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 银行名称
	 */
	private String Bank;
	/**
	 * 银行账号
	 */
	private String BankAccounts;
	/**
	 * 经营范围
	 */
	private String BussArea;
	/**
	 * 所在市
	 */
	private String City;
	/**
	 * 公司邮箱
	 */
	private String CompanyEmail;
	/**
	 * 创建人
	 */
	private String CreatePerson;
	/**
	 * 创建时间
	 */
	private Long CreateTime;
	/**
	 * 公司英文名称
	 */
	private String EnName;
	/**
	 * 公司成立时间
	 */
	private Long EstabDate;
	/**
	 * 供应商标示 ID
	 */
	private Long FlagId;
	/**
	 * 供应商ID
	 */
	private String ID;
	/**
	 * 公司、中文名称
	 */
	private String Name;
	/**
	 * 付款方式
	 */
	private String PayStyle;
	/**
	 * 所在省
	 */
	private String Province;
	/**
	 * 退款地址
	 */
	private String RefundsAdd;
	/**
	 * 退款联系人
	 */
	private String RefundsContacter;
	/**
	 * 退款办公电话
	 */
	private String RefundsOfficeTel;
	/**
	 * 退款电话
	 */
	private String RefundsTel;
	/**
	 * 退款邮政编码
	 */
	private String RefundsZipCode;
	/**
	 * 注册地址
	 */
	private String RegAddress;
	/**
	 * 注册资金
	 */
	private Double RegCapital;
	/**
	 * 注册法人
	 */
	private String RegLegalPerson;
	/**
	 * 注册名称
	 */
	private String RegName;
	/**
	 * 备注
	 */
	private String Remark;
	/**
	 * 状态
	 */
	private String State;
	/**
	 * 更新人
	 */
	private String UpdatePerson;
	/**
	 * 更新时间
	 */
	private Long UpdateTime;
	/**
	 * 邮政编码
	 */
	private String ZipCode;

	public String getBank() {
		return Bank;
	}

	public void setBank(String value) {
		this.Bank = value;
	}

	public String getBankAccounts() {
		return BankAccounts;
	}

	public void setBankAccounts(String value) {
		this.BankAccounts = value;
	}

	public String getBussArea() {
		return BussArea;
	}

	public void setBussArea(String value) {
		this.BussArea = value;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String value) {
		this.City = value;
	}

	public String getCompanyEmail() {
		return CompanyEmail;
	}

	public void setCompanyEmail(String value) {
		this.CompanyEmail = value;
	}

	public String getCreatePerson() {
		return CreatePerson;
	}

	public void setCreatePerson(String value) {
		this.CreatePerson = value;
	}

	/**
	 * Times and dates are boxed Long values, so an unset one reads as null rather than 0. Unboxing
	 * it into a long without a check throws NullPointerException.
	 */
	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long value) {
		this.CreateTime = value;
	}

	public String getEnName() {
		return EnName;
	}

	public void setEnName(String value) {
		this.EnName = value;
	}

	public Long getEstabDate() {
		return EstabDate;
	}

	public void setEstabDate(Long value) {
		this.EstabDate = value;
	}

	/**
	 * Also a boxed Long, so it returns null until set. The separate ID field is a String, and
	 * neither getter converts between the two.
	 */
	public Long getFlagId() {
		return FlagId;
	}

	public void setFlagId(Long value) {
		this.FlagId = value;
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

	public String getPayStyle() {
		return PayStyle;
	}

	public void setPayStyle(String value) {
		this.PayStyle = value;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String value) {
		this.Province = value;
	}

	public String getRefundsAdd() {
		return RefundsAdd;
	}

	public void setRefundsAdd(String value) {
		this.RefundsAdd = value;
	}

	public String getRefundsContacter() {
		return RefundsContacter;
	}

	public void setRefundsContacter(String value) {
		this.RefundsContacter = value;
	}

	public String getRefundsOfficeTel() {
		return RefundsOfficeTel;
	}

	public void setRefundsOfficeTel(String value) {
		this.RefundsOfficeTel = value;
	}

	public String getRefundsTel() {
		return RefundsTel;
	}

	public void setRefundsTel(String value) {
		this.RefundsTel = value;
	}

	public String getRefundsZipCode() {
		return RefundsZipCode;
	}

	public void setRefundsZipCode(String value) {
		this.RefundsZipCode = value;
	}

	public String getRegAddress() {
		return RegAddress;
	}

	public void setRegAddress(String value) {
		this.RegAddress = value;
	}

	/**
	 * A boxed Double: null means no value was set, and as binary floating point it may not hold
	 * decimal amounts exactly.
	 */
	public Double getRegCapital() {
		return RegCapital;
	}

	public void setRegCapital(Double value) {
		this.RegCapital = value;
	}

	public String getRegLegalPerson() {
		return RegLegalPerson;
	}

	public void setRegLegalPerson(String value) {
		this.RegLegalPerson = value;
	}

	public String getRegName() {
		return RegName;
	}

	public void setRegName(String value) {
		this.RegName = value;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String value) {
		this.Remark = value;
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

	public String getZipCode() {
		return ZipCode;
	}

	/**
	 * Like every setter in this class, stores the reference exactly as passed, with no trimming or
	 * format check.
	 */
	public void setZipCode(String value) {
		this.ZipCode = value;
	}

}

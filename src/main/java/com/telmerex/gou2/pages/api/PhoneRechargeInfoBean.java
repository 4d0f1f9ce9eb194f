/*
 * Holds one phone recharge record: the number, amount, operator and province, order numbers on
 * both sides, the returned result code and text, a signature, fee fields and audit data. Each
 * accessor reads or writes one field directly, with no parsing, checks or links between fields.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class PhoneRechargeInfoBean implements Serializable {
	/**
	 * A fixed serialization version keeps instances readable by Java serialization after fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	/**手机号*/
	private String MobileNum;
	/**产品金额*/
	private String Amount;
	/**stz结果返回*/
	private String RetResult;
	/**stz结果返回*/
	private String RetResultText;
	/**订单编号*/
	private String ZtOrderNo;
	/**修改人*/
	private String UpdatePerson;
	/**公司ID*/
	private String CompanyId;
	/**
	 * Amount, the result fields, the fee fields and CreateTime are all Strings, so this class
	 * never parses them. Any numeric or date conversion, and its failure on bad text, happens
	 * wherever the value is read.
	 */
	private String Cpid;
	/**创建人*/
	private String CreatePerson;
	/**运营商*/
	private String Operator;		
	/**会员id*/
	private String UserId;
	/**省份名称*/
	private String Province;
	/**透传信息*/
	private String RetPara;
	/**创建时间*/
	private Long CreateDate;
	/**下游订单编号*/
	private String CpOrderNo;
	/**类型*/
	private String TradeType;
	/**创建时间*/
	private String CreateTime;
	/**签名*/
	private String Sign;
	/**主键*/
	private String Id;
	/**修改时间*/
	private Long UpdateDate;
	/**退费*/
	private String TuiFei;
	/**扣费*/
	private String KouFei;
	
	private String Remark;

	public String getRetPara() {
		return RetPara;
	}

	public void setRetPara(String retPara) {
		RetPara = retPara;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getMobileNum() {
		return MobileNum;
	}

	public void setMobileNum(String mobileNum) {
		MobileNum = mobileNum;
	}

	/**
	 * RetResult and RetResultText are independent Strings, so setting the result code does not
	 * update the text.
	 */
	public String getRetResult() {
		return RetResult;
	}

	public void setRetResult(String retResult) {
		RetResult = retResult;
	}

	public String getRetResultText() {
		return RetResultText;
	}

	public void setRetResultText(String retResultText) {
		RetResultText = retResultText;
	}

	public String getZtOrderNo() {
		return ZtOrderNo;
	}

	public void setZtOrderNo(String ztOrderNo) {
		ZtOrderNo = ztOrderNo;
	}

	public String getUpdatePerson() {
		return UpdatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public String getCpid() {
		return Cpid;
	}

	public void setCpid(String cpid) {
		Cpid = cpid;
	}

	public String getCreatePerson() {
		return CreatePerson;
	}

	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}

	public String getOperator() {
		return Operator;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	/**
	 * CreateDate is a Long while CreateTime is a String. Both hold creation data, nothing here
	 * reconciles them, and either can be null without the other.
	 */
	public Long getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(Long createDate) {
		CreateDate = createDate;
	}

	public String getCpOrderNo() {
		return CpOrderNo;
	}

	public void setCpOrderNo(String cpOrderNo) {
		CpOrderNo = cpOrderNo;
	}

	public String getTradeType() {
		return TradeType;
	}

	public void setTradeType(String tradeType) {
		TradeType = tradeType;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	/**
	 * Sign is stored exactly as received. No signature is computed or verified in this class, so
	 * changing another field leaves it untouched.
	 */
	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public Long getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(Long updateDate) {
		UpdateDate = updateDate;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * TuiFei and KouFei are Strings like Amount, so summing or comparing them needs parsing first,
	 * which fails on null or non-numeric text.
	 */
	public String getTuiFei() {
		return TuiFei;
	}

	public void setTuiFei(String tuiFei) {
		TuiFei = tuiFei;
	}

	public String getKouFei() {
		return KouFei;
	}

	public void setKouFei(String kouFei) {
		KouFei = kouFei;
	}


}

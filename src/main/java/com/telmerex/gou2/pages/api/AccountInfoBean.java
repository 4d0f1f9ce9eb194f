/*
 * Holds one account record as a serializable set of private fields, each read and written only
 * through its own getter and setter with no checks or conversion. Text fields are Strings, the
 * three time fields are Long and the four amount fields are Double, so every field is null until
 * its setter runs. A setter stores whatever it receives, including null, and the matching getter
 * returns that same reference.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {
	
	/**
	 * Fixing the serial version at 1 keeps streams written by an earlier build readable only while
	 * later field changes stay compatible with Java serialization; an incompatible change needs a
	 * different number.
	 */
	private static final long serialVersionUID = 1L;
	private String Abstract;
	private String BatchCode;
	private String BenefitType;
	private String CreatePerson;
	/**
	 * Boxed Long, so a record with no value set returns null, and unboxing it to a long, as in
	 * arithmetic, throws NullPointerException.
	 */
	private Long CreateTime;
	private String FromUserID;
	/**
	 * IsBatch is a String, not a Boolean, so a caller testing it has to match the exact text the
	 * record carries.
	 */
	private String IsBatch;
	private String OrderCode;
	/**
	 * The amount fields use Double, so arithmetic on them is binary floating point: adding 0.1 and
	 * 0.2 yields 0.30000000000000004, and a null amount throws when unboxed.
	 */
	private Double PayMoney;
	private Double PayPoints;
	private Long PostTime;
	private Double ReceivePoints;
	private String RefundID;
	private Double RemainingPoints;
	private String Remark;
	private String Sign;
	private String Type;
	private String UpdatePerson;
	private Long UpdateTime;
	private String UserID;
	private String UserRPID;
	public String getAbstract() {
		return Abstract;
	}
	public void setAbstract(String value) {
		this.Abstract = value;
	}
	
    
	public String getBatchCode() {
		return BatchCode;
	}
	public void setBatchCode(String value) {
		this.BatchCode = value;
	}
	public String getBenefitType() {
		return BenefitType;
	}
	public void setBenefitType(String value) {
		this.BenefitType = value;
	}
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
	public String getFromUserID() {
		return FromUserID;
	}
	public void setFromUserID(String value) {
		this.FromUserID = value;
	}
	public String getIsBatch() {
		return IsBatch;
	}
	public void setIsBatch(String value) {
		this.IsBatch = value;
	}
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String value) {
		this.OrderCode = value;
	}
	public Double getPayMoney() {
		return PayMoney;
	}
	public void setPayMoney(Double value) {
		this.PayMoney = value;
	}
	public Double getPayPoints() {
		return PayPoints;
	}
	public void setPayPoints(Double value) {
		this.PayPoints = value;
	}
	public Long getPostTime() {
		return PostTime;
	}
	public void setPostTime(Long value) {
		this.PostTime = value;
	}
	public Double getReceivePoints() {
		return ReceivePoints;
	}
	public void setReceivePoints(Double value) {
		this.ReceivePoints = value;
	}
	public String getRefundID() {
		return RefundID;
	}
	public void setRefundID(String value) {
		this.RefundID = value;
	}
	public Double getRemainingPoints() {
		return RemainingPoints;
	}
	public void setRemainingPoints(Double value) {
		this.RemainingPoints = value;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String value) {
		this.Remark = value;
	}
	public String getSign() {
		return Sign;
	}
	public void setSign(String value) {
		this.Sign = value;
	}
	public String getType() {
		return Type;
	}
	public void setType(String value) {
		this.Type = value;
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
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String value) {
		this.UserID = value;
	}
	public String getUserRPID() {
		return UserRPID;
	}
	public void setUserRPID(String value) {
		this.UserRPID = value;
	}
	
	
	
}

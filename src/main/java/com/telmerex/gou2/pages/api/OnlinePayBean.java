/*
 * Carries one online-payment record: amount, pay style, success flag, payment and creation times,
 * order and serial identifiers, a back-end URL string and a nested WeChatPayParametersOfApp
 * object. Every member is a plain getter or setter with no validation. Every field can be null
 * except OrderID.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 在线支付 对象，相应的方法
 */

public class OnlinePayBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String CreatePerson;
	private Long CreateTime;
	private String BackEndUrl;
	private Integer ID;
	private Double PayMoney;
	private String OnlinePayStyle;
	/**
	 * An Integer rather than a Boolean; no value range is enforced here, so the meaning of each
	 * number is left to the code that reads it.
	 */
	private Integer IsPaySuccess;
	private Long PaymentTime;
	/**
	 * Primitive long, so it is 0 rather than null until set, unlike the boxed ID and the
	 * timestamps.
	 */
	private long OrderID;
	private String Remark;
	private String SendBookingNum;
	private String SerialNumber;
	/**
	 * The field shares its type's simple name. In expression contexts inside this class that name
	 * resolves to the field, so static members of that type would need its qualified name here.
	 */
	private WeChatPayParametersOfApp WeChatPayParametersOfApp;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public Integer getIsPaySuccess() {
        return IsPaySuccess;
    }

    public void setIsPaySuccess(Integer isPaySuccess) {
        IsPaySuccess = isPaySuccess;
    }

    public Double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(Double payMoney) {
        PayMoney = payMoney;
    }

    public Long getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(Long paymentTime) {
        PaymentTime = paymentTime;
    }

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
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

    public String getBackEndUrl() {
        return BackEndUrl;
    }

    public void setBackEndUrl(String backEndUrl) {
        BackEndUrl = backEndUrl;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getOnlinePayStyle() {
        return OnlinePayStyle;
    }

    public void setOnlinePayStyle(String onlinePayStyle) {
        OnlinePayStyle = onlinePayStyle;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSendBookingNum() {
        return SendBookingNum;
    }

    public void setSendBookingNum(String sendBookingNum) {
        SendBookingNum = sendBookingNum;
    }

    public WeChatPayParametersOfApp getWeChatPayParametersOfApp() {
        return WeChatPayParametersOfApp;
    }

    /**
     * Stores the reference as given, so the nested object is shared with the caller, not copied.
     */
    public void setWeChatPayParametersOfApp(WeChatPayParametersOfApp weChatPayParametersOfApp) {
        WeChatPayParametersOfApp = weChatPayParametersOfApp;
    }
}

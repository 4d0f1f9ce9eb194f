/*
 * Holds the shipping details of one order: receiver, contact numbers, province, city and county
 * address, zip code, express company, code and tracking number, remarks, a company-address flag
 * and creator and updater stamps. Each field carries a Gson @SerializedName naming its JSON key,
 * which here matches the field name, so renaming a Java field does not change the key read or
 * written. The accessors only get or set values, with no checks or conversion.
 */
package com.telmerex.gou2.pages.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单物流 对象的属性和 相应的方法
 */
public class OrderLogistics implements Serializable {

  /**
   * Kept at 1 so Java-serialized instances stay readable while the class changes compatibly; being
   * static, it is not serialized by Gson.
   */
  private static final long serialVersionUID = 1L;

// 发货时间
  @SerializedName("DeliveryTime")
  private Long DeliveryTime;
// 最后一次更新人编号
  @SerializedName("UpdatePerson")
  private String UpdatePerson;
// 创建人编号
  @SerializedName("CreatePerson")
  private String CreatePerson;
// 最后一次更新时间
  @SerializedName("UpdateTime")
  private Long UpdateTime;
// 备注
  @SerializedName("Remark")
  private String Remark;
// 手机号码
  @SerializedName("Mobile")
  private String Mobile;
//    详细地址
  @SerializedName("Address")
  private String Address;
//    邮政编码
  @SerializedName("ZipCode")
  private String ZipCode;
//    物流单号修改备注
  @SerializedName("ExpModifyRemark")
  private String ExpModifyRemark;
//    收货人
  @SerializedName("Receiver")
  private String Receiver;
//    创建时间
  @SerializedName("CreateTime")
  private Long CreateTime;
//    订单编号
  @SerializedName("OrderID")
  private Long OrderID;
//    县区
  @SerializedName("County")
  private String County;
//    收货人电话
  @SerializedName("ReceiverTel")
  private String ReceiverTel;
//    市
  @SerializedName("City")
  private String City;
//    买家备注
  @SerializedName("BuyerRemark")
  private String BuyerRemark;
//    省份
  @SerializedName("Province")
  private String Province;
  /**
   * The only express field without a label comment; it maps to the JSON key ExpressCode and sits
   * beside ExpressName and ExpressNo.
   */
  @SerializedName("ExpressCode")
  private String ExpressCode;
//    物流公司
  @SerializedName("ExpressName")
  private String ExpressName;
//    是否为公司地址
  @SerializedName("IsCompanyAddress")
  private Boolean IsCompanyAddress;
//    物流单号
  @SerializedName("ExpressNo")
  private String ExpressNo;

  public String getExpressNo() {
    return ExpressNo;
  }

  public void setExpressNo(String expressNo) {
    ExpressNo = expressNo;
  }

  /**
   * Boxed Boolean with three states: true, false, or null when the key is absent or null in the
   * JSON. Test it with Boolean.TRUE.equals rather than by unboxing.
   */
  public Boolean getIsCompanyAddress() {
    return IsCompanyAddress;
  }

  public void setIsCompanyAddress(Boolean isCompanyAddress) {
    IsCompanyAddress = isCompanyAddress;
  }

  public String getUpdatePerson() {
    return UpdatePerson;
  }

  public void setUpdatePerson(String updatePerson) {
    UpdatePerson = updatePerson;
  }

  /**
   * Boxed Long here, unlike the primitive OrderID of OnlinePayBean, so it can be null and must be
   * checked before use as a long.
   */
  public Long getOrderID() {
    return OrderID;
  }

  public void setOrderID(Long orderID) {
    OrderID = orderID;
  }

  public String getCreatePerson() {
    return CreatePerson;
  }

  public void setCreatePerson(String createPerson) {
    CreatePerson = createPerson;
  }

  public Long getUpdateTime() {
    return UpdateTime;
  }

  public void setUpdateTime(Long updateTime) {
    UpdateTime = updateTime;
  }

  public String getProvince() {
    return Province;
  }

  public void setProvince(String province) {
    Province = province;
  }

  public String getZipCode() {
    return ZipCode;
  }

  public void setZipCode(String zipCode) {
    ZipCode = zipCode;
  }

  public String getCity() {
    return City;
  }

  public void setCity(String city) {
    City = city;
  }

  public String getBuyerRemark() {
    return BuyerRemark;
  }

  public void setBuyerRemark(String buyerRemark) {
    BuyerRemark = buyerRemark;
  }

  public String getExpModifyRemark() {
    return ExpModifyRemark;
  }

  public void setExpModifyRemark(String expModifyRemark) {
    ExpModifyRemark = expModifyRemark;
  }

  public String getExpressCode() {
    return ExpressCode;
  }

  public void setExpressCode(String expressCode) {
    ExpressCode = expressCode;
  }

  public String getCounty() {
    return County;
  }

  public void setCounty(String county) {
    County = county;
  }

  public String getExpressName() {
    return ExpressName;
  }

  public void setExpressName(String expressName) {
    ExpressName = expressName;
  }

  /**
   * Null whenever the JSON omits DeliveryTime or sends null; the same goes for every Long and
   * String field in this class.
   */
  public Long getDeliveryTime() {
    return DeliveryTime;
  }

  public void setDeliveryTime(Long deliveryTime) {
    DeliveryTime = deliveryTime;
  }

  public String getReceiver() {
    return Receiver;
  }

  public void setReceiver(String receiver) {
    Receiver = receiver;
  }

  public String getAddress() {
    return Address;
  }

  public void setAddress(String address) {
    Address = address;
  }

  public Long getCreateTime() {
    return CreateTime;
  }

  public void setCreateTime(Long createTime) {
    CreateTime = createTime;
  }

  public String getMobile() {
    return Mobile;
  }

  public void setMobile(String mobile) {
    Mobile = mobile;
  }

  public String getRemark() {
    return Remark;
  }

  public void setRemark(String remark) {
    Remark = remark;
  }

  /**
   * ReceiverTel and Mobile are separate fields with separate keys, so setting one leaves the other
   * unchanged.
   */
  public String getReceiverTel() {
    return ReceiverTel;
  }

  public void setReceiverTel(String receiverTel) {
    ReceiverTel = receiverTel;
  }

}

/*
 * Collects the inputs for placing an order: address ID, buyer remark, receiving mobile, pay style
 * and shopping-cart IDs, all as Strings with plain getters and setters.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 订单 属性
 */


public class OrderParam implements Serializable {

  /**
   * The class declares no serialVersionUID, so Java serialization derives one from the class
   * shape, and any member change alters it.
   */
  private String addressID;
  private String buyerRemark;
  private String receiveMobile;

  public String getPayStyle() {
    return payStyle;
  }

  private String payStyle;

  public void setPayStyle(String payStyle) {
    this.payStyle = payStyle;
  }

  public String getShoppingCartIDs() {
    return shoppingCartIDs;
  }

  public void setShoppingCartIDs(String shoppingCartIDs) {
    this.shoppingCartIDs = shoppingCartIDs;
  }

  private String shoppingCartIDs;

  public String getAddressID() {
    return addressID;
  }

  public void setAddressID(String addressID) {
    this.addressID = addressID;
  }

  public String getReceiveMobile() {
    return receiveMobile;
  }

  public void setReceiveMobile(String receiveMobile) {
    this.receiveMobile = receiveMobile;
  }

  public String getBuyerRemark() {
    return buyerRemark;
  }

  public void setBuyerRemark(String buyerRemark) {
    this.buyerRemark = buyerRemark;
  }
}

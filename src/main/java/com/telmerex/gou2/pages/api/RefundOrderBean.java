/*
 * Holds one refund record as a flat set of fields: the order and product it belongs to, refund
 * amounts, review and payout details, return shipment data, and audit times and people. Each
 * getter and setter stores or returns its field with no check, so any value, including null for
 * reference types, is kept as given. Nothing here ties fields to each other, such as refund
 * amounts to an order total. toString prints every instance field except the nested OrderProducts
 * value, in field order.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * Field names start with a capital while setter parameters start lower case, so the setters assign
 * without this. and no shadowing occurs; a parameter renamed to match its field exactly would be
 * assigned to itself.
 */
public class RefundOrderBean implements Serializable{
     /**
	 * 退款
	 */
	private static final long serialVersionUID = 1L;
	private String ExpressNo;
     /**
      * State, GoodsState and RefundType are free strings; no setter limits them to a fixed set of
      * values.
      */
     private String GoodsState;
     /**
      * RefundOnlinePay is a primitive double, so an unset value reads 0.0 and cannot be told apart
      * from a zero refund; RefundPointsPay behaves the same way.
      */
     private double RefundOnlinePay;
     /**
      * Ids and times here are boxed Long, so they start as null, and unboxing an unset one into a
      * long throws NullPointerException.
      */
     private Long RefundID;
     private String UpdatePerson;
     private Long OrderID;
     private String OrdersCode;
     private Long OrdersProductsID;
     private Long ReturnGoodsTime;
     private String UserID;
     private Long ApplyRefundTime;
     private String ReturnPayAdminID;
     private Long ReturnPayTime;
     private String ExpressName;//物流名称
     private Long CheckTime;
     private String RefundType;
     private String ProductNo;
     private Long RefundTime;
     private Long ProductsID;
     private String ReturnPayDiffeCause;
     private String CreatePerson;
     private String RefundAdminID;
     private Long UpdateTime;
     private double RefundPointsPay;
     private String CheckContent;
     private String RefundRemark;
     private String ReturnPayRefundCause;
     /**
      * ExpressFee holds whole numbers only, unlike the double refund amounts, so a fractional fee
      * cannot be stored in it.
      */
     private Long ExpressFee;
     /**
      * Typed as Object, so it accepts any value; Java serialization of this bean throws
      * NotSerializableException if it holds an object that is not Serializable.
      */
     private Object UbenefitsState;
     private String ExpressCode;
     private String RefundsReason;
     private String State;
     private String CheckerID;
     private Long CreateTime;
     private String Remark;
     private String RefundOnlinePayStyle;
     /**
      * Default serialization writes this nested object too, so it needs to be null or Serializable
      * for the bean to serialize.
      */
     private OrderProduct OrderProducts;
	public String getExpressNo() {
		return ExpressNo;
	}

	public void setExpressNo(String expressNo) {
		ExpressNo = expressNo;
	}

	public String getGoodsState() {
		return GoodsState;
	}

	public void setGoodsState(String goodsState) {
		GoodsState = goodsState;
	}

	public double getRefundOnlinePay() {
		return RefundOnlinePay;
	}

	public void setRefundOnlinePay(double refundOnlinePay) {
		RefundOnlinePay = refundOnlinePay;
	}

	public Long getRefundID() {
		return RefundID;
	}

	public void setRefundID(Long refundID) {
		RefundID = refundID;
	}

	public String getUpdatePerson() {
		return UpdatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}

	public Long getOrderID() {
		return OrderID;
	}

	public void setOrderID(Long orderID) {
		OrderID = orderID;
	}

	public String getOrdersCode() {
		return OrdersCode;
	}

	public void setOrdersCode(String ordersCode) {
		OrdersCode = ordersCode;
	}

	public Long getOrdersProductsID() {
		return OrdersProductsID;
	}

	public void setOrdersProductsID(Long ordersProductsID) {
		OrdersProductsID = ordersProductsID;
	}

	public Long getReturnGoodsTime() {
		return ReturnGoodsTime;
	}

	public void setReturnGoodsTime(Long returnGoodsTime) {
		ReturnGoodsTime = returnGoodsTime;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public Long getApplyRefundTime() {
		return ApplyRefundTime;
	}

	public void setApplyRefundTime(Long applyRefundTime) {
		ApplyRefundTime = applyRefundTime;
	}

	public String getReturnPayAdminID() {
		return ReturnPayAdminID;
	}

	public void setReturnPayAdminID(String returnPayAdminID) {
		ReturnPayAdminID = returnPayAdminID;
	}

	public Long getReturnPayTime() {
		return ReturnPayTime;
	}

	public void setReturnPayTime(Long returnPayTime) {
		ReturnPayTime = returnPayTime;
	}

	public String getExpressName() {
		return ExpressName;
	}

	public void setExpressName(String expressName) {
		ExpressName = expressName;
	}

	public Long getCheckTime() {
		return CheckTime;
	}

	public void setCheckTime(Long checkTime) {
		CheckTime = checkTime;
	}

	public String getRefundType() {
		return RefundType;
	}

	public void setRefundType(String refundType) {
		RefundType = refundType;
	}

	public String getProductNo() {
		return ProductNo;
	}

	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}

	public Long getRefundTime() {
		return RefundTime;
	}

	public void setRefundTime(Long refundTime) {
		RefundTime = refundTime;
	}

	public Long getProductsID() {
		return ProductsID;
	}

	public void setProductsID(Long productsID) {
		ProductsID = productsID;
	}

	public String getReturnPayDiffeCause() {
		return ReturnPayDiffeCause;
	}

	public void setReturnPayDiffeCause(String returnPayDiffeCause) {
		ReturnPayDiffeCause = returnPayDiffeCause;
	}

	public String getCreatePerson() {
		return CreatePerson;
	}

	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}

	public String getRefundAdminID() {
		return RefundAdminID;
	}

	public void setRefundAdminID(String refundAdminID) {
		RefundAdminID = refundAdminID;
	}

	public Long getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}

	public double getRefundPointsPay() {
		return RefundPointsPay;
	}

	public void setRefundPointsPay(double refundPointsPay) {
		RefundPointsPay = refundPointsPay;
	}

	public String getCheckContent() {
		return CheckContent;
	}

	public void setCheckContent(String checkContent) {
		CheckContent = checkContent;
	}

	public String getRefundRemark() {
		return RefundRemark;
	}

	public void setRefundRemark(String refundRemark) {
		RefundRemark = refundRemark;
	}

	public String getReturnPayRefundCause() {
		return ReturnPayRefundCause;
	}

	public void setReturnPayRefundCause(String returnPayRefundCause) {
		ReturnPayRefundCause = returnPayRefundCause;
	}

	public Long getExpressFee() {
		return ExpressFee;
	}

	public void setExpressFee(Long expressFee) {
		ExpressFee = expressFee;
	}

	/**
	 * Callers must cast the result; a cast to the wrong type throws ClassCastException.
	 */
	public Object getUbenefitsState() {
		return UbenefitsState;
	}

	public void setUbenefitsState(Object ubenefitsState) {
		UbenefitsState = ubenefitsState;
	}

	public String getExpressCode() {
		return ExpressCode;
	}

	public void setExpressCode(String expressCode) {
		ExpressCode = expressCode;
	}

	public String getRefundsReason() {
		return RefundsReason;
	}

	public void setRefundsReason(String refundsReason) {
		RefundsReason = refundsReason;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getCheckerID() {
		return CheckerID;
	}

	public void setCheckerID(String checkerID) {
		CheckerID = checkerID;
	}

	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getRefundOnlinePayStyle() {
		return RefundOnlinePayStyle;
	}

	public void setRefundOnlinePayStyle(String refundOnlinePayStyle) {
		RefundOnlinePayStyle = refundOnlinePayStyle;
	}

	@Override
	public String toString() {
		// Built by string concatenation, where null fields print as "null" and doubles print in
		// Double.toString form, e.g. a refund of 10 prints as 10.0.
		return "RefundOrderBean [ExpressNo=" + ExpressNo + ", GoodsState="
				+ GoodsState + ", RefundOnlinePay=" + RefundOnlinePay
				+ ", RefundID=" + RefundID + ", UpdatePerson=" + UpdatePerson
				+ ", OrderID=" + OrderID + ", OrdersCode=" + OrdersCode
				+ ", OrdersProductsID=" + OrdersProductsID
				+ ", ReturnGoodsTime=" + ReturnGoodsTime + ", UserID="
				+ UserID + ", ApplyRefundTime=" + ApplyRefundTime
				+ ", ReturnPayAdminID=" + ReturnPayAdminID + ", ReturnPayTime="
				+ ReturnPayTime + ", ExpressName=" + ExpressName
				+ ", CheckTime=" + CheckTime + ", RefundType=" + RefundType
				+ ", ProductNo=" + ProductNo + ", RefundTime=" + RefundTime
				+ ", ProductsID=" + ProductsID + ", ReturnPayDiffeCause="
				+ ReturnPayDiffeCause + ", CreatePerson=" + CreatePerson
				+ ", RefundAdminID=" + RefundAdminID + ", UpdateTime="
				+ UpdateTime + ", RefundPointsPay=" + RefundPointsPay
				+ ", CheckContent=" + CheckContent + ", RefundRemark="
				+ RefundRemark + ", ReturnPayRefundCause="
				+ ReturnPayRefundCause + ", ExpressFee=" + ExpressFee
				+ ", UbenefitsState=" + UbenefitsState + ", ExpressCode="
				+ ExpressCode + ", RefundsReason=" + RefundsReason + ", State="
				+ State + ", CheckerID=" + CheckerID + ", CreateTime="
				+ CreateTime + ", Remark=" + Remark
				+ ", RefundOnlinePayStyle=" + RefundOnlinePayStyle + "]";
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this bean.
	 */
	public OrderProduct getOrderProducts() {
		return OrderProducts;
	}

	public void setOrderProducts(OrderProduct orderProduct) {
		OrderProducts = orderProduct;
	}
	

}

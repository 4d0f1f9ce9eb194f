/*
 * Describes one order whose fields are mapped to JSON keys through Gson annotations: state,
 * amounts, points, timestamps, people and remarks, plus a list of OrderProduct lines, a list of
 * PEletronic entries and one OrderLogistics object. Each @SerializedName pins its field to a fixed
 * key, so the JSON and the accessors keep agreeing even if a field is renamed. Besides the mapped
 * data it holds an OrderGalleryAdapter reached through getImageAdapter and setImageAdapter. Every
 * method is a plain accessor with no validation or derived value.
 */
package com.telmerex.gou2.pages.api;

import com.google.gson.annotations.SerializedName;
import com.telmerex.gou2.pages.mall.order.OrderGalleryAdapter;
import java.io.Serializable;
import java.util.ArrayList;

public class OrdersInfoBean implements Serializable{
	/**
	 * Java serialization of this bean also writes the two lists, the OrderLogistics object and
	 * imageAdapter, since none is transient, so each object they hold must itself be Serializable
	 * or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each key equals its field name, so today the annotations change no key; they keep the key
	 * fixed if the Java field is renamed, and editing the string changes the key.
	 */
	@SerializedName("OrderState")
	private String OrderState;//订单状态
	@SerializedName("Products")
	private ArrayList<OrderProduct> Products = new ArrayList<OrderProduct>();
	@SerializedName("PEletronics")
	private ArrayList<PEletronic> PEletronics = new ArrayList<PEletronic>();
	/**
	 * The time fields are boxed Long values with no unit or epoch stated here; each is null until
	 * set.
	 */
	@SerializedName("CloseTime")
	private Long CloseTime;//订单关闭时间
	@SerializedName("UpdatePerson")
	private String UpdatePerson;//修改人
	@SerializedName("FreezingPoints")
	private Double FreezingPoints;//冻结红点
	@SerializedName("CloseReason")
	private String CloseReason;//订单关闭原因
	@SerializedName("UserID")
	private String UserID;//购买人ID
	@SerializedName("OldOrderID")
	private Long OldOrderID;//原订单ID
	/**
	 * The field shares its name with its type; inside this class a bare OrderLogistics in an
	 * expression means this field, while in type positions such as the getter's return type it
	 * still names the class.
	 */
	@SerializedName("OrderLogistics")
	private OrderLogistics OrderLogistics;//物流
	/**
	 * Amounts are Double, so arithmetic on them is binary floating point: 0.1 + 0.2 gives
	 * 0.30000000000000004, and totals built from TotalPay, OnlinePay and PointsPay need rounding
	 * before display or equality checks. Nothing here checks how these amounts relate.
	 */
	@SerializedName("TotalPay")
	private Double TotalPay;//订单金额
	@SerializedName("PaymentTime")
	private Long PaymentTime;//付款时间
	@SerializedName("DeliveryTime")
	private Long DeliveryTime;//发货时间
	@SerializedName("ProductType")
	private String ProductType;//订单类型//->类型NDO  非电商订单 、DO 电商订单
	@SerializedName("OnlinePay")
	private Double OnlinePay;//在线支付
	@SerializedName("ParentCode")
	private String ParentCode;//上级用户编码
	/**
	 * Boxed, so comparing two IDs with == compares Long objects: two separately parsed IDs of 1000
	 * are different objects and == is false, since Long.valueOf caches only -128 to 127; compare
	 * with equals.
	 */
	@SerializedName("ID")
	private Long ID;//订单ID
	@SerializedName("OnlinePayStyle")
	private String OnlinePayStyle;//在线支付方式 （线下：线下支付  线上：微信、支付宝 附加：微信附加码）
	@SerializedName("DeleteUser")
	private String DeleteUser;//删除人
	@SerializedName("DesignatedPoint")
	private Long DesignatedPoint;//指定点
	@SerializedName("VendorsID")
	private String VendorsID;//提货点
	@SerializedName("ShoppingRates")
	private Double ShoppingRates;//购物提点（红点）
	@SerializedName("DesignatedPointCode")
	private String DesignatedPointCode;//指定点购物提点码
	@SerializedName("OutStockRemark")
	private String OutStockRemark;//出货备注
	@SerializedName("CreatePerson")
	private String CreatePerson;//操作人	
	@SerializedName("DeleteRemark")
	private String DeleteRemark;//删除备注
	@SerializedName("PointsPay")
	private Double PointsPay;//红点抵扣
	@SerializedName("UpdateTime")
	private Long UpdateTime;//修改时间
	@SerializedName("OutStockUser")
	private String OutStockUser;//出货人
	@SerializedName("CloseType")
	private String CloseType;//订单关闭类型
	@SerializedName("DeleteTime")
	private Long DeleteTime;//删除时间
	@SerializedName("DeliveryRemark")
	private String DeliveryRemark;//发货备注
	@SerializedName("CreateTime")
	private Long CreateTime;//创建时间	
	@SerializedName("IsBatch")
	private String IsBatch;//是否是批量	
	@SerializedName("OrderCode")
	private String OrderCode;//订单编码	
	@SerializedName("PayStyle")
	private String PayStyle;// 支付方式
	@SerializedName("PostTime")
	private Long PostTime;//进入物流时间	
	@SerializedName("ConfirmTime")
	private Long ConfirmTime;//确认收货时间	
	@SerializedName("DeliveryUser")
	private String DeliveryUser;//发货人	
	@SerializedName("ReceiveMobile")
	private String ReceiveMobile;//接收手机	
	@SerializedName("Remark")
	private String Remark;//备注
	private OrderGalleryAdapter imageAdapter;
	
	public String getOrderState() {
		return OrderState;
	}
	public void setOrderState(String orderState) {
		OrderState = orderState;
	}
	/**
	 * Returns the bean's own list, not a copy, so adding to or removing from the result changes
	 * this order.
	 */
	public ArrayList<OrderProduct> getProducts() {
		return Products;
	}
	/**
	 * Replaces the list reference; passing null stores null, after which getProducts returns null.
	 */
	public void setProducts(ArrayList<OrderProduct> products) {
		Products = products;
	}
	public Long getCloseTime() {
		return CloseTime;
	}
	public void setCloseTime(Long closeTime) {
		CloseTime = closeTime;
	}
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}
	public Double getFreezingPoints() {
		return FreezingPoints;
	}
	public void setFreezingPoints(Double freezingPoints) {
		FreezingPoints = freezingPoints;
	}
	public String getCloseReason() {
		return CloseReason;
	}
	public void setCloseReason(String closeReason) {
		CloseReason = closeReason;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public Long getOldOrderID() {
		return OldOrderID;
	}
	public void setOldOrderID(Long oldOrderID) {
		OldOrderID = oldOrderID;
	}
	public OrderLogistics getOrderLogistics() {
		return OrderLogistics;
	}
	public void setOrderLogistics(OrderLogistics orderLogistics) {
		OrderLogistics = orderLogistics;
	}
	public Double getTotalPay() {
		return TotalPay;
	}
	public void setTotalPay(Double totalPay) {
		TotalPay = totalPay;
	}
	public Long getPaymentTime() {
		return PaymentTime;
	}
	public void setPaymentTime(Long paymentTime) {
		PaymentTime = paymentTime;
	}
	public Long getDeliveryTime() {
		return DeliveryTime;
	}
	public void setDeliveryTime(Long deliveryTime) {
		DeliveryTime = deliveryTime;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public Double getOnlinePay() {
		return OnlinePay;
	}
	public void setOnlinePay(Double onlinePay) {
		OnlinePay = onlinePay;
	}
	public String getParentCode() {
		return ParentCode;
	}
	public void setParentCode(String parentCode) {
		ParentCode = parentCode;
	}
	public Long getID() {
		return ID;
	}
	public void setID(Long iD) {
		ID = iD;
	}
	public String getOnlinePayStyle() {
		return OnlinePayStyle;
	}
	public void setOnlinePayStyle(String onlinePayStyle) {
		OnlinePayStyle = onlinePayStyle;
	}
	public String getDeleteUser() {
		return DeleteUser;
	}
	public void setDeleteUser(String deleteUser) {
		DeleteUser = deleteUser;
	}
	public Long getDesignatedPoint() {
		return DesignatedPoint;
	}
	public void setDesignatedPoint(Long designatedPoint) {
		DesignatedPoint = designatedPoint;
	}
	public String getVendorsID() {
		return VendorsID;
	}
	public void setVendorsID(String vendorsID) {
		VendorsID = vendorsID;
	}
	public Double getShoppingRates() {
		return ShoppingRates;
	}
	public void setShoppingRates(Double shoppingRates) {
		ShoppingRates = shoppingRates;
	}
	public String getDesignatedPointCode() {
		return DesignatedPointCode;
	}
	public void setDesignatedPointCode(String designatedPointCode) {
		DesignatedPointCode = designatedPointCode;
	}
	public String getOutStockRemark() {
		return OutStockRemark;
	}
	public void setOutStockRemark(String outStockRemark) {
		OutStockRemark = outStockRemark;
	}
	public String getCreatePerson() {
		return CreatePerson;
	}
	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}
	public String getDeleteRemark() {
		return DeleteRemark;
	}
	public void setDeleteRemark(String deleteRemark) {
		DeleteRemark = deleteRemark;
	}
	public Double getPointsPay() {
		return PointsPay;
	}
	public void setPointsPay(Double pointsPay) {
		PointsPay = pointsPay;
	}
	public Long getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	public String getOutStockUser() {
		return OutStockUser;
	}
	public void setOutStockUser(String outStockUser) {
		OutStockUser = outStockUser;
	}
	public String getCloseType() {
		return CloseType;
	}
	public void setCloseType(String closeType) {
		CloseType = closeType;
	}
	public Long getDeleteTime() {
		return DeleteTime;
	}
	public void setDeleteTime(Long deleteTime) {
		DeleteTime = deleteTime;
	}
	public String getDeliveryRemark() {
		return DeliveryRemark;
	}
	public void setDeliveryRemark(String deliveryRemark) {
		DeliveryRemark = deliveryRemark;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}
	public String getIsBatch() {
		return IsBatch;
	}
	public void setIsBatch(String isBatch) {
		IsBatch = isBatch;
	}
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	public String getPayStyle() {
		return PayStyle;
	}
	public void setPayStyle(String payStyle) {
		PayStyle = payStyle;
	}
	public Long getPostTime() {
		return PostTime;
	}
	public void setPostTime(Long postTime) {
		PostTime = postTime;
	}
	public Long getConfirmTime() {
		return ConfirmTime;
	}
	public void setConfirmTime(Long confirmTime) {
		ConfirmTime = confirmTime;
	}
	public String getDeliveryUser() {
		return DeliveryUser;
	}
	public void setDeliveryUser(String deliveryUser) {
		DeliveryUser = deliveryUser;
	}
	public String getReceiveMobile() {
		return ReceiveMobile;
	}
	public void setReceiveMobile(String receiveMobile) {
		ReceiveMobile = receiveMobile;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	/**
	 * Returns the adapter last passed to setImageAdapter, or null if none was set.
	 */
	public OrderGalleryAdapter getImageAdapter() {
		return imageAdapter;
	}
	/**
	 * Stores the given reference itself, so the bean and any other holder of that adapter share
	 * one object.
	 */
	public void setImageAdapter(OrderGalleryAdapter image) {
		this.imageAdapter = image;
	}
	/**
	 * Hands out the live list, like getProducts.
	 */
	public ArrayList<PEletronic> getPEletronics() {
		return PEletronics;
	}
	public void setPEletronics(ArrayList<PEletronic> pEletronics) {
		PEletronics = pEletronics;
	}
	
}

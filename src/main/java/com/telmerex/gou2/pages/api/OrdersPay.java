/*
 * Holds one order's data as plain mutable state: ids for the order, member and vendor, amounts, a
 * Long timestamp for each stage, the person and remark for each action, and two untyped payloads
 * for logistics and products. Each getter returns its field and each setter overwrites it
 * directly. There is no validation, no default and no link between fields, so any field can be
 * null and setting one never changes another. The class is Serializable, and nothing here requires
 * an order of calls.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class OrdersPay implements Serializable{
	/**
	 * A fixed version id stops Java serialization from rejecting streams written before fields
	 * were added or removed; fields missing from an older stream read back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields keep their capitalized names and have no naming annotations, so reflection-based
	 * mapping of this class uses these exact names, and renaming a field changes its key.
	 */
	private String VendorsID;//商家id
	private String UserID;//会员ID
	private Long OldOrderID;//系统订单ID
	/**
	 * Typed as Object, so whatever structure a deserializer builds is stored here unchecked;
	 * readers must test its runtime type before casting.
	 */
	private Object OrderLogistics;
	/**
	 * TotalPay is a boxed Double, so an absent total stays null, and unboxing it to a double, as
	 * arithmetic does, throws NullPointerException.
	 */
	private Double TotalPay;//订单总金额
	private Double ShoppingRates;//网购扶贫基金
	/**
	 * Every timestamp is a boxed Long that is null until set. The class attaches no unit or time
	 * zone and compares none of them, so a PostTime earlier than PaymentTime is stored as given.
	 */
	private Long PaymentTime;//订单支付时间
	private Long DeliveryTime;//订单配送时间
	private String ProductType;//商品类型
	private Long OnlinePay;//在线支付时间
	private String ParentCode;//上级会员
	private Long ID;//主键
	private String OnlinePayStyle;//在线支付方式
	private String DeleteUser;//订单删除人
	/**
	 * OrderState is a free String with no set of allowed values enforced here, so any text,
	 * including null or empty, is kept as given.
	 */
	private String OrderState;//订单状态
	/**
	 * Like OrderLogistics this is an untyped Object. getProducts returns the same reference that
	 * was set, so changes made through it are seen by every holder of this bean.
	 */
	private Object Products;//商品集合
    private Long CloseTime;//作废时间
    private String UpdatePerson;//修改人
    /**
     * FreezingPoints is a Double while PointsPay is a Long, so moving a value from the first to
     * the second needs an explicit conversion that drops any fraction.
     */
    private Double FreezingPoints;//冻结积分
    private String CloseReason;//作废原因
    private Long PointsPay;//积分支付
    private Long UpdateTime;//编辑时间 
    private String OutStockUser;//出库人 
    private String CloseType;//作废类型 
    private Long DeleteTime;//删除时间
    private String DeliveryRemark;//配送备注
    private Long CreateTime;//创建时间
    private String IsBatch;
    private String OrderCode;//订单编码
    private String PayStyle;//支付方式
    private Long PostTime;//发货时间
    private Long ConfirmTime;//收货时间
    private String DeliveryUser;//配送人
    private String ReceiveMobile;//收货人手机
    private String Remark;//备注
    private String DesignatedPointCode;
    private String OutStockRemark;//出库备注
    private String CreatePerson;//创建人
    private String DeleteRemark;
    private Double DesignatedPoint;
    /**
     * Accessors do not follow field order. Each getter returns its field unchanged and each setter
     * overwrites it, null included.
     */
    public String getOrderState() {
		return OrderState;
	}
	public void setOrderState(String orderState) {
		OrderState = orderState;
	}
	public Object getProducts() {
		return Products;
	}
	public void setProducts(Object products) {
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
	public Object getOrderLogistics() {
		return OrderLogistics;
	}
	public void setOrderLogistics(Object orderLogistics) {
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
	public Long getOnlinePay() {
		return OnlinePay;
	}
	public void setOnlinePay(Long onlinePay) {
		OnlinePay = onlinePay;
	}
	public String getParentCode() {
		return ParentCode;
	}
	public void setParentCode(String parentCode) {
		ParentCode = parentCode;
	}
	/**
	 * ID and OldOrderID are separate Long fields, and setting one leaves the other untouched.
	 */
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
	public Double getDesignatedPoint() {
		return DesignatedPoint;
	}
	public void setDesignatedPoint(Double designatedPoint) {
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
	public Long getPointsPay() {
		return PointsPay;
	}
	public void setPointsPay(Long pointsPay) {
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
	/**
	 * IsBatch is a String, not a Boolean, so it keeps whatever text the sender used; nothing here
	 * converts it to true or false.
	 */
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
	/**
	 * ReceiveMobile is stored as text with no format check, so leading zeros or a plus sign
	 * survive unchanged.
	 */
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
}

/*
 * Holds one product line of an order or cart as a plain serializable record: product and SKU
 * identity, quantity, prices taken at creation, stock, vendor, audit fields and delete markers.
 * Every method is a bare getter or setter over one field, with no validation, conversion or
 * derived value, so any relation between fields is up to the code that fills them, for example
 * SumPrice against CreatePrice and ProductsNumber.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class OrderProductsInfo implements Serializable{

	/**
	 * Kept at 1 so Java serialization can still read previously written instances after compatible
	 * edits; changing it makes those instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String UpdatePerson;//修改人
	private String UserID;
	/**
	 * Numeric fields use wrapper types, so they start as null and their getters can return null;
	 * unboxing such a value into int or double throws NullPointerException.
	 */
	private Integer ProductsNumber;//商品数量
	private String ShoppingCartID;//购物车ID
	
	private String ProductsSKUName;//商品SKU名称
	private String RepresentImgUrl;//商品展示图片URL
	private String ProductType;//商品类型
	private String VendorsID;//商家ID
	private String ProductsName;//商品名称
	private String ProductNo;//商品编号
	private Integer ProductsID;//商品Id
	private String CreatePerson;//操作人
	private String IsDelete;//是否被删除
	/**
	 * Unlike the other time fields this one is a primitive long, so it starts at 0 rather than
	 * null.
	 */
	private long UpdateTime;//修改时间
	private Long CreateTime;//创建时间
	private Double CreateCost;//拓展当时的成本价格
	private Double CreatePrice;//拓展当时的线上零售价
	private Integer Stock;//库存
	private String ProductsSKUID;//商品SKU Id
	private Long DeleteTime;//删除时间
	private String State;//状态
	private String OrderCode;//订单编码
	private Double PointsPrice;//红点抵扣金额
	private String SKURemark;//商品SKU备注
	private Double SumPrice;//用户购买商品总价
	private String Remark;//备注
	private String Telephone;//电话
	public String getUpdatePerson() {
		return UpdatePerson;
	}
	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public Integer getProductsNumber() {
		return ProductsNumber;
	}
	/**
	 * No range check: zero, negative or null quantities are stored as given.
	 */
	public void setProductsNumber(Integer productsNumber) {
		ProductsNumber = productsNumber;
	}
	public Integer getStock() {
		return Stock;
	}
	public void setStock(Integer stock) {
		Stock = stock;
	}
	public String getProductsSKUName() {
		return ProductsSKUName;
	}
	public void setProductsSKUName(String productsSKUName) {
		ProductsSKUName = productsSKUName;
	}
	public String getRepresentImgUrl() {
		return RepresentImgUrl;
	}
	public void setRepresentImgUrl(String representImgUrl) {
		RepresentImgUrl = representImgUrl;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public String getVendorsID() {
		return VendorsID;
	}
	public void setVendorsID(String vendorsID) {
		VendorsID = vendorsID;
	}
	public String getProductsName() {
		return ProductsName;
	}
	public void setProductsName(String productsName) {
		ProductsName = productsName;
	}
	public String getProductNo() {
		return ProductNo;
	}
	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}
	public Integer getProductsID() {
		return ProductsID;
	}
	public void setProductsID(Integer productsID) {
		ProductsID = productsID;
	}
	public String getCreatePerson() {
		return CreatePerson;
	}
	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}
	/**
	 * A String flag, not a boolean, so its values are whatever the producer writes; nothing here
	 * ties it to DeleteTime.
	 */
	public String getIsDelete() {
		return IsDelete;
	}
	public void setIsDelete(String isDelete) {
		IsDelete = isDelete;
	}
	/**
	 * Boxes the primitive field, so the result is never null; an order line whose update time was
	 * never set reads back as 0.
	 */
	public Long getUpdateTime() {
		return UpdateTime;
	}
	/**
	 * Unboxes on assignment: setUpdateTime(null) throws NullPointerException before the field is
	 * written, so the old value stays.
	 */
	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}
	public Double getCreateCost() {
		return CreateCost;
	}
	public void setCreateCost(Double createCost) {
		CreateCost = createCost;
	}
	public Double getCreatePrice() {
		return CreatePrice;
	}
	public void setCreatePrice(Double createPrice) {
		CreatePrice = createPrice;
	}
	public String getProductsSKUID() {
		return ProductsSKUID;
	}
	public void setProductsSKUID(String productsSKUID) {
		ProductsSKUID = productsSKUID;
	}
	public Long getDeleteTime() {
		return DeleteTime;
	}
	public void setDeleteTime(Long deleteTime) {
		DeleteTime = deleteTime;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public Long getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	public Double getPointsPrice() {
		return PointsPrice;
	}
	public void setPointsPrice(Double pointsPrice) {
		PointsPrice = pointsPrice;
	}
	public String getSKURemark() {
		return SKURemark;
	}
	public void setSKURemark(String skuRemark) {
		SKURemark = skuRemark;
	}
	public String getShoppingCartID() {
		return ShoppingCartID;
	}
	public void setShoppingCartID(String shoppingCartID) {
		ShoppingCartID = shoppingCartID;
	}
	public Double getSumPrice() {
		return SumPrice;
	}
	/**
	 * Stored as given; this class does not compute it from the unit prices, quantity or
	 * PointsPrice.
	 */
	public void setSumPrice(Double sumPrice) {
		SumPrice = sumPrice;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	
}

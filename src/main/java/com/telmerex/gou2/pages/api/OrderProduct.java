/*
 * Represents one product line of an order: identifiers, SKU data, name, price, cost, quantity,
 * subtotal, state, remarks, image URLs and a list of PEletronic entries. The fields read from JSON
 * carry Gson @SerializedName keys equal to their names, while imgUrl and ProductType have no
 * annotation and start with fixed defaults. The accessors only read or write fields; nothing here
 * derives the subtotal from price and quantity.
 */
package com.telmerex.gou2.pages.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单商品
 */


public class OrderProduct implements Serializable {

	/**
	 * Fixed at 1 so previously serialized instances stay readable while the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * SubTotalPay, ProductsCost and ProductsPrice are separate boxed Doubles. None is computed
	 * from the others here, and each is null if its key is missing.
	 */
	@SerializedName("SubTotalPay")
	private Double SubTotalPay;
	@SerializedName("ProductsCost")
	private Double ProductsCost;
	@SerializedName("OrderDetailState")
	private String OrderDetailState;
	@SerializedName("ProductsID")
	private Long ProductsID;
	@SerializedName("UpdatePerson")
	private String UpdatePerson;
	@SerializedName("CreatePerson")
	private String CreatePerson;
	@SerializedName("OrdersProductsID")
	private Long OrdersProductsID;
	@SerializedName("UpdateTime")
	private Long UpdateTime;

	/**
	 * A Long count; callers that need an int must narrow it and check it for null first.
	 */
	@SerializedName("ProductsNumber")
	private Long ProductsNumber;

	@SerializedName("ProductsSKUID")
	private String ProductsSKUID;

	@SerializedName("ProductsSKUName")
	private String ProductsSKUName;
	@SerializedName("SKURemark")
	private String SKURemark;
	@SerializedName("CreateTime")
	private Long CreateTime;
	@SerializedName("ID")
	private Long ID;
	@SerializedName("ProductsName")
	private String ProductsName;
	@SerializedName("ProductsPrice")
	private Double ProductsPrice;
	@SerializedName("Remark")
	private String Remark;


	@SerializedName("OutStockRemark")
	private String OutStockRemark;
	@SerializedName("ProductNo")
	private String ProductNo;

	/**
	 * A second image field, separate from imgUrl. getImgUrl never falls back to it, so the two are
	 * read independently.
	 */
	@SerializedName("RepresentImgUrl")
	private String RepresentImgUrl;
	//凭证
	@SerializedName("PEletronics")
	private ArrayList<PEletronic> PEletronics = new ArrayList<>();

	/**
	 * Starts as a fixed image address and keeps it unless setImgUrl replaces it; the initializer
	 * runs whenever the implicit no-argument constructor runs.
	 */
	private String imgUrl = "http://img13.360buyimg.com/n7/g13/M09/0B/05/rBEhVFIxaGkIAAAAAAGEV0SZGCMAADEsQOGrOkAAYRv640.jpg!q70.jpg";
	/**
	 * Defaults to a fixed Chinese label for physical goods rather than null; setProductType
	 * overwrites it.
	 */
	private String ProductType = "实物商品";

	public Double getSubTotalPay() {
		return SubTotalPay;
	}

	public void setSubTotalPay(Double subTotalPay) {
		SubTotalPay = subTotalPay;
	}

	public Double getProductsCost() {
		return ProductsCost;
	}

	public void setProductsCost(Double productsCost) {
		ProductsCost = productsCost;
	}

	public String getOrderDetailState() {
		return OrderDetailState;
	}

	public void setOrderDetailState(String orderDetailState) {
		OrderDetailState = orderDetailState;
	}

	public Long getProductsID() {
		return ProductsID;
	}

	public void setProductsID(Long productsID) {
		ProductsID = productsID;
	}

	public String getUpdatePerson() {
		return UpdatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}

	public String getCreatePerson() {
		return CreatePerson;
	}

	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}

	public Long getOrdersProductsID() {
		return OrdersProductsID;
	}

	public void setOrdersProductsID(Long ordersProductsID) {
		OrdersProductsID = ordersProductsID;
	}

	public Long getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(Long updateTime) {
		UpdateTime = updateTime;
	}

	public Long getProductsNumber() {
		return ProductsNumber;
	}

	public void setProductsNumber(Long productsNumber) {
		ProductsNumber = productsNumber;
	}

	public String getProductsSKUID() {
		return ProductsSKUID;
	}

	public void setProductsSKUID(String productsSKUID) {
		ProductsSKUID = productsSKUID;
	}

	public String getProductsSKUName() {
		return ProductsSKUName;
	}

	public void setProductsSKUName(String productsSKUName) {
		ProductsSKUName = productsSKUName;
	}

	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}

	public Long getID() {
		return ID;
	}

	/**
	 * ID is distinct from ProductsID and OrdersProductsID, and each is stored under its own JSON
	 * key.
	 */
	public void setID(Long ID) {
		this.ID = ID;
	}


	public String getSKURemark() {
		return SKURemark;
	}

	public void setSKURemark(String SKURemark) {
		this.SKURemark = SKURemark;
	}


	public String getProductsName() {
		return ProductsName;
	}

	public void setProductsName(String productsName) {
		ProductsName = productsName;
	}


	public Double getProductsPrice() {
		return ProductsPrice;
	}

	public void setProductsPrice(Double productsPrice) {
		ProductsPrice = productsPrice;
	}


	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getOutStockRemark() {
		return OutStockRemark;
	}

	public void setOutStockRemark(String outStockRemark) {
		OutStockRemark = outStockRemark;
	}


	public String getProductNo() {
		return ProductNo;
	}

	public void setProductNo(String productNo) {
		ProductNo = productNo;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getProductType() {
		return ProductType;
	}

	public void setProductType(String productType) {
		ProductType = productType;
	}


	public String getRepresentImgUrl() {
		return RepresentImgUrl;
	}

	public void setRepresentImgUrl(String representImgUrl) {
		RepresentImgUrl = representImgUrl;
	}

	/**
	 * Returns the live list, not a copy. It starts empty, so it is non-null unless a setter or the
	 * JSON replaces it with null.
	 */
	public ArrayList<PEletronic> getPEletronics() {
		return PEletronics;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here.
	 */
	public void setPEletronics(ArrayList<PEletronic> PEletronics) {
		this.PEletronics = PEletronics;
	}
}

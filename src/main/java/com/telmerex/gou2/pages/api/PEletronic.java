/*
 * Carries one electronic ticket record: its code and password, links to product, SKU and order,
 * batch and rebuild flags, sale and use states, a validity window and send tracking. Each field
 * has a Gson name equal to its field name, so the JSON keys stay fixed even if a Java field is
 * renamed. Accessors read and write single fields with no checks or cross-field rules. UpdateTime
 * and LastSendTime are declared after the methods, which Java permits.
 */
package com.telmerex.gou2.pages.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *<br> 类描述:电子票
 *
 */
public class PEletronic implements Serializable{
	/**
	 * A fixed serialization version keeps saved tickets readable by Java serialization after
	 * fields change; fields added later come back as null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**接收手机号*/
	@SerializedName("ReceiveMobile")
	private  String ReceiveMobile;        
	/**首次提取时间*/
	@SerializedName("FirstSendTime")
	private  Long FirstSendTime;
	/**是否已生成批次*/
	@SerializedName("IsBatch")
	private  String IsBatch;
	/**产品电子票是否重建*/
	@SerializedName("IsRebuild")
	private  String IsRebuild;         
	/**
	 * SerializedName sets the key Gson reads and writes. Changing this string changes the wire
	 * format, while renaming the field alone does not.
	 */
	@SerializedName("PECode")
	private  String PECode;             
	@SerializedName("SaleTime")
	private  Long SaleTime;               
	@SerializedName("UpdatePerson")
	private  String UpdatePerson;
	@SerializedName("CreateTime")
	private  Long CreateTime;                
	@SerializedName("PostTime")
	private  Long PostTime;            
	/**
	 * PEBeginTime and PEEndTime are separate boxed Longs; nothing here checks that both are
	 * present or that the end follows the begin.
	 */
	@SerializedName("PEEndTime")
	private  Long PEEndTime;             
	@SerializedName("SaleState")
	private  String SaleState;           
	@SerializedName("Remark")
	private  String Remark;                 
	/**产品id*/
	@SerializedName("ProductsID")
	private  Long ProductsID;                   
	@SerializedName("FromPEID")
	private  String FromPEID;                     
	/**
	 * PEPassword is held as plain text in a non-transient field, so Java serialization and Gson
	 * both write it out with the other fields.
	 */
	@SerializedName("PEPassword")
	private  String PEPassword;        
	@SerializedName("ProductsSKUID")
	private  String ProductsSKUID;            
	/**
	 * SendCount is a boxed Long. No method here increments it or ties it to FirstSendTime and
	 * LastSendTime, so each of the three changes only through its own setter.
	 */
	@SerializedName("SendCount")
	private  Long SendCount;            
	@SerializedName("CreatePerson")
	private  String CreatePerson; 
	/**
	 * OrderID and OrdersProductsID are Longs while ProductsSKUID, FromPEID and ProductPEID are
	 * Strings, so comparing ids across these fields needs a conversion.
	 */
	@SerializedName("OrderID")
	private  Long OrderID;
	@SerializedName("BatchCode")
	private  String BatchCode;
	@SerializedName("OrdersProductsID")
	private  Long OrdersProductsID;
	@SerializedName("UseState")
	private  String UseState;
	@SerializedName("PEBeginTime")
	private  Long PEBeginTime;
	
	@SerializedName("ProductPEID")
	private  String ProductPEID;

	public String getProductPEID() {
		return ProductPEID;
	}

	public void setProductPEID(String productPEID) {
		ProductPEID = productPEID;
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

	public String getBatchCode() {
		return BatchCode;
	}

	public void setBatchCode(String batchCode) {
		BatchCode = batchCode;
	}

	public Long getOrdersProductsID() {
		return OrdersProductsID;
	}

	public void setOrdersProductsID(Long ordersProductsID) {
		OrdersProductsID = ordersProductsID;
	}

	public String getUseState() {
		return UseState;
	}

	public void setUseState(String useState) {
		UseState = useState;
	}

	public Long getPEBeginTime() {
		return PEBeginTime;
	}

	public void setPEBeginTime(Long pEBeginTime) {
		PEBeginTime = pEBeginTime;
	}

	public Long getSaleTime() {
		return SaleTime;
	}

	public void setSaleTime(Long saleTime) {
		SaleTime = saleTime;
	}

	public String getSaleState() {
		return SaleState;
	}

	public void setSaleState(String saleState) {
		SaleState = saleState;
	}

	public String getIsRebuild() {
		return IsRebuild;
	}

	public void setIsRebuild(String isRebuild) {
		IsRebuild = isRebuild;
	}

	public Long getSendCount() {
		return SendCount;
	}

	public void setSendCount(Long sendCount) {
		SendCount = sendCount;
	}

	public Long getProductsID() {
		return ProductsID;
	}

	public void setProductsID(Long productsID) {
		ProductsID = productsID;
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

	public Long getLastSendTime() {
		return LastSendTime;
	}

	public void setLastSendTime(Long lastSendTime) {
		LastSendTime = lastSendTime;
	}

	public String getProductsSKUID() {
		return ProductsSKUID;
	}

	public void setProductsSKUID(String productsSKUID) {
		ProductsSKUID = productsSKUID;
	}

	public String getPECode() {
		return PECode;
	}

	public void setPECode(String pECode) {
		PECode = pECode;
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

	public Long getPEEndTime() {
		return PEEndTime;
	}

	public void setPEEndTime(Long pEEndTime) {
		PEEndTime = pEEndTime;
	}

	public Long getPostTime() {
		return PostTime;
	}

	public void setPostTime(Long postTime) {
		PostTime = postTime;
	}

	public Long getFirstSendTime() {
		return FirstSendTime;
	}

	public void setFirstSendTime(Long firstSendTime) {
		FirstSendTime = firstSendTime;
	}

	public String getFromPEID() {
		return FromPEID;
	}

	public void setFromPEID(String fromPEID) {
		FromPEID = fromPEID;
	}

	public String getPEPassword() {
		return PEPassword;
	}

	public void setPEPassword(String pEPassword) {
		PEPassword = pEPassword;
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
	 * Declared after the accessors. Java resolves fields anywhere in the class body, so
	 * getUpdateTime above compiles, and Gson still maps this field by its annotation.
	 */
	@SerializedName("UpdateTime")
	private  Long UpdateTime;

	/**最后一次提取时间*/
	@SerializedName("LastSendTime")
	private  Long LastSendTime;
	
}

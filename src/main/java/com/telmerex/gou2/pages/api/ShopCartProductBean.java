/*
 * Holds one shopping-cart line: product and SKU identity, prices, quantity, stock, audit fields,
 * UI-only flags and an optional promotion tag. The stored fields are set and read unchanged.
 * Prices, counts and stock are boxed, so any of them may be null. The UI flags start at fixed
 * defaults (selected, selection editable, quantity not in edit mode, edit quantity 100) and change
 * only through their setters.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class ShopCartProductBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String CreatePerson;
    /**
     * Prices are boxed Double, so an unset price is null, and using it in arithmetic unboxes it
     * and throws NullPointerException.
     */
    private Double CreateCost;
    private Double CreatePrice;
    private Long CreateTime;
    private Long DeleteTime;
    /**
     * IsDelete is a string rather than a boolean, and nothing here limits which values it takes.
     */
    private String IsDelete;
    private String OrderCode;
    private Double PointsPrice;
    private String ProductNo;
    private String ProductsSKUID;
    /**
     * ProductsID is a String here, while the refund and specification beans in this package hold
     * product ids as Long, so comparing across them needs a conversion.
     */
    private String ProductsID;
    private String ProductsSKUName;
    private String Remark;
    private String RepresentImgUrl;
    private String SKURemark;
    private String ShoppingCartID;
    private String ProductsName;
    private String State;
    /**
     * ProductsNumber and Stock are set independently; no setter compares the count with the stock
     * or rejects zero or negative values.
     */
    private Integer ProductsNumber;
    private Integer Stock;
    /**
     * SumPrice is stored as given; nothing here computes it from CreatePrice and ProductsNumber,
     * so it can disagree with them.
     */
    private Double SumPrice;
    private String UpdatePerson;
    private String UserID;
    private Long UpdateTime;
    
    //是否选中，默认：true；UI中是否可编辑,false代表选中不能编辑，true编辑；编辑状态下可选中不能选中，poductnum编辑数量默认100
    private boolean issSelectitem=true,isEditNum,isEditSelectitem=true;
  
    
    /**
     * poductNum is a primitive int kept apart from ProductsNumber; setPoductNum stores any int,
     * including zero or a negative value, and neither field updates the other.
     */
    private int poductNum=100;
    
    /**
     * The field shares its type's name, so inside this class the simple name SalesPromotionTag
     * resolves to this field, because Java prefers a variable when a name is ambiguous; use the
     * package-qualified name to reach the type.
     */
    private SalesPromotionTag SalesPromotionTag;

    public String getProductsID() {
        return ProductsID;
    }

    public void setProductsID(String productsID) {
        ProductsID = productsID;
    }

    public SalesPromotionTag getSalesPromotionTag() {
        return SalesPromotionTag;
    }

    public void setSalesPromotionTag(SalesPromotionTag salesPromotionTag) {
        SalesPromotionTag = salesPromotionTag;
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

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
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

    public void setProductsNumber(Integer productsNumber) {
        ProductsNumber = productsNumber;
    }

    public Integer getStock() {
        return Stock;
    }

    public void setStock(Integer stock) {
        Stock = stock;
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

    public String getProductsName() {
        return ProductsName;
    }

    public void setProductsName(String productsName) {
        ProductsName = productsName;
    }

    public Double getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        SumPrice = sumPrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getProductNo() {
        return ProductNo;
    }

    public void setProductNo(String productNo) {
        ProductNo = productNo;
    }

 /**
  * The setter drops the leading "is", so isEditNum() pairs with setEditNum(boolean) and bean tools
  * see one property named editNum.
  */
 public boolean isEditNum() {
        return isEditNum;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to reach the field; without
     * it the parameter would be assigned to itself.
     */
    public void setEditNum(boolean isEditNum) {
        this.isEditNum = isEditNum;
    }

    public boolean isIssSelectitem() {
        return issSelectitem;
    }

    public void setIssSelectitem(boolean issSelectitem) {
        this.issSelectitem = issSelectitem;
    }

    public int getPoductNum() {
        return poductNum;
    }

    public void setPoductNum(int poductNum) {
        this.poductNum = poductNum;
    }

    public boolean isEditSelectitem() {
        return isEditSelectitem;
    }

    public void setEditSelectitem(boolean isEditSelectitem) {
        this.isEditSelectitem = isEditSelectitem;
    }
    
 

}

/*
 * Holds one company's site configuration as a plain data object. It carries text such as titles,
 * tips, addresses and registration data, image and style paths, audit timestamps and limits, flags
 * for payment and feature options, and two nested beans for banner and company activity content.
 * Each private field has a getter and a setter that read or write it directly, with no validation,
 * conversion or shared logic, so a caller gets back exactly what was stored. Instances can go
 * through Java serialization, which writes every field value, the nested beans included.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class TaiheConfigBean implements Serializable {
    /**
     * Java uses this fixed value instead of one computed from the class shape. Adding or removing
     * fields therefore does not by itself stop older serialized instances from loading, and fields
     * absent from the stream come back at their type defaults.
     */
    private static final long serialVersionUID = 1L;
    private String FestivalTip;
    private String ToCHomePage;
    private String CompanySysTitle;//	系统标题
    private String Address;//	联系公司地址
    private String AppImgurl;
    private String BussCity;//	所属城市
    private String BussProvince;//	所属省份
    private String CSSPath;//	前台CSS路径
    private String ClientPWD;//	客户端密码
    private String CreatePerson;
    /**
     * CreateTime and UpdateTime are Long wrappers, so they read null rather than zero until set.
     */
    private Long CreateTime;
    /**
     * IsSendEmail is a Boolean wrapper with three states: null, true and false. The primitive
     * boolean flags further down start as false instead, and they can never be null.
     */
    private Boolean IsSendEmail;
    private String LogoUrl;//	LOGO图
    private String PictruesLink;
    private String PictruesUrl;
    private String WarmingTip;//	欢迎词
    private String TradeMarkUrl;//	商标等级图
    private String Url;//	公司网址
    private String UpdatePerson;
    private String Introducation;//	系统简介
    private Long UpdateTime;
    private String EnName;//	英文缩写
    private String Remark;
    private String Property;
    private String TimelyIncentivesTip;//	及时激励文字
    private String NSelectNTip;//	y选x提示文字
    private String Name;
    private String ID;
    private String FullName;//	全名
    private String RegProvince;//	区域省级
    private String RegCity;//	区域市级
    private String RegNo;//	营业执照号码
    private String MonetaryUnit;//	货币单位
    private String Email;
    private String ZipCode;
    /**
     * Points is stored exactly as given. Nothing in this class rounds it to the Scale setting,
     * which is kept separately as a String.
     */
    private Double Points;
    private Long AllowEmpNumber;//	允许员工人数
    private String Scale;//	保留小数点
    private Long SelectedFestivalMaxNumber;
    private String State;
    /**
     * Both charge limits are Strings, so a caller that needs a number must parse the text and
     * handle values that are not numeric.
     */
    private String CompanyChargeLimited;//	公用额度
    private String EmployeeChargeLimited;//	个人额度
    private String FocusImg;//	首页焦点图
    private String GiffGaffPointsAlias;//	积分别名
    private String LoginTopImg;//	登录页面顶部图片
    private Long Switch2In5;//	是否用2de5
    /**
     * As a primitive, this flag reads false on a new object and after deserializing a stream that
     * lacks it, so an unset value behaves the same as off.
     */
    private boolean IsUseCashOnDelivery;//	是否显示货到付款
    private boolean IsUseOnlinePay;//	是否使用在线支付
    /**
     * A non-null value here or in BusinessCircle must itself be Serializable. Otherwise writing
     * this object with Java serialization throws NotSerializableException.
     */
    private BannerBean bannerBean;//	新闻轮播图
    private BusinessCirclesBean BusinessCircle;//	企业活动
    private boolean InviteFunctionOnOff;
    private boolean BenefitGiftOnOff;

    public boolean isUseCashOnDelivery() {
        return IsUseCashOnDelivery;
    }

    public void setIsUseCashOnDelivery(boolean isUseCashOnDelivery) {
        IsUseCashOnDelivery = isUseCashOnDelivery;
    }

    public boolean isUseOnlinePay() {
        return IsUseOnlinePay;
    }

    public void setIsUseOnlinePay(boolean isUseOnlinePay) {
        IsUseOnlinePay = isUseOnlinePay;
    }

    public String getMonetaryUnit() {
        return MonetaryUnit;
    }

    public void setMonetaryUnit(String monetaryUnit) {
        MonetaryUnit = monetaryUnit;
    }


    public String getBussCity() {
        return BussCity;
    }

    public void setBussCity(String bussCity) {
        BussCity = bussCity;
    }

    public Long getSelectedFestivalMaxNumber() {
        return SelectedFestivalMaxNumber;
    }

    public void setSelectedFestivalMaxNumber(Long selectedFestivalMaxNumber) {
        SelectedFestivalMaxNumber = selectedFestivalMaxNumber;
    }

    public String getUpdatePerson() {
        return UpdatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        UpdatePerson = updatePerson;
    }


    public String getLoginTopImg() {
        return LoginTopImg;
    }

    public void setLoginTopImg(String loginTopImg) {
        LoginTopImg = loginTopImg;
    }


    public Long getSwitch2In5() {
        return Switch2In5;
    }

    public void setSwitch2In5(Long switch2In5) {
        Switch2In5 = switch2In5;
    }


    public String getRegProvince() {
        return RegProvince;
    }

    public void setRegProvince(String regProvince) {
        RegProvince = regProvince;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }


    public String getRegCity() {
        return RegCity;
    }

    public void setRegCity(String regCity) {
        RegCity = regCity;
    }

    public String getCompanySysTitle() {
        return CompanySysTitle;
    }

    public void setCompanySysTitle(String companySysTitle) {
        CompanySysTitle = companySysTitle;
    }


    public Long getTimeOutInternal() {
        return TimeOutInternal;
    }

    public void setTimeOutInternal(Long timeOutInternal) {
        TimeOutInternal = timeOutInternal;
    }

    /**
     * The field is declared after its accessors, which Java allows because field position in a
     * class body does not affect access from methods. Like the other Long fields, it stays null
     * until set.
     */
    private Long TimeOutInternal;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }


    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }


    public String getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this. is required. A bare ID = ID would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIntroducation() {
        return Introducation;
    }

    public void setIntroducation(String introducation) {
        Introducation = introducation;
    }


    public String getClientPWD() {
        return ClientPWD;
    }

    public void setClientPWD(String clientPWD) {
        ClientPWD = clientPWD;
    }

    public String getFocusImg() {
        return FocusImg;
    }

    public void setFocusImg(String focusImg) {
        FocusImg = focusImg;
    }


    public String getScale() {
        return Scale;
    }

    public void setScale(String scale) {
        Scale = scale;
    }


    public String getEnName() {
        return EnName;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }


    public String getFestivalTip() {
        return FestivalTip;
    }

    public void setFestivalTip(String festivalTip) {
        FestivalTip = festivalTip;
    }


    public String getCreatePerson() {
        return CreatePerson;
    }

    public void setCreatePerson(String createPerson) {
        CreatePerson = createPerson;
    }


    public String getTimelyIncentivesTip() {
        return TimelyIncentivesTip;
    }

    public void setTimelyIncentivesTip(String timelyIncentivesTip) {
        TimelyIncentivesTip = timelyIncentivesTip;
    }

    /**
     * This can return null when the flag was never set. A caller that unboxes the result into a
     * boolean then gets a NullPointerException.
     */
    public Boolean getIsSendEmail() {
        return IsSendEmail;
    }

    public void setIsSendEmail(Boolean isSendEmail) {
        IsSendEmail = isSendEmail;
    }


    public String getNSelectNTip() {
        return NSelectNTip;
    }

    /**
     * The parameter shadows the field, which is why the assignment goes through this.
     */
    public void setNSelectNTip(String NSelectNTip) {
        this.NSelectNTip = NSelectNTip;
    }


    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
    }

    public String getWarmingTip() {
        return WarmingTip;
    }

    public void setWarmingTip(String warmingTip) {
        WarmingTip = warmingTip;
    }

    /**
     * Like the other Long and Double getters, this returns null until set, so arithmetic on the
     * unboxed result needs a null check first.
     */
    public Double getPoints() {
        return Points;
    }

    public void setPoints(Double points) {
        Points = points;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getGiffGaffPointsAlias() {
        return GiffGaffPointsAlias;
    }

    public void setGiffGaffPointsAlias(String giffGaffPointsAlias) {
        GiffGaffPointsAlias = giffGaffPointsAlias;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getToCHomePage() {
        return ToCHomePage;
    }

    public void setToCHomePage(String toCHomePage) {
        ToCHomePage = toCHomePage;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCompanyChargeLimited() {
        return CompanyChargeLimited;
    }

    public void setCompanyChargeLimited(String companyChargeLimited) {
        CompanyChargeLimited = companyChargeLimited;
    }

    public String getEmployeeChargeLimited() {
        return EmployeeChargeLimited;
    }

    public void setEmployeeChargeLimited(String employeeChargeLimited) {
        EmployeeChargeLimited = employeeChargeLimited;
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

    public String getBussProvince() {
        return BussProvince;
    }

    public void setBussProvince(String bussProvince) {
        BussProvince = bussProvince;
    }

    public String getPictruesLink() {
        return PictruesLink;
    }

    public void setPictruesLink(String pictruesLink) {
        PictruesLink = pictruesLink;
    }

    public String getPictruesUrl() {
        return PictruesUrl;
    }

    public void setPictruesUrl(String pictruesUrl) {
        PictruesUrl = pictruesUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTradeMarkUrl() {
        return TradeMarkUrl;
    }

    public void setTradeMarkUrl(String tradeMarkUrl) {
        TradeMarkUrl = tradeMarkUrl;
    }


    public String getCSSPath() {
        return CSSPath;
    }

    /**
     * The parameter shadows the field, so this. is what makes the setter write the field.
     */
    public void setCSSPath(String CSSPath) {
        this.CSSPath = CSSPath;
    }

    public String getRegNo() {
        return RegNo;
    }

    public void setRegNo(String regNo) {
        RegNo = regNo;
    }

    public Long getAllowEmpNumber() {
        return AllowEmpNumber;
    }

    public void setAllowEmpNumber(Long allowEmpNumber) {
        AllowEmpNumber = allowEmpNumber;
    }

    public String getAppImgurl() {
        return AppImgurl;
    }

    public void setAppImgurl(String appImgurl) {
        AppImgurl = appImgurl;
    }

    public String getAPPPictureLink() {
        return APPPictureLink;
    }

    public void setAPPPictureLink(String APPPictureLink) {
        this.APPPictureLink = APPPictureLink;
    }

    /**
     * Unlike the other String fields, this one starts as an empty string, so the getter on a
     * freshly built object returns "" rather than null. Java deserialization does not run field
     * initializers of a Serializable class, so a stream without this field leaves it null.
     */
    private String APPPictureLink="";

    /**
     * Returns the stored reference itself, with no copy made, so changes made through the returned
     * object show up in this configuration.
     */
    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }


    public BusinessCirclesBean getBusinessCircle() {
        return BusinessCircle;
    }

    public void setBusinessCircle(BusinessCirclesBean businessCircle) {
        BusinessCircle = businessCircle;
    }


    /**
     * The flag reads false until setInviteFunctionOnOff(true) is called; BenefitGiftOnOff below
     * works the same way.
     */
    public boolean isInviteFunctionOnOff() {
        return InviteFunctionOnOff;
    }

    public void setInviteFunctionOnOff(boolean inviteFunctionOnOff) {
        InviteFunctionOnOff = inviteFunctionOnOff;
    }

    public boolean isBenefitGiftOnOff() {
        return BenefitGiftOnOff;
    }

    public void setBenefitGiftOnOff(boolean benefitGiftOnOff) {
        BenefitGiftOnOff = benefitGiftOnOff;
    }
}

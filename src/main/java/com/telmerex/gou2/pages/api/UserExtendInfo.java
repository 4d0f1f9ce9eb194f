/*
 * Holds a user's extended profile: personal details, job details, created and updated audit
 * fields, and invitation-code data. Each field is stored and returned unchanged through its getter
 * and setter. Dates such as Birthday, CompanyAge and MerryDate are Long values, and yes/no
 * settings such as IsMarried and IsSharePoint are Strings, so reading them correctly is left to
 * callers. IsValidInviteCode is the only primitive boolean.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class UserExtendInfo implements Serializable {

    /**
     * The serial version is pinned, so adding fields later does not by itself stop older
     * serialized profiles from loading; new fields then arrive as null or false.
     */
    private static final long serialVersionUID = 1L;
	/**
	 * The Long date fields stay null until set, and unboxing them without a check throws a
	 * NullPointerException.
	 */
	private Long Birthday;		//生日
	private Long CompanyAge;		//入职时间
	private String CompanyName;		//公司名称
	private String CreatePerson;		//创建人
	private Long CreateTime;		//创建时间
	private String Department;		//部门
	private String Function;		//职能
	private String IDCard;		//身份证号码
	private String IDType;		//证件类型
	private String IconUrl;		//头像
	private String IsCalendarAlarm;		//同步手机爱做表
	private String IsLunarCalendar;		//公历农历差别
	private String IsMarried;		//是否结婚
	/**
	 * The setter accepts any string, so a value other than the two codes listed is stored as
	 * given.
	 */
	private String IsSharePoint;		//是否允许好友访问，0：不允许，1:允许
	private String JobLevel;		//职位级别
	private String JobNumber;		//工号
	private String JobState;		//就业状态（在职，离职，试用）
	private Long MerryDate;		//结婚日期
	private String Nationality;		//民族
	private String Position;		//职位
	private String Remark;		//备注
	private String Sex;		//性别
	private String UpdatePerson;		//修改人
	private Long UpdateTime;		//修改时间
	private String UserID;		//客户登录帐号
	private String UserName;		//客户登录姓名
	private String InvitedCode;    // 自己的邀请码
	private String InvitingCode; // 邀请（填写的） 输入邀请码
	/**
	 * As a primitive, this reads false on a new object and when deserializing a stream that lacks
	 * it.
	 */
	private boolean IsValidInviteCode;// 是否填写有效的邀请码


	public String getInvitedCode() {
		return InvitedCode;
	}

	public void setInvitedCode(String invitedCode) {
		InvitedCode = invitedCode;
	}

	public String getInvitingCode() {
		return InvitingCode;
	}

	public void setInvitingCode(String invitingCode) {
		InvitingCode = invitingCode;
	}

	/**
	 * The result is false until setIsValidInviteCode(true) is called. The stored value is whatever
	 * the caller last set, and nothing here checks InvitingCode against it.
	 */
	public boolean isIsValidInviteCode() {
		return IsValidInviteCode;
	}

	public void setIsValidInviteCode(boolean isValidInviteCode) {
		IsValidInviteCode = isValidInviteCode;
	}

	public Long getBirthday() {
		return Birthday;
	}

	public void setBirthday(Long birthday) {
		Birthday = birthday;
	}

	public Long getCompanyAge() {
		return CompanyAge;
	}

	public void setCompanyAge(Long companyAge) {
		CompanyAge = companyAge;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getCreatePerson() {
		return CreatePerson;
	}

	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}

	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}

	public String getDepartment() {
		return Department;
	}

	public void setDepartment(String department) {
		Department = department;
	}

	public String getFunction() {
		return Function;
	}

	public void setFunction(String function) {
		Function = function;
	}

	public String getIDCard() {
		return IDCard;
	}

	/**
	 * The parameter shares the field's name, so this. is needed; without it the field would stay
	 * unchanged.
	 */
	public void setIDCard(String IDCard) {
		this.IDCard = IDCard;
	}

	public String getIDType() {
		return this.IDType;
	}

	public void setIDType(String IDType) {
		this.IDType = IDType;
	}

	public String getIconUrl() {
		return IconUrl; 
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

	public String getIsCalendarAlarm() {
		return IsCalendarAlarm;
	}

	public void setIsCalendarAlarm(String isCalendarAlarm) {
		IsCalendarAlarm = isCalendarAlarm;
	}

	public String getIsLunarCalendar() {
		return IsLunarCalendar;
	}

	public void setIsLunarCalendar(String isLunarCalendar) {
		IsLunarCalendar = isLunarCalendar;
	}

	public String getIsMarried() {
		return IsMarried;
	}

	public void setIsMarried(String isMarried) {
		IsMarried = isMarried;
	}

	public String getIsSharePoint() {
		return IsSharePoint;
	}

	public void setIsSharePoint(String isSharePoint) {
		IsSharePoint = isSharePoint;
	}

	public String getJobLevel() {
		return JobLevel;
	}

	public void setJobLevel(String jobLevel) {
		JobLevel = jobLevel;
	}

	public String getJobNumber() {
		return JobNumber;
	}

	public void setJobNumber(String jobNumber) {
		JobNumber = jobNumber;
	}

	public String getJobState() {
		return JobState;
	}

	public void setJobState(String jobState) {
		JobState = jobState;
	}

	public Long getMerryDate() {
		return MerryDate;
	}

	public void setMerryDate(Long merryDate) {
		MerryDate = merryDate;
	}

	public String getNationality() {
		return Nationality;
	}

	public void setNationality(String nationality) {
		Nationality = nationality;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getUpdatePerson() {
		return UpdatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		UpdatePerson = updatePerson;
	}

	/**
	 * UpdateTime is a Long here, while UpdateInfo keeps its UpdateTime as a String, so the two are
	 * not directly comparable.
	 */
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

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}
	

}

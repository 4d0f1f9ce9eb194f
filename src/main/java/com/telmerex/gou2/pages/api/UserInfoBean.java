/*
 * Holds one user's profile as a flat, mutable, serializable record of forty-eight private fields.
 * Every field has a plain getter and setter that store and return the value as given, with no
 * checks or conversion, so null is accepted wherever the type allows it. equals and hashCode both
 * walk the same forty-two fields in the same alphabetical order. The three invite-code fields and
 * the three fields declared at the bottom of the class take no part in them. Because hashCode
 * reads mutable fields, a bean changed after being added to a HashSet or used as a HashMap key can
 * stop being found there.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class UserInfoBean implements Serializable
{
	/**
	 * Fixed at 1L, so Java serialization keeps accepting streams written before fields were added
	 * or removed: added fields read back as their defaults, and fields missing from the class are
	 * skipped.
	 */
	private static final long serialVersionUID = 1L;
	private String LoginState;
	private String UserType;
	private String JobState;
	private String State;
	private String BatchCode;
	private String UserID;
	private String UserName;
	private String Password;
	/**
	 * A boxed Double, so it can be null, unlike the primitive Points below. Both equals paths
	 * still compare by bit pattern, because Double.equals uses doubleToLongBits.
	 */
	private Double FreezingPoints;
	private String Telephone;
	private String EMail;
	private String UserAccounts;
	/**
	 * Birthday, CreateTime, MerryDate and CompanyAge are boxed Longs, so an unset value is null
	 * rather than 0, and a caller that unboxes it throws NullPointerException.
	 */
	private Long Birthday;
	private String CompanyID;
	private String CompanyName;
	private String Position;
	private String JobLevel;
	private String JobNumber;
	private String IDType;
	private String IDCard;
	private String Function;
	private String Sex;
	private String IsMarried;
	private String CreatePerson;
	private Long CreateTime;
	private String IsBatch;
	private Long MerryDate;
	private String InvitingCode;
	private String InvitedCode;
	/**
	 * A primitive boolean, so it defaults to false and can never be null. It is one of the fields
	 * that equals and hashCode ignore, together with InvitingCode and InvitedCode.
	 */
	private boolean IsValidInviteCode;
	private String ShowImg;
	private String Remark;
	private Long CompanyAge;
	private String Department;
	private String IconUrl;
	private String BenefitCenterId;
	/**
	 * A primitive double that defaults to 0.0. In equals and hashCode it is compared through its
	 * bit pattern, not with ==.
	 */
	private double Points;
	private String IsSharePoint;
	private String Nationality;
	/**
	 * These Boolean wrappers have three states: null when never set, true or false. equals treats
	 * null as distinct from false.
	 */
	private Boolean IsSetFestival;
	private Boolean IsSetPassword;
	private Boolean IsSetTelephone;
	private String IsLunarCalendar;
	private String IsCalendarAlarm ;
	private Boolean IsSetPaypassword;
	
	public String getInvitedCode() {
		return InvitedCode;
	}
	public void setInvitedCode(String invitedCode) {
		this.InvitedCode = invitedCode;
	}
	public String getInvitingCode() {
		return InvitingCode;
	}
	public void setInvitingCode(String invitingCode) {
		this.InvitingCode = invitingCode;
	}
	/**
	 * The "is" prefix plus the capitalised field name gives a boolean getter name that JavaBeans
	 * introspection recognises for this primitive field.
	 */
	public boolean isIsValidInviteCode() {
		return IsValidInviteCode;
	}
	public void setIsValidInviteCode(boolean isValidInviteCode) {
		this.IsValidInviteCode = isValidInviteCode;
	}
	public String getEMail() {
		return EMail;
	}
	public void setEMail(String eMail) {
		EMail = eMail;
	}
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	/**
	 * May return null. Callers that do arithmetic on it must check for null before unboxing.
	 */
	public Double getFreezingPoints() {
		return FreezingPoints;
	}
	public void setFreezingPoints(Double freezingPoints) {
		FreezingPoints = freezingPoints;
	}
	public String getIsSharePoint() {
		return IsSharePoint;
	}
	public void setIsSharePoint(String isSharePoint) {
		IsSharePoint = isSharePoint;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getBatchCode() {
		return BatchCode;
	}
	public void setBatchCode(String batchCode) {
		BatchCode = batchCode;
	}
	public String getIDCard() {
		return IDCard;
	}
	public void setIDCard(String iDCard) {
		IDCard = iDCard;
	}
	public String getIsLunarCalendar() {
		return IsLunarCalendar;
	}
	public void setIsLunarCalendar(String isLunarCalendar) {
		IsLunarCalendar = isLunarCalendar;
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
	public String getIsMarried() {
		return IsMarried;
	}
	public void setIsMarried(String isMarried) {
		IsMarried = isMarried;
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
	/**
	 * Returns the wrapper as stored, so it may be null; the same holds for the other Boolean
	 * getters.
	 */
	public Boolean getIsSetFestival() {
		return IsSetFestival;
	}
	public void setIsSetFestival(Boolean isSetFestival) {
		IsSetFestival = isSetFestival;
	}
	public String getDepartment() {
		return Department;
	}
	public void setDepartment(String department) {
		Department = department;
	}
	public Long getMerryDate() {
		return MerryDate;
	}
	public void setMerryDate(Long merryDate) {
		MerryDate = merryDate;
	}
	public String getLoginState() {
		return LoginState;
	}
	public void setLoginState(String loginState) {
		LoginState = loginState;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getUserType() {
		return UserType;
	}
	public void setUserType(String userType) {
		UserType = userType;
	}
	public String getJobNumber() {
		return JobNumber;
	}
	public void setJobNumber(String jobNumber) {
		JobNumber = jobNumber;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}
	public String getCreatePerson() {
		return CreatePerson;
	}
	public void setCreatePerson(String createPerson) {
		CreatePerson = createPerson;
	}
	public String getFunction() {
		return Function;
	}
	public void setFunction(String function) {
		Function = function;
	}
	public Boolean getIsSetPassword() {
		return IsSetPassword;
	}
	public void setIsSetPassword(Boolean isSetPassword) {
		IsSetPassword = isSetPassword;
	}
	public String getBenefitCenterId() {
		return BenefitCenterId;
	}
	public void setBenefitCenterId(String benefitCenterId) {
		BenefitCenterId = benefitCenterId;
	}
	public String getIconUrl() {
		return IconUrl;
	}
	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getUserAccounts() {
		return UserAccounts;
	}
	public void setUserAccounts(String userAccounts) {
		UserAccounts = userAccounts;
	}
	public Boolean getIsSetPaypassword() {
		return IsSetPaypassword;
	}
	public void setIsSetPaypassword(Boolean isSetPaypassword) {
		IsSetPaypassword = isSetPaypassword;
	}
	/**
	 * Never null, and 0.0 until set.
	 */
	public double getPoints() {
		return Points;
	}
	public void setPoints(double points) {
		Points = points;
	}
	public String getNationality() {
		return Nationality;
	}
	public void setNationality(String nationality) {
		Nationality = nationality;
	}
	public String getJobState() {
		return JobState;
	}
	public void setJobState(String jobState) {
		JobState = jobState;
	}
	public Boolean getIsSetTelephone() {
		return IsSetTelephone;
	}
	public void setIsSetTelephone(Boolean isSetTelephone) {
		IsSetTelephone = isSetTelephone;
	}
	public String getIsCalendarAlarm() {
		return IsCalendarAlarm;
	}
	public void setIsCalendarAlarm(String isCalendarAlarm) {
		IsCalendarAlarm = isCalendarAlarm;
	}
	public String getJobLevel() {
		return JobLevel;
	}
	public void setJobLevel(String jobLevel) {
		JobLevel = jobLevel;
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
	public String getIDType() {
		return IDType;
	}
	public void setIDType(String iDType) {
		IDType = iDType;
	}
	public String getIsBatch() {
		return IsBatch;
	}
	public void setIsBatch(String isBatch) {
		IsBatch = isBatch;
	}
	public String getPosition() {
		return Position;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public String getShowImg() {
		return ShowImg;
	}
	public void setShowImg(String showImg) {
		ShowImg = showImg;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	/**
	 * Builds the hash with the usual prime-31 scheme: result starts at 1, and each field in turn
	 * gives result = 31 * result + that field's hash, with null counting as 0. For example, a null
	 * BatchCode makes the first step 31 * 1 + 0 = 31. Int overflow wraps silently, which is
	 * harmless here. The fields and their order match equals, so equal beans always get equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((BatchCode == null) ? 0 : BatchCode.hashCode());
		result = prime * result
				+ ((BenefitCenterId == null) ? 0 : BenefitCenterId.hashCode());
		result = prime * result
				+ ((Birthday == null) ? 0 : Birthday.hashCode());
		result = prime * result
				+ ((CompanyAge == null) ? 0 : CompanyAge.hashCode());
		result = prime * result
				+ ((CompanyID == null) ? 0 : CompanyID.hashCode());
		result = prime * result
				+ ((CompanyName == null) ? 0 : CompanyName.hashCode());
		result = prime * result
				+ ((CreatePerson == null) ? 0 : CreatePerson.hashCode());
		result = prime * result
				+ ((CreateTime == null) ? 0 : CreateTime.hashCode());
		result = prime * result
				+ ((Department == null) ? 0 : Department.hashCode());
		result = prime * result + ((EMail == null) ? 0 : EMail.hashCode());
		result = prime * result
				+ ((FreezingPoints == null) ? 0 : FreezingPoints.hashCode());
		result = prime * result
				+ ((Function == null) ? 0 : Function.hashCode());
		result = prime * result + ((IDCard == null) ? 0 : IDCard.hashCode());
		result = prime * result + ((IDType == null) ? 0 : IDType.hashCode());
		result = prime * result + ((IconUrl == null) ? 0 : IconUrl.hashCode());
		result = prime * result
				+ ((IsBatch == null) ? 0 : IsBatch.hashCode());
		result = prime * result
				+ ((IsCalendarAlarm == null) ? 0 : IsCalendarAlarm.hashCode());
		result = prime * result
				+ ((IsLunarCalendar == null) ? 0 : IsLunarCalendar.hashCode());
		result = prime * result
				+ ((IsMarried == null) ? 0 : IsMarried.hashCode());
		result = prime * result
				+ ((IsSetFestival == null) ? 0 : IsSetFestival.hashCode());
		result = prime * result
				+ ((IsSetPassword == null) ? 0 : IsSetPassword.hashCode());
		result = prime * result
				+ ((IsSetPaypassword == null) ? 0 : IsSetPaypassword.hashCode());
		result = prime * result
				+ ((IsSetTelephone == null) ? 0 : IsSetTelephone.hashCode());
		result = prime * result
				+ ((IsSharePoint == null) ? 0 : IsSharePoint.hashCode());
		result = prime * result
				+ ((JobLevel == null) ? 0 : JobLevel.hashCode());
		result = prime * result
				+ ((JobNumber == null) ? 0 : JobNumber.hashCode());
		result = prime * result
				+ ((JobState == null) ? 0 : JobState.hashCode());
		result = prime * result
				+ ((LoginState == null) ? 0 : LoginState.hashCode());
		result = prime * result
				+ ((MerryDate == null) ? 0 : MerryDate.hashCode());
		result = prime * result
				+ ((Nationality == null) ? 0 : Nationality.hashCode());
		result = prime * result
				+ ((Password == null) ? 0 : Password.hashCode());
		// Points is a primitive, so it has no hashCode method to call and is folded by hand
		// instead.
		long temp;
		temp = Double.doubleToLongBits(Points);
		// XORing the high 32 bits into the low ones before the int cast keeps both halves of the
		// bit pattern in play; this matches Double.hashCode. For example, 0.0 has bits 0 and adds
		// 0, while -0.0 has bits 0x8000000000000000, which folds to 0x8000000080000000 and casts
		// to 0x80000000.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result
				+ ((Position == null) ? 0 : Position.hashCode());
		result = prime * result + ((Remark == null) ? 0 : Remark.hashCode());
		result = prime * result + ((Sex == null) ? 0 : Sex.hashCode());
		result = prime * result + ((ShowImg == null) ? 0 : ShowImg.hashCode());
		result = prime * result + ((State == null) ? 0 : State.hashCode());
		result = prime * result
				+ ((Telephone == null) ? 0 : Telephone.hashCode());
		result = prime * result
				+ ((UserAccounts == null) ? 0 : UserAccounts.hashCode());
		result = prime * result + ((UserID == null) ? 0 : UserID.hashCode());
		result = prime * result
				+ ((UserName == null) ? 0 : UserName.hashCode());
		result = prime * result
				+ ((UserType == null) ? 0 : UserType.hashCode());
		// Fields outside the compared set, such as DesignatedPoints, do not affect this value.
		return result;
	}
	/**
	 * Checks the same forty-two fields as hashCode, returning false at the first mismatch. Two
	 * nulls in the same field count as equal, and null against a value does not.
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity short-cut, which also makes equals reflexive without walking the fields.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses the exact runtime class rather than instanceof, so an instance of any subclass is
		// never equal to a plain UserInfoBean, and the relation stays symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The cast is safe because the class check above has passed.
		UserInfoBean other = (UserInfoBean) obj;
		// Each block below follows the same null-safe pattern: when this side is null, the other
		// must also be null; otherwise the other value is compared with this value's equals, which
		// returns false for null.
		if (BatchCode == null) {
			if (other.BatchCode != null) {
				return false;
			}
		} else if (!BatchCode.equals(other.BatchCode)) {
			return false;
		}
		if (BenefitCenterId == null) {
			if (other.BenefitCenterId != null) {
				return false;
			}
		} else if (!BenefitCenterId.equals(other.BenefitCenterId)) {
			return false;
		}
		if (Birthday == null) {
			if (other.Birthday != null) {
				return false;
			}
		} else if (!Birthday.equals(other.Birthday)) {
			return false;
		}
		if (CompanyAge == null) {
			if (other.CompanyAge != null) {
				return false;
			}
		} else if (!CompanyAge.equals(other.CompanyAge)) {
			return false;
		}
		if (CompanyID == null) {
			if (other.CompanyID != null) {
				return false;
			}
		} else if (!CompanyID.equals(other.CompanyID)) {
			return false;
		}
		if (CompanyName == null) {
			if (other.CompanyName != null) {
				return false;
			}
		} else if (!CompanyName.equals(other.CompanyName)) {
			return false;
		}
		if (CreatePerson == null) {
			if (other.CreatePerson != null) {
				return false;
			}
		} else if (!CreatePerson.equals(other.CreatePerson)) {
			return false;
		}
		if (CreateTime == null) {
			if (other.CreateTime != null) {
				return false;
			}
		} else if (!CreateTime.equals(other.CreateTime)) {
			return false;
		}
		if (Department == null) {
			if (other.Department != null) {
				return false;
			}
		} else if (!Department.equals(other.Department)) {
			return false;
		}
		if (EMail == null) {
			if (other.EMail != null) {
				return false;
			}
		} else if (!EMail.equals(other.EMail)) {
			return false;
		}
		// Double.equals compares bit patterns, so two NaN values match here, while 0.0 and -0.0 do
		// not.
		if (FreezingPoints == null) {
			if (other.FreezingPoints != null) {
				return false;
			}
		} else if (!FreezingPoints.equals(other.FreezingPoints)) {
			return false;
		}
		if (Function == null) {
			if (other.Function != null) {
				return false;
			}
		} else if (!Function.equals(other.Function)) {
			return false;
		}
		if (IDCard == null) {
			if (other.IDCard != null) {
				return false;
			}
		} else if (!IDCard.equals(other.IDCard)) {
			return false;
		}
		if (IDType == null) {
			if (other.IDType != null) {
				return false;
			}
		} else if (!IDType.equals(other.IDType)) {
			return false;
		}
		if (IconUrl == null) {
			if (other.IconUrl != null) {
				return false;
			}
		} else if (!IconUrl.equals(other.IconUrl)) {
			return false;
		}
		if (IsBatch == null) {
			if (other.IsBatch != null) {
				return false;
			}
		} else if (!IsBatch.equals(other.IsBatch)) {
			return false;
		}
		if (IsCalendarAlarm == null) {
			if (other.IsCalendarAlarm != null) {
				return false;
			}
		} else if (!IsCalendarAlarm.equals(other.IsCalendarAlarm)) {
			return false;
		}
		if (IsLunarCalendar == null) {
			if (other.IsLunarCalendar != null) {
				return false;
			}
		} else if (!IsLunarCalendar.equals(other.IsLunarCalendar)) {
			return false;
		}
		if (IsMarried == null) {
			if (other.IsMarried != null) {
				return false;
			}
		} else if (!IsMarried.equals(other.IsMarried)) {
			return false;
		}
		if (IsSetFestival == null) {
			if (other.IsSetFestival != null) {
				return false;
			}
		} else if (!IsSetFestival.equals(other.IsSetFestival)) {
			return false;
		}
		if (IsSetPassword == null) {
			if (other.IsSetPassword != null) {
				return false;
			}
		} else if (!IsSetPassword.equals(other.IsSetPassword)) {
			return false;
		}
		if (IsSetPaypassword == null) {
			if (other.IsSetPaypassword != null) {
				return false;
			}
		} else if (!IsSetPaypassword.equals(other.IsSetPaypassword)) {
			return false;
		}
		if (IsSetTelephone == null) {
			if (other.IsSetTelephone != null) {
				return false;
			}
		} else if (!IsSetTelephone.equals(other.IsSetTelephone)) {
			return false;
		}
		if (IsSharePoint == null) {
			if (other.IsSharePoint != null) {
				return false;
			}
		} else if (!IsSharePoint.equals(other.IsSharePoint)) {
			return false;
		}
		if (JobLevel == null) {
			if (other.JobLevel != null) {
				return false;
			}
		} else if (!JobLevel.equals(other.JobLevel)) {
			return false;
		}
		if (JobNumber == null) {
			if (other.JobNumber != null) {
				return false;
			}
		} else if (!JobNumber.equals(other.JobNumber)) {
			return false;
		}
		if (JobState == null) {
			if (other.JobState != null) {
				return false;
			}
		} else if (!JobState.equals(other.JobState)) {
			return false;
		}
		if (LoginState == null) {
			if (other.LoginState != null) {
				return false;
			}
		} else if (!LoginState.equals(other.LoginState)) {
			return false;
		}
		if (MerryDate == null) {
			if (other.MerryDate != null) {
				return false;
			}
		} else if (!MerryDate.equals(other.MerryDate)) {
			return false;
		}
		if (Nationality == null) {
			if (other.Nationality != null) {
				return false;
			}
		} else if (!Nationality.equals(other.Nationality)) {
			return false;
		}
		if (Password == null) {
			if (other.Password != null) {
				return false;
			}
		} else if (!Password.equals(other.Password)) {
			return false;
		}
		// Compares bit patterns instead of using == so the rules match hashCode and
		// FreezingPoints. NaN equals NaN here, and 0.0 differs from -0.0, the reverse of what ==
		// gives.
		if (Double.doubleToLongBits(Points) != Double
				.doubleToLongBits(other.Points)) {
			return false;
		}
		if (Position == null) {
			if (other.Position != null) {
				return false;
			}
		} else if (!Position.equals(other.Position)) {
			return false;
		}
		if (Remark == null) {
			if (other.Remark != null) {
				return false;
			}
		} else if (!Remark.equals(other.Remark)) {
			return false;
		}
		if (Sex == null) {
			if (other.Sex != null) {
				return false;
			}
		} else if (!Sex.equals(other.Sex)) {
			return false;
		}
		if (ShowImg == null) {
			if (other.ShowImg != null) {
				return false;
			}
		} else if (!ShowImg.equals(other.ShowImg)) {
			return false;
		}
		if (State == null) {
			if (other.State != null) {
				return false;
			}
		} else if (!State.equals(other.State)) {
			return false;
		}
		if (Telephone == null) {
			if (other.Telephone != null) {
				return false;
			}
		} else if (!Telephone.equals(other.Telephone)) {
			return false;
		}
		if (UserAccounts == null) {
			if (other.UserAccounts != null) {
				return false;
			}
		} else if (!UserAccounts.equals(other.UserAccounts)) {
			return false;
		}
		if (UserID == null) {
			if (other.UserID != null) {
				return false;
			}
		} else if (!UserID.equals(other.UserID)) {
			return false;
		}
		if (UserName == null) {
			if (other.UserName != null) {
				return false;
			}
		} else if (!UserName.equals(other.UserName)) {
			return false;
		}
		if (UserType == null) {
			if (other.UserType != null) {
				return false;
			}
		} else if (!UserType.equals(other.UserType)) {
			return false;
		}
		// Reached only when all forty-two compared fields match. Differences in the invite-code
		// fields, CompanyClientPWD, Switch2In5 or DesignatedPoints are never detected.
		return true;
	}
	/**
	 * Plain accessor for a field declared after the methods. Where a field is declared has no
	 * effect on how it is stored or serialized.
	 */
	public String getCompanyClientPWD() {
		return CompanyClientPWD;
	}
	public void setCompanyClientPWD(String companyClientPWD) {
		CompanyClientPWD = companyClientPWD;
	}
	/**
	 * Returns a primitive long, so it reads 0 until set.
	 */
	public long getSwitch2In5() {
		return Switch2In5;
	}
	public void setSwitch2In5(long switch2In5) {
		Switch2In5 = switch2In5;
	}
	/**
	 * A primitive double that reads 0.0 until set. It takes no part in equals or hashCode.
	 */
	public double getDesignatedPoints() {
		return DesignatedPoints;
	}
	public void setDesignatedPoints(double designatedPoints) {
		DesignatedPoints = designatedPoints;
	}
	/**
	 * These three fields are serialized like the others, but equals and hashCode leave them out.
	 * Two beans that differ only here are equal and hash alike.
	 */
	private String CompanyClientPWD;
	private long Switch2In5;
	private double DesignatedPoints;
	
	
	
}

/*
 * Holds one user's profile as three parts: a UserInfoBean, a UserExtendInfo and a list of
 * UsersIn2ToN entries. Value-based equals and hashCode are built from exactly those three fields.
 * Both methods delegate to each part's own equals and hashCode and treat a null part as a distinct
 * value, so two beans match only when every part matches or is null on both sides.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 对象 ”MyUserInfo，个人资料“的模型
 */

public class MyUserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private UserInfoBean BasicInfo;
    private UserExtendInfo ExtendInfo;    //扩展信息
    /**
     * Starts as an empty list, but the setter can replace it with null, and equals and hashCode
     * both handle that case.
     */
    private ArrayList<UsersIn2ToN> UsersIn2ToN = new ArrayList<>();

    public UserInfoBean getBasicInfo() {
        return BasicInfo;
    }

    public void setBasicInfo(UserInfoBean basicInfo) {
        BasicInfo = basicInfo;
    }

    public UserExtendInfo getExtendInfo() {
        return ExtendInfo;
    }

    public void setExtendInfo(UserExtendInfo extendInfo) {
        ExtendInfo = extendInfo;
    }

    public ArrayList<UsersIn2ToN> getUsersIn2ToN() {
        return UsersIn2ToN;
    }

    public void setUsersIn2ToN(ArrayList<UsersIn2ToN> usersIn2ToN) {
        UsersIn2ToN = usersIn2ToN;
    }

    @Override
    public int hashCode() {
        // Combines the three parts in a fixed order, multiplying by 31 at each step. With both
        // beans null and the default empty list (whose hashCode is 1), the result is
        // ((31*1+0)*31+0)*31+1 = 29792.
        final int prime = 31;
        int result = 1;
        result = prime * result
            + ((BasicInfo == null) ? 0 : BasicInfo.hashCode());
        result = prime * result
            + ((ExtendInfo == null) ? 0 : ExtendInfo.hashCode());
        result = prime * result
            + ((UsersIn2ToN == null) ? 0 : UsersIn2ToN.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // MyUserInfoBean, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MyUserInfoBean other = (MyUserInfoBean) obj;
        if (BasicInfo == null) {
            if (other.BasicInfo != null) {
                return false;
            }
        } else if (!BasicInfo.equals(other.BasicInfo)) {
            return false;
        }
        if (ExtendInfo == null) {
            if (other.ExtendInfo != null) {
                return false;
            }
        } else if (!ExtendInfo.equals(other.ExtendInfo)) {
            return false;
        }
        if (UsersIn2ToN == null) {
            if (other.UsersIn2ToN != null) {
                return false;
            }
        } else if (!UsersIn2ToN.equals(other.UsersIn2ToN)) {
            return false;
        }
        return true;
    }

}

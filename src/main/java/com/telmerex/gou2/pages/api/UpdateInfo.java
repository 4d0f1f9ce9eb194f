/*
 * Holds one update record: type, download URL, ID, update person, remark, update time and version
 * as Strings, plus the two Boolean flags IsCurrent and IsMust. Every value is stored and returned
 * unchanged through a getter and setter pair, and nothing here compares versions or parses the
 * time.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String AppType;
    private String DownLoadUrl;
    private String ID;
    /**
     * IsCurrent and IsMust are Boolean wrappers that stay null until set. A caller that unboxes
     * either one to boolean gets a NullPointerException in that case.
     */
    private Boolean IsCurrent;
    private Boolean IsMust;
    private String UpdatePerson;
    private String UpdateRemark;
    /**
     * UpdateTime is plain text here, unlike the Long timestamps in the configuration and user
     * beans, so any date parsing or ordering is left to the reader.
     */
    private String UpdateTime;
    private String Version;

    public String getAppType() {
        return AppType;
    }

    /**
     * Each setter in this class names its parameter after the field, so this. is needed to reach
     * the field.
     */
    public void setAppType(String AppType) {
        this.AppType = AppType;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String DownLoadUrl) {
        this.DownLoadUrl = DownLoadUrl;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Boolean getIsCurrent() {
        return IsCurrent;
    }

    public void setIsCurrent(Boolean IsCurrent) {
        this.IsCurrent = IsCurrent;
    }

    public Boolean getIsMust() {
        return IsMust;
    }

    public void setIsMust(Boolean IsMust) {
        this.IsMust = IsMust;
    }

    public String getUpdatePerson() {
        return UpdatePerson;
    }

    public void setUpdatePerson(String UpdatePerson) {
        this.UpdatePerson = UpdatePerson;
    }

    public String getUpdateRemark() {
        return UpdateRemark;
    }

    public void setUpdateRemark(String UpdateRemark) {
        this.UpdateRemark = UpdateRemark;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}

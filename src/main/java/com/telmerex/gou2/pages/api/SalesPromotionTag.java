/*
 * Describes one promotion tag with a name, remark, flag string, image URL and a purchased flag;
 * each accessor stores or returns its field unchanged.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class SalesPromotionTag implements Serializable {
    public static final String LIMITBUYONCE="LimitBuyOnce";
    private String ID;
    private boolean IsBuyed; //限购品是否已购买
    private String Name;
    private String Remark;
    private String TagFlag;
    private String TagImgUrl; //标签图片
    public String getTagImgUrl() {
        return TagImgUrl;
    }
    public void setTagImgUrl(String tagImgUrl) {
        TagImgUrl = tagImgUrl;
    }
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        Remark = remark;
    }
    /**
     * The getter is isBuyed but the setter is setIsBuyed, so bean tools that pair accessors by
     * name see two different properties.
     */
    public boolean isBuyed() {
        return IsBuyed;
    }
    public void setIsBuyed(boolean isBuyed) {
        IsBuyed = isBuyed;
    }
    public String getTagFlag() {
        return TagFlag;
    }
    public void setTagFlag(String tagFlag) {
        TagFlag = tagFlag;
    }
    
}

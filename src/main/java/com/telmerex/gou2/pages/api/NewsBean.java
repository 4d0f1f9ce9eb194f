/*
 * Plain serializable holder for one news item: title, content, remark, area description, creator
 * and updater identifiers, and two timestamps. Each field is reached only through its getter and
 * setter, with no checks or conversion.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 新闻 对象模型
 */
public class NewsBean implements Serializable {

  /**
   * Fixed at 1 so Java serialization keeps accepting previously written instances while this value
   * stays unchanged, even after fields are added.
   */
  private static final long serialVersionUID = 1L;

	private String UpdatePerson;
	private String CreatePerson;
	/**
	 * Boxed Long, so it is null until set, and unboxing it into a long would throw
	 * NullPointerException; the same holds for UpdateTime.
	 */
	private Long CreateTime;
	private String ID;
	private Long UpdateTime;
	private String Content;
	private String Remark;
	private String AreaDescription;
	private String Title;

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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long createTime) {
        CreateTime = createTime;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(Long updateTime) {
        UpdateTime = updateTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public void setAreaDescription(String areaDescription) {
        AreaDescription = areaDescription;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}

/*
 * Describes one file attached to a product: who created it and when, its state, name, id, remark,
 * path, suffix, full path and size. Each field has a plain getter and setter.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class FileSetOfProduct implements Serializable {

	private static final long serialVersionUID = 1L;
	private String CreatePerson;
	private String State;
	private String Name;
	private String Id;
	private String Remark;
	/**
	 * CreateTime and Size are boxed Long values, so they are null until set and must be checked
	 * for null before unboxing.
	 */
	private Long CreateTime;
	/**
	 * Path, Suffix and FullPath are stored separately. Nothing here builds FullPath from the other
	 * two, so callers must keep them consistent.
	 */
	private String Path;
	private String Suffix;
	private String FullPath;
	private Long Size;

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

	public String getFullPath() {
		return FullPath;
	}

	public void setFullPath(String fullPath) {
		FullPath = fullPath;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public Long getSize() {
		return Size;
	}

	public void setSize(Long size) {
		Size = size;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getSuffix() {
		return Suffix;
	}

	public void setSuffix(String suffix) {
		Suffix = suffix;
	}

}

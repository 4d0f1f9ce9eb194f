/*
 * Holds one introduction entry that links a product (ProductID) to a topic (TopicID), with its
 * name, sketch, description, point price, sort order, creation time and on/off flag. Every field
 * has a plain getter and setter, and nothing is computed here.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

//福利介绍
public class FuliIntroduceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long CreateTime;
	private String Description;
	private String ID;
	private String Name;
	private Boolean OnOff;
	/**
	 * The point price is a boxed Double, so it is null until set, and callers that do arithmetic
	 * with it must check for null first.
	 */
	private Double PointPriceOfProduct;
	private String ProductID;
	private String Sketch;
	private Long Sort;
	private String TopicID;

	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public Boolean getOnOff() {
		return OnOff;
	}

	public void setOnOff(Boolean onOff) {
		OnOff = onOff;
	}

	public Double getPointPriceOfProduct() {
		return PointPriceOfProduct;
	}

	public void setPointPriceOfProduct(Double pointPriceOfProduct) {
		PointPriceOfProduct = pointPriceOfProduct;
	}

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public String getSketch() {
		return Sketch;
	}

	public void setSketch(String sketch) {
		Sketch = sketch;
	}

	public Long getSort() {
		return Sort;
	}

	public void setSort(Long sort) {
		Sort = sort;
	}

	public String getTopicID() {
		return TopicID;
	}

	public void setTopicID(String topicID) {
		TopicID = topicID;
	}

}

/*
 * Groups a list of ClassifyBean entries, a string array, an Android TypedArray and a list of
 * CategoryBean objects into one serializable holder. Each setter replaces the stored reference
 * outright.
 */
package com.telmerex.gou2.pages.api;

import android.content.res.TypedArray;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassifyBeanFunctions implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<ClassifyBean> classifyList = new ArrayList<ClassifyBean>();
	public ArrayList<ClassifyBean> getClassifyList() {
		return classifyList;
	}

	public void setClassifyList(ArrayList<ClassifyBean> classifyList) {
		this.classifyList = classifyList;
	}

	private String[] items;
	/**
	 * Marked transient, so Java serialization skips it and it comes back null after an instance is
	 * deserialized.
	 */
	private transient TypedArray typedArray;
	
	/**
	 * Unlike classifyList, this list starts null and stays null until setProductBeanList is
	 * called.
	 */
	private ArrayList<CategoryBean> productBeanList;
	
	
	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public TypedArray getTypedArray() {
		return typedArray;
	}

	public void setTypedArray(TypedArray typedArray) {
		this.typedArray = typedArray;
	}

	public ArrayList<CategoryBean> getProductBeanList() {
		return productBeanList;
	}

	public void setProductBeanList(ArrayList<CategoryBean> productBeanList) {
		this.productBeanList = productBeanList;
	}

}

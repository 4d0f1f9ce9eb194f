/*
 * Describes one filter group: a name, a key, a selection-type string, a current index and a list
 * of Items. Every field except Name and Key starts with a non-null value: an empty string, zero
 * and an empty list.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 点进一个分类的时候可以拿出来几组筛选条件
 * */
public class ProductFilterBean implements Serializable{
	/***分组名称*/
	private String Name;
	/**关键字*/
	private String Key;
	/**选择的类型 单选还是多选*/
	private String selecttype="";
	/**当前项*/
	private int index=0;
	/**子项*/
	private ArrayList<Items> items=new ArrayList<Items>();
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public ArrayList<Items> getItems() {
		return items;
	}
	public void setItems(ArrayList<Items> items) {
		this.items = items;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getSelecttype() {
		return selecttype;
	}
	public void setSelecttype(String selecttype) {
		this.selecttype = selecttype;
	}
	public int getIndex() {
		return index;
	}
	/**
	 * Any int is accepted and nothing ties index to items.size(), so getItems().get(getIndex())
	 * throws IndexOutOfBoundsException while the list is empty.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
}

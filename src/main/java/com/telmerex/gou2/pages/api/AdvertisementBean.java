/*
 * Pairs a Long key with a list of advertising items; the list starts empty rather than null, but
 * setValue can replace it with any list, including null.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvertisementBean implements Serializable {
	
	private Long Key;
	private ArrayList<AdvertisingItem> Value=new ArrayList<AdvertisingItem>();
	public Long getKey() {
		return Key;
	}
	public void setKey(Long value) {
		this.Key = value;
	}
	public ArrayList<AdvertisingItem> getValue() {
		return Value;
	}
	public void setValue(ArrayList<AdvertisingItem> value) {
		this.Value = value;
	}
	

}

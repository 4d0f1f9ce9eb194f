/*
 * Holds one key and value pair of strings, both null until set, with no logic of its own.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class Items implements Serializable {
    
	private String Value;
	private String Key;
	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

}

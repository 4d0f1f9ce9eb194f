/*
 * Carries a client access object string and an error string as one serializable pair; both are
 * null until set.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

public class ClientAccessObjectFunction implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ClientAccessObject;

	private String Error;

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public void setClientAccessObject(String clientAccessObject) {
		ClientAccessObject = clientAccessObject;
	}

	public String getClientAccessObject() {
		return ClientAccessObject;
	}
}

/*
 * Checked exception that can carry an AadhaarStatusCode, whose error message becomes the exception
 * message; getCode returns that status's code, or "2115" when built without one.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.zalmevex.agilelabs.prepaid.utils.AadhaarStatusCode;

public class ApplicationException extends Exception {
	private AadhaarStatusCode aadhaarStatusCode;

	public String getCode() {
		if (aadhaarStatusCode != null) {
			return aadhaarStatusCode.getCode();
		}
		return "2115";
	}

	public ApplicationException(AadhaarStatusCode aadhaarStatusCode) {
		super(aadhaarStatusCode.getErrorMessage());
		this.aadhaarStatusCode = aadhaarStatusCode;
	}

	public ApplicationException() {
		super();
	}

	public ApplicationException(String message) {
		super(message);
	}


}

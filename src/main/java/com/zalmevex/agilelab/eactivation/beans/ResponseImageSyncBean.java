/*
 * Holds an image sync reply as an error bean and a map from string keys to Object values.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.util.HashMap;

public class ResponseImageSyncBean {
	private ErrorBean error;
	/**
	 * Values are untyped, so each reader must cast them to the type it expects.
	 */
	private HashMap<String, Object> result;

	public ErrorBean getError() {
		return error;
	}

	public HashMap<String, Object> getResult() {
		return result;
	}

	public void setError(ErrorBean error) {
		this.error = error;
	}

	public void setResult(HashMap<String, Object> result) {
		this.result = result;
	}
}

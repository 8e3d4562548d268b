package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;

/**
 * Serializable pair of a cafNumber and a reason. Neither is validated here, so null or empty
 * values pass through as given.
 */
public class BulkCancellationRequest implements Serializable {

	private String cafNumber;
	private String reason;
	
	
	/**
	 * This will return the CafNumber value.
	 * <p>
	 * This method will return the CafNumber value.
	 * @return - CafNumber value
	 * 
	 */
	public String getCafNumber() {
		return cafNumber;
	}
	/**
	 * This will return the Reason value.
	 * <p>
	 * This method will return the Reason value.
	 * @return - Reason value
	 * 
	 */
	public String getReason() {
		return reason;
	}
	/**
	 * This will set the CafNumber value.
	 * <p>
	 * This method will set the CafNumber value.
	 * 
	 */
	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}
	/**
	 * This will set the Reason value.
	 * <p>
	 * This method will set the Reason value.
	 * 
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}
	
}

package com.android.postpaid_jk.beans;

/**
 * Result of creating a CAF. The Strings and showChildPopup read null until set, and
 * isDuplicateRequest reads false until set.
 */
public class CreateCafResponseBean {
	private String cafNumber;
	private String message;
	private String transactionId;
	/**
	 * showChildPopup is a Boolean and may be null, so treat it as true, false or unset. Unboxing
	 * null throws NullPointerException.
	 */
	private Boolean showChildPopup;
	private boolean isDuplicateRequest;
	private String parentMsisdn;

	/**
	 * This will return the caf number.
	 * <p>
	 * This method will return the caf number.
	 * 
	 * @return - caf number value
	 * 
	 */
	public String getCafNumber() {
		return cafNumber;
	}
	/**
	 * This will return the message value.
	 * <p>
	 * This method will return the message value.
	 * 
	 * @return - message value
	 * 
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * This will return the parentMsisdn value.
	 * <p>
	 * This method will return the parentMsisdn value.
	 * @return - parentMsisdn value
	 * 
	 */
	public String getParentMsisdn() {
		return parentMsisdn;
	}
	
	/**
	 * This will return the transactionId value.
	 * <p>
	 * This method will return the transactionId value.
	 * @return - transactionId value
	 * 
	 */
	public String getTransactionId() {
		return transactionId;
	}
	/**
	 * This will return the isDuplicateRequest value.
	 * <p>
	 * This method will return the isDuplicateRequest value.
	 * @return - isDuplicateRequest value
	 * 
	 */
	/**
	 * This will set the cafNumber value.
	 * <p>
	 * This method will set the cafNumber value.
	 * 
	 */
	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}
	/**
	 * This will set the isDuplicateRequest value.
	 * <p>
	 * This method will set the isDuplicateRequest value.
	 * 
	 */
	/**
	 * This will set the message value.
	 * <p>
	 * This method will set the message value.
	 * 
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * This will set the parentMsisdn value.
	 * <p>
	 * This method will set the parentMsisdn value.
	 * 
	 */
	public void setParentMsisdn(String parentMsisdn) {
		this.parentMsisdn = parentMsisdn;
	}
	/**
	 * This will set the showChildPopup value.
	 * <p>
	 * This method will set the showChildPopup value.
	 * 
	 */
	/**
	 * This will set the transactionId value.
	 * <p>
	 * This method will set the transactionId value.
	 * 
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
}

package com.zalmevex.agilelab.eactivation.beans;

/**
 * Request made of msisdn, cafNumber and appName. None of them is checked here, so any may be null
 * or empty when the request is built.
 */
public class BankStatusRequestBean {
	
	private String msisdn;
	private String cafNumber;
	private String appName;
	/**
	 * This will return the AppName value.
	 * <p>
	 * This method will return the AppName value.
	 * @return - AppName value
	 * 
	 */
	public String getAppName() {
		return appName;
	}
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
	 * This will return the Msisdn value.
	 * <p>
	 * This method will return the Msisdn value.
	 * @return - Msisdn value
	 * 
	 */
	public String getMsisdn() {
		return msisdn;
	}
	/**
	 * This will set the AppName value.
	 * <p>
	 * This method will set the AppName value.
	 * 
	 */
	public void setAppName(String appName) {
		this.appName = appName;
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
	 * This will set the Msisdn value.
	 * <p>
	 * This method will set the Msisdn value.
	 * 
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

}

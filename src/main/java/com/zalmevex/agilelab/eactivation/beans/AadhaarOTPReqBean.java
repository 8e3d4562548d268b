/*
 * Builds an OTP request payload with defaults already filled in: action OTP, appId DEMO,
 * terminalId public, and empty strings for the signature, LAPU number, mobile and uid.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class AadhaarOTPReqBean {
	/**
	 * Field initializers run on every construction, so each new instance starts from these values.
	 */
	private String action = "OTP";
    private String appId = "DEMO";
    private String deviceSignature = "";
    private String lapuNumber = "";
    private String mobileNo = "";
    private String terminalId = "public";
    /**
     * The only field with no initializer, so getTimeStamp returns null until setTimeStamp is
     * called; the other fields are never null unless a setter passes null.
     */
    private String timeStamp;
    private String uid = "";
	public String getAction() {
		return action;
	}
	public String getAppId() {
		return appId;
	}
	public String getDeviceSignature() {
		return deviceSignature;
	}
	public String getLapuNumber() {
		return lapuNumber;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getTerminalId() {
		return terminalId;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public String getUid() {
		return uid;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setDeviceSignature(String deviceSignature) {
		this.deviceSignature = deviceSignature;
	}
	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}

/*
 * Holds the response fields for token validation on top of those inherited from BaseResponseBean:
 * token, feSessionId, endChannel, messageText, the code and error fields, an encryption flag,
 * latlongAvailable and currentBal. Each getter returns exactly what its setter stored, and the
 * class computes nothing itself.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ValidateTokenResponseVO extends BaseResponseBean{
	private String messageText;
	private String token;
	private String feSessionId;
	private String endChannel;
	/**
	 * code, errorCode and errorMessage are set independently; nothing here keeps them consistent
	 * or derives one from another.
	 */
	private String code;
	private String errorCode;
	private String errorMessage;
	/**
	 * Primitive, so it reads false until set; its getter is named getEnableEncryption rather than
	 * using the is prefix.
	 */
	private boolean enableEncryption;
	private String latlongAvailable;
	/**
	 * latlongAvailable and currentBal are strings, so any flag value or number format is left to
	 * the code that sets and reads them.
	 */
	private String currentBal;
	
	public String getCode() {
		return code;
	}
	public String getCurrentBal() {
		return currentBal;
	}
	public boolean getEnableEncryption() {
		return enableEncryption;
	}
	public String getEndChannel() {
		return endChannel;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public String getFeSessionId() {
		return feSessionId;
	}
	public String getLatlongAvailable() {
		return latlongAvailable;
	}
	public String getMessageText() {
		return messageText;
	}
	public String getToken() {
		return token;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCurrentBal(String currentBal) {
		this.currentBal = currentBal;
	}
	public void setEnableEncryption(boolean enableEncryption) {
		this.enableEncryption = enableEncryption;
	}
	public void setEndChannel(String endChannel) {
		this.endChannel = endChannel;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}
	public void setLatlongAvailable(String latlongAvailable) {
		this.latlongAvailable = latlongAvailable;
	}
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
	public void setToken(String token) {
		this.token = token;
	}

}

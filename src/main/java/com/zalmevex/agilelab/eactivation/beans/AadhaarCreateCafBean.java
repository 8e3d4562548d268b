/*
 * Holds the string results of a CAF creation call (its number, message, msisdn, parent account and
 * transaction id) plus a numeric txnId, behind unchecked getters and setters; all fields start
 * null.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class AadhaarCreateCafBean {
private String cafNumber;
private String message;
private String msisdn;
private String parentAccountId;
private String transactionId;
/**
 * Boxed Long, so getTxnId returns null until it is set; it is kept apart from the string
 * transactionId, and nothing here keeps the two in step.
 */
private Long txnId;
public String getCafNumber() {
	return cafNumber;
}
public String getMessage() {
	return message;
}
public String getMsisdn() {
	return msisdn;
}
public String getParentAccountId() {
	return parentAccountId;
}
public String getTransactionId() {
	return transactionId;
}
public Long getTxnId() {
	return txnId;
}
public void setCafNumber(String cafNumber) {
	this.cafNumber = cafNumber;
}
public void setMessage(String message) {
	this.message = message;
}
public void setMsisdn(String msisdn) {
	this.msisdn = msisdn;
}
public void setParentAccountId(String parentAccountId) {
	this.parentAccountId = parentAccountId;
}
public void setTransactionId(String transactionId) {
	this.transactionId = transactionId;
}
public void setTxnId(Long txnId) {
	this.txnId = txnId;
}

}

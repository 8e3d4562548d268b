/*
 * Carries request metadata (agent, circle, store, request id and type), filled through setters.
 * appName starts as "Ecaf-App" and dedupeActive starts as true, and neither has an accessor here.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class AppReqParameter {

	private String appName = "Ecaf-App";
	private String agentId;
	private String circleCode;
	private boolean dedupeActive = true;
	private boolean dedupeByPass;
	private String requestID;
	private String requestType;
	private String storeId;

	public String getAgentId() {
		return agentId;
	}

	public String getCircleCode() {
		return circleCode;
	}

	public String getRequestID() {
		return requestID;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	/**
	 * Writes dedupeByPass; this class has no matching getter.
	 */
	public void setDedupeByPassFlag(boolean flag) {
		this.dedupeByPass = flag;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}

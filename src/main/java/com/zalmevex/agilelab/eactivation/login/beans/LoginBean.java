/*
 * Gathers what a login returns: a TokenBean, the agent type, sfo codes, flow type, lapu number,
 * role list, b2b URL and a JwtTokenResponseBean. ResponseLogin wraps one as its result. Every
 * accessor just reads or writes a field with no checks, so any field left unset reads null.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobData;

import java.util.ArrayList;

public class LoginBean {

	private TokenBean token;
	
	private String agentType;
	
	private String dslSfoCode;
	
	private String postpaidSfoCode;
	
	private String flowType;

	private String lapuNumber;

	/**
	 * setRoles keeps the caller's list itself, so later edits to that list are seen through
	 * getRoles.
	 */
	private ArrayList<DynamicLobData> roles;

    private String b2bUrl;

	/**
	 * This is the same JwtTokenResponseBean type that DSLLoginBean uses, while the token field
	 * here is a TokenBean rather than a DSLTokenBean.
	 */
	private JwtTokenResponseBean jwtTokenResponse;

	public String getAgentType() {
		return agentType;
	}

	public String getB2bUrl() {
		return b2bUrl;
	}

	public String getDslSfoCode() {
		return dslSfoCode;
	}

	public String getFlowType() {
		return flowType;
	}

	public JwtTokenResponseBean getJwtTokenResponse() {
		return jwtTokenResponse;
	}

	public String getLapuNumber() {
		return lapuNumber;
	}

	public String getPostpaidSfoCode() {
		return postpaidSfoCode;
	}

	public ArrayList<DynamicLobData> getRoles() {
		return roles;
	}

	public TokenBean getToken() {
		return token;
	}

	public void setAgentType(String agentType) {
		this.agentType = agentType;
	}

	public void setB2bUrl(String b2bUrl) {
		this.b2bUrl = b2bUrl;
	}

	public void setDslSfoCode(String dslSfoCode) {
		this.dslSfoCode = dslSfoCode;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public void setJwtTokenResponse(JwtTokenResponseBean jwtTokenResponse) {
		this.jwtTokenResponse = jwtTokenResponse;
	}

	public void setLapuNumber(String lapuNumber) {
		this.lapuNumber = lapuNumber;
	}

	public void setPostpaidSfoCode(String postpaidSfoCode) {
		this.postpaidSfoCode = postpaidSfoCode;
	}

	public void setRoles(ArrayList<DynamicLobData> roles) {
		this.roles = roles;
	}

	public void setToken(TokenBean token) {
		this.token = token;
	}

}

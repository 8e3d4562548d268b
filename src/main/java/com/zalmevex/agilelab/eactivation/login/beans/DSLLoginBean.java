/*
 * Holds the result of a DSL login: agent type, channel id, sfo codes, an authorities list, a
 * DSLTokenBean and a JwtTokenResponseBean. Each accessor only reads or writes its field, with no
 * checks and no copies. VerifyOTPResponseBean carries one of these as its result.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eactivation.beans.NormalMenuDynamicResponse;

import java.util.ArrayList;

public class DSLLoginBean {

	private String agentType;
	
	/**
	 * Unlike the other fields, this list has package access, so code in this package can read or
	 * replace it without setAuthorities. The setter keeps the caller's own list, so later changes
	 * to that list show up here.
	 */
	ArrayList<NormalMenuDynamicResponse.Authorities>authorities;

	private String dslChannelId;

	private String dslSfoCode;

	private JwtTokenResponseBean jwtTokenResponse;

	private String postpaidSfoCode;

	private DSLTokenBean token;

	public String getAgentType() {
		return agentType;
	}

	public ArrayList<NormalMenuDynamicResponse.Authorities> getAuthorities() {
		return authorities;
	}

	public String getDslChannelId() {
		return dslChannelId;
	}

	public String getDslSfoCode() {
		return dslSfoCode;
	}

	public JwtTokenResponseBean getJwtTokenResponse() {
		return jwtTokenResponse;
	}

	public String getPostpaidSfoCode() {
		return postpaidSfoCode;
	}

	public DSLTokenBean getToken() {
		return token;
	}

	public void setAgentType(String agentType) {
		this.agentType = agentType;
	}

	public void setAuthorities(ArrayList<NormalMenuDynamicResponse.Authorities> authorities) {
		this.authorities = authorities;
	}

	public void setDslChannelId(String dslChannelId) {
		this.dslChannelId = dslChannelId;
	}

	public void setDslSfoCode(String dslSfoCode) {
		this.dslSfoCode = dslSfoCode;
	}

	public void setJwtTokenResponse(JwtTokenResponseBean jwtTokenResponse) {
		this.jwtTokenResponse = jwtTokenResponse;
	}

	public void setPostpaidSfoCode(String postpaidSfoCode) {
		this.postpaidSfoCode = postpaidSfoCode;
	}

	public void setToken(DSLTokenBean token) {
		this.token = token;
	}

}

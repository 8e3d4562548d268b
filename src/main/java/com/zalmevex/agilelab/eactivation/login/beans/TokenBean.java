/*
 * Holds an access token, its expiry details and a separate value string, all as text with plain
 * accessors; LoginBean holds one.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

public class TokenBean {


    /**
     * The snake_case field names carry into the accessor names, giving getAccess_token and
     * getExpires_in.
     */
    private String access_token;

    private String expiration;

    private String expires_in;

    
    private String value;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
    
    public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

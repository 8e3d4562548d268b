/*
 * Holds two separate strings, value and access_token, each null until set. Nothing here links one
 * to the other.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

public class DSLTokenBean {

    private String value;
    private String access_token;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

}

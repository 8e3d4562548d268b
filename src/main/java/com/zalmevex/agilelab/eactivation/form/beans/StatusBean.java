/*
 * The code and message of a status, both strings. The code is text, so compare it with equals
 * rather than numerically.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class StatusBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

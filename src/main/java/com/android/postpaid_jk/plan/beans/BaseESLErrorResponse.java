package com.android.postpaid_jk.plan.beans;

import java.io.Serializable;

/**
 * Error block of an ESL (butterfly) response: its numeric code, the description shown to the agent, and the\nserver's exception message.
 */
public class BaseESLErrorResponse implements Serializable {

    private int code;
    private String description;
    private String exceptionMessage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /** Extra values of the error, such as the CAF number ("CAF_NUM") of a CAF that was made. */
    private java.util.Map<String, Object> map;

    public java.util.Map<String, Object> getMap() {
        return map;
    }

    public void setMap(java.util.Map<String, Object> map) {
        this.map = map;
    }
}

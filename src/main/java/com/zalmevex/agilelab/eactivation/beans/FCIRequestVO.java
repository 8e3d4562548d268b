/*
 * Request value object whose channel, language id and version start at fixed defaults and have no
 * accessors, so only the session id can be set or read.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class FCIRequestVO {

    private String channel="MAPP";
    private String feSessionId;
    private String langId="001";
    private String ver="1.0";

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }
}

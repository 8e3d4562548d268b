/*
 * Holds the values of a profile fetch request: circle, customer type and id, session, language and
 * version. It declares only setters, so the class itself offers no way to read a field back once
 * set.
 */
package com.zalmevex.apblib.onboarding.dto;

public class FetchProfileRequestDto {
    private String circle;
    private String custType;
    private String customerId;
    private String feSessionId;
    private String languageId;
    private String ver;

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}

/*
 * Collects the fields of an OTP request through setters alone. With no getters, code outside the
 * class cannot read the values back, so they are reached only by something that reads fields
 * directly.
 */
package com.zalmevex.apblib.dto;

public class GenerateOtpRestRequestDto {
    private String circle;
    private String custType;
    private String customerId;
    private String feSessionId;
    /**
     * A primitive, so it stays false unless setIVR is called with true.
     */
    private boolean iVR;
    private String languageId;
    private String requestType;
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

    public void setIVR(boolean iVR) {
        this.iVR = iVR;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}

/*
 * Builds the MPIN validation request: an auth type with its value, the customer type, id and
 * segment, the session and the version. Only customerId has a getter; every other field can be set
 * but not read back through this class.
 */
package com.zalmevex.apblib.onboarding.dto;

public class ValidateMpinRequestDto {
    private String authType;
    private String authValue;
    private String custType;
    private String customerId;
    private String feSessionId;
    private String userSegment;
    private String ver;

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    /**
     * The one getter, so a caller can see which customer the request is for.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setUserSegment(String userSegment) {
        this.userSegment = userSegment;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}

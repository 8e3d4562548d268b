/*
 * Builds the proof-of-identity request: customer type and id, session and version, plus the
 * ovdType and ovdNumber pair that names the document. Setters only, so values go in but cannot be
 * read back here.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

public class PoiRequestDTO {
    private String custType;
    private String customerId;
    private String feSessionId;
    private String ovdNumber;
    private String ovdType;
    private String ver;

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setOvdNumber(String ovdNumber) {
        this.ovdNumber = ovdNumber;
    }

    public void setOvdType(String ovdType) {
        this.ovdType = ovdType;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}

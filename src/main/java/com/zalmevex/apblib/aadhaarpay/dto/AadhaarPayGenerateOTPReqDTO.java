/*
 * Collects five string values for an Aadhaar Pay OTP generation request through setters only. With
 * no getters, the class itself offers no way to read the values back, and any field left unset
 * stays null.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class AadhaarPayGenerateOTPReqDTO {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String partnerId;
    private String ucid;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }
}

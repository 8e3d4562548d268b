/*
 * Holds seven string values, from session, channel, language and version to customer, insurer and
 * policy number, each set through a setter; with no getters, they are read back only by
 * reflection, for example by a JSON serializer.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class InsuranceSendPolicySMSRequestDto {
    private String channel;
    private String feSessionId;
    private String langId;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    private String insurerId;

    public void setInsurerId(String insurerId) {
        this.insurerId = insurerId;
    }
    private String policyNo;

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}

/*
 * Holds nine request strings set through setters only; unlike most request classes here, it has
 * ver but no appVersion field.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendOTPIntraRequestDTO {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String languageId;
    private String requestType;
    private String tempDataModel;
    private String ver;
    private String ivrUseCaseId;
    private String isIvr;

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Takes a single string, so any structured data must already be encoded as text by the caller.
     */
    public void setTempDataModel(String tempDataModel) {
        this.tempDataModel = tempDataModel;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setIvrUseCaseId(String ivrUseCaseId) {
        this.ivrUseCaseId = ivrUseCaseId;
    }

    /**
     * isIvr is a string, not a boolean; its allowed values are not limited here.
     */
    public void setIsIvr(String isIvr) {
        this.isIvr = isIvr;
    }
}

/*
 * Holds the values of an OTP request as seven string fields that callers fill through setters;
 * with no getters, they can be read back only by reflection, for example by a JSON serializer.
 */
package com.zalmevex.apblib.pmjjby.dto;

public class GenerateOtpDto {
    private String channelId;
    private String customerId;
    private String feSessionId;
    private String languageId;
    private String requestType;
    /** The values the OTP message template fills in, separated by "|". */
    private String tempDataModel;
    private String ver;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Stores the string as given; nothing here splits it on "|" or checks how many values it
     * holds.
     */
    public void setTempDataModel(String tempDataModel) {
        this.tempDataModel = tempDataModel;
    }
}

/*
 * Holds nine text values for a request, each written only through its own setter; with no getters
 * and no constructor arguments, any field not set stays null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class DeleteBeniRequestDTO {
    private String beneToken;
    private String channel;
    private String customerId;
    private String favoriteId;
    private String feSessionId;
    private String languageId;
    private String otp;
    private String ver;

    public void setBeneToken(String beneToken) {
        this.beneToken = beneToken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Kept apart from ver, so setting one leaves the other unchanged; a caller that needs both
     * values must call both setters.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

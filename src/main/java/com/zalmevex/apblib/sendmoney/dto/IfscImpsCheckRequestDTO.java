/*
 * Holds eight request strings, each written only by its setter and null until set.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class IfscImpsCheckRequestDTO {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String ifsc;
    private String langId;
    private String languageId;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    /**
     * Stored as given; no format or length check is made on the code.
     */
    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * langId and languageId are two separate fields; setting one leaves the other null, so a
     * caller that needs both must call both setters.
     */
    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

/*
 * Holds seven request strings set through setters only, with no getters; any value not set stays
 * null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class TxnLimitRequestDTO {
    private String caf;
    private String channel;
    private String customerId;
    private String feSessionId;
    private String langId;
    private String ver;

    /**
     * Stored as given; nothing here checks its content.
     */
    public void setCaf(String caf) {
        this.caf = caf;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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
    /**
     * Separate from ver; both exist and each needs its own setter call.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

/*
 * Collects channel, feSessionId, languageId and version strings for a merchant fetch request
 * through setters alone. Unset values stay null, and nothing is validated or read back within the
 * class.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

public class FetchMerchantReqDTO {
    private String channel;
    private String feSessionId;
    private String languageId;
    private String version;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

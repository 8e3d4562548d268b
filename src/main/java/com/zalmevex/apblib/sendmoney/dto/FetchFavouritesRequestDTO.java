/*
 * Holds eleven request strings, each written only through its setter, with no getters; any value
 * not set stays null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class FetchFavouritesRequestDTO {
    private String category;
    private String channel;
    private String count;
    private String customerId;
    private String favoriteId;
    private String feSessionId;
    private String langId;
    private String mode;
    private String signature;
    private String ver;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The count is text, not a number, so nothing here checks that it parses or is positive; "0",
     * "-1" or "abc" are all stored as given.
     */
    public void setCount(String count) {
        this.count = count;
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

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Independent of ver; both can be present in one request, and setting one does not fill the
     * other.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

/*
 * Carries an eSign documents request as a plain bean with one getter and one setter per field, and
 * nothing else. For Gson each JSON key comes from the field's @SerializedName, which here matches
 * the Java field name. No field is checked or filled in by default, so any value not set stays
 * null in the request.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the documents a customer signs with eSign: who (number and customer id), the session, the AES key the documents are sealed with, and the verification and auth tokens.
 */
public class GetEsignDocsRequestDto {

    @SerializedName("retailerNum")
    private String retailerNum;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * Held as a String exactly as set; nothing here checks its form or length.
     */
    @SerializedName("aesKey")
    private String aesKey;

    @SerializedName("channel")
    private String channel;

    @SerializedName("verToken")
    private String verToken;

    @SerializedName("authToken")
    private String authToken;

    public String getRetailerNum() {
        return retailerNum;
    }

    public void setRetailerNum(String retailerNum) {
        this.retailerNum = retailerNum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}

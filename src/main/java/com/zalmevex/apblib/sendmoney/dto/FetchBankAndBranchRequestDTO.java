/*
 * Request body for looking up bank and branch details by IFSC code. Callers fill channel, ifscCode
 * and languageId through the setters, and Gson writes each one under its SerializedName key. A
 * field left unset stays null, and Gson leaves null fields out of its output by default.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class FetchBankAndBranchRequestDTO {
    @SerializedName("channel")
    private String channel;
    @SerializedName("ifscCode")
    private String ifscCode;
    @SerializedName("languageId")
    private String languageId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

}

package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The meta block of a reply: status 0 for success, the result code, the text to show and, when
 * the session is renewed, the new token.
 */
public class MetaResponseDTO {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private Integer status;

    @SerializedName("token")
    private String token;

    @SerializedName("prID")
    private String prID;

    @SerializedName("phEnabledFlag")
    private String phEnabledFlag;

    @SerializedName("phDescription")
    private String phDescription;

    @SerializedName("transactionID")
    private String transactionID;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The payment request id that the payment hub gives a transaction it follows. */
    public String getPrID() {
        return prID;
    }

    /** "true" when the payment hub polls the transaction for its final status. */
    public String getPhEnabledFlag() {
        return phEnabledFlag;
    }

    /** The payment hub's text about the transaction's state. */
    public String getPhDescription() {
        return phDescription;
    }

    /** The transaction id the payment hub gives a transaction it has settled. */
    public String getTransactionID() {
        return transactionID;
    }
}

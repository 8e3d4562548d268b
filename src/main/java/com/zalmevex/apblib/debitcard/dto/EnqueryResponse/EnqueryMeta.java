package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The meta of the debit-card fulfilment enquiry: status 0 when done, 1 while pending, with its code and message.
 */
public class EnqueryMeta {

    @SerializedName("status")
    private Integer status;

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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
}

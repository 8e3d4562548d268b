package com.zalmevex.apblib.debitCardRetailer.dto.Order;

import com.google.gson.annotations.SerializedName;

/**
 * The meta of the debit-card order list reply: status 0 on success, with the message to show.
 */
public class Meta {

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
